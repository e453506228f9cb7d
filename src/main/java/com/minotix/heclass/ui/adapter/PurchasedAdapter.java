/*
 * Shows each purchased course with the teacher's round avatar, the title, the teacher name, the
 * view, comment and good counts, and the course icon.
 */
package com.minotix.heclass.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.helper.GlideHelper;

import java.util.List;

public class PurchasedAdapter extends BaseQuickAdapter<Courses, BaseViewHolder> {
    public PurchasedAdapter(List<Courses> data) {
        super(R.layout.item_purchased, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Courses item) {

        GlideHelper.loadDataImageCircle(item.getTeacherKey(), helper.getView(R.id.iv_teacher));

        // Counts are joined to an empty string so they show as numbers rather than being taken as
        // string resource ids, and the teacher name gets the "老师" suffix.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_teacher, item.getTeacher() + "老师")
                .setText(R.id.tv_see, "" + item.getViewCount())
                .setText(R.id.tv_content, "" + item.getCommentCount())
                .setText(R.id.tv_good, "" + item.getGoodCount());

        GlideHelper.loadImage(item.getIcon(), helper.getView(R.id.iv_image));
    }
}
