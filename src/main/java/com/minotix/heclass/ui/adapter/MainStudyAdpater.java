/*
 * Shows each subject as an image-and-title tile and opens the course screen for a tapped tile. The
 * constructor registers its own click listener, so tapping works without any setup by the caller,
 * and the tapped subject travels to the new screen as the "data" extra.
 */
package com.minotix.heclass.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.apibean.Subject;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.ui.activity.CourseActivity;

public class MainStudyAdpater extends BaseQuickAdapter<Subject, BaseViewHolder> {

    /**
     * Reads activity only when a tile is tapped, so the constructor has already set it even though
     * this initializer runs first.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(activity, CourseActivity.class);
            intent.putExtra("data", getItem(position));
            activity.startActivity(intent);
        }
    };

    private Activity activity;

    public MainStudyAdpater(Activity act) {
        super(R.layout.item_image_title);
        activity = act;
        setOnItemClickListener(onItemClickListener);
    }


    @Override
    protected void convert(BaseViewHolder helper, Subject item) {
        helper.setText(R.id.item_title, item.getName());
        GlideHelper.loadImage(item.getIcon(), helper.getView(R.id.item_image));
    }
}
