/*
 * Shows the security settings as a vertical list built from SafeSettingConstant.getMenu() and
 * opens the matching screen when an item is tapped.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.bean.MenuBean;
import com.minotix.heclass.constant.SafeSettingConstant;
import com.minotix.heclass.ui.adapter.MenuAdapter;

public class SafeSettingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    private MenuAdapter menuAdapter;

    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());

        // The adapter is bound to the list with this activity as its click listener, so taps
        // arrive in onItemClick.
        menuAdapter = new MenuAdapter(getContext(), SafeSettingConstant.getMenu());
        menuAdapter.bindToRecyclerView(rvMain);
        menuAdapter.setOnItemClickListener(this);
        rvMain.setAdapter(menuAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The tapped item is read from the adapter's data by position and dispatched on its tag. A
        // tag with no case does nothing, so only the modify-password entry opens a screen.
        MenuBean menuBean = (MenuBean) baseQuickAdapter.getData().get(position);
        int key = menuBean.getTag();
        switch (key) {
            // Modify password entry
            case SafeSettingConstant.TAG_MODIFY_PASSWORD:
                startActivity(ModifyPasswordActivity.class);
                break;
        }
    }
}
