/*
 * Binds courses to item_home_order rows with only a title and an image; it loads the course's
 * image rather than its icon, and shows no counts or colour.
 */
package com.minotix.heclass.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.helper.GlideHelper;

import java.util.List;

public class HomeOrderAdapter extends BaseQuickAdapter<Courses,BaseViewHolder> {

    public HomeOrderAdapter(List<Courses> data) {
        super(R.layout.item_home_order,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Courses item) {
        helper.setText(R.id.tv_title,item.getTitle());
        GlideHelper.loadImage(item.getImage(),helper.getView(R.id.iv_image));
    }
}
