/*
 * Binds each teacher record to a row: name, subject text and an image loaded through the
 * rounded-image Glide helper, using the record's key.
 */
package com.minotix.heclass.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.greendaobean.Teachers;
import com.minotix.heclass.helper.GlideHelper;

import java.util.List;

/**
 * 讲师介绍列表适配器
 */
public class TeacherAdapter extends BaseQuickAdapter<Teachers, BaseViewHolder> {
    public TeacherAdapter(List<Teachers> data) {
        super(R.layout.item_teacher,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Teachers item) {
        helper.setText(R.id.tv_name,item.getName()).setText(R.id.tv_info,item.getSubject());
                // The image source is the teacher's key, not a URL field, and the helper resolves
                // it into the row's image view.
                GlideHelper.loadDataImageRound(item.getKey(),helper.getView(R.id.iv_image));
    }
}
