/*
 * Renders course cards with a title, a teacher, like, comment, view and question counts, an icon,
 * and a rounded background tinted with the course's own colour. When the more option is on, the
 * last row shows a more view tied to the listener from setOnMoreClickListener. When it is off,
 * every row hides the more view.
 */
package com.minotix.heclass.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.xApplication;

import java.util.List;

public class CoursesAdapter extends BaseQuickAdapter<Courses,BaseViewHolder> {

    /**
     * True with the one-argument constructor; false hides the more view on every row.
     */
    private boolean isShowMore = true;
    private View.OnClickListener onMoreClickListener;

    public CoursesAdapter(List<Courses> data) {
        super(R.layout.item_courses,data);
    }

    public CoursesAdapter(List<Courses> data,boolean showmore) {
        super(R.layout.item_courses,data);
        isShowMore = showmore;
    }

    @Override
    protected void convert(BaseViewHolder helper, Courses item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_teacher,"主讲教师："+item.getTeacher())
                .setText(R.id.tv_dianzan,""+item.getGoodCount())
                .setText(R.id.tv_pinglun,""+item.getCommentCount())
                .setText(R.id.tv_bofang,""+item.getViewCount())
                .setText(R.id.tv_timu,""+item.getQuestionCount());

        // mutate() gives each card its own state, so recolouring one leaves the others.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(xApplication.getApplication(), R.drawable.bg_home_recommen).mutate();
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so each
        // course colour must be in a form it accepts, such as #RRGGBB.
        drawable.setColor(Color.parseColor(item.getColor()));

        GlideHelper.loadImage(item.getIcon(),helper.getView(R.id.iv_image));
        helper.getView(R.id.v_content).setBackground(drawable);

        if (isShowMore) {
            // A row counts as last when its adapter position plus one equals getItemCount; for
            // example, position 4 of 5 items.
            if (helper.getAdapterPosition()+1 == getItemCount()) {
                //最后一个显示更多
                helper.getView(R.id.v_more).setVisibility(View.VISIBLE);
                // The listener is attached only during bind, so a listener set after the last row
                // was bound reaches that row only when it is bound again.
                if (onMoreClickListener!=null) {
                    helper.getView(R.id.v_more).setOnClickListener(onMoreClickListener);
                }
            }else {
                helper.getView(R.id.v_more).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.v_more).setVisibility(View.GONE);
        }
    }

    public void setOnMoreClickListener(View.OnClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }
}
