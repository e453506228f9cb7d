/*
 * Lists users in item_chooseuser rows, each with the user name and a circular image that comes
 * from passing the user key to GlideHelper.loadDataImageCircle.
 */
package com.minotix.heclass.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.GlideHelper;

import java.util.List;

public class ChooseUserAdapter extends BaseQuickAdapter<UserInfor,BaseViewHolder> {

    public ChooseUserAdapter(List<UserInfor> userInfors) {
        super(R.layout.item_chooseuser,userInfors);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfor item) {
        helper.setText(R.id.item_name,item.getUserName());
        GlideHelper.loadDataImageCircle(item.getUserKey(),helper.getView(R.id.item_image));
    }
}
