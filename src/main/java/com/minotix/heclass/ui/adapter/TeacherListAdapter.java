/*
 * Shows teachers with the item_teacher_max layout, filling name and subject text and loading the
 * key-based image through the plain, non-rounded Glide helper.
 */
package com.minotix.heclass.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.greendaobean.Teachers;
import com.minotix.heclass.helper.GlideHelper;

import java.util.List;

public class TeacherListAdapter extends BaseQuickAdapter<Teachers, BaseViewHolder> {
    public TeacherListAdapter(List<Teachers> data) {
        super(R.layout.item_teacher_max,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Teachers item) {
        helper.setText(R.id.item_name,item.getName())
                .setText(R.id.item_other,item.getSubject());
        // Uses loadDataImage instead of the rounded variant that TeacherAdapter uses, so the two
        // lists differ in both layout and image style.
        GlideHelper.loadDataImage(item.getKey(),helper.getView(R.id.item_image));
    }
}
