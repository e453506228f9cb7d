/*
 * Lets the user pick one account from a list of UserInfor records shown as a grid in a centred,
 * cancelable dialog. Call the setters for activity, user list and callback before show(), which
 * builds a new grid each time. A tap hands the chosen record to OnChooseUser, and the caller
 * decides when to close the dialog with cancel().
 */
package com.minotix.heclass.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.base.BaseDialog;
import com.minotix.heclass.R;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.ui.adapter.ChooseUserAdapter;
import com.minotix.heclass.xinterface.OnChooseUser;

import java.util.List;

/**
 * 用于在一组中选择
 */
public class ChooseDialog implements BaseQuickAdapter.OnItemClickListener {

    private Activity activity;
    private Dialog dialog;

    private List<UserInfor> userInfors;

    private OnChooseUser onChooseUser;

    /**
     * The activity is needed by show() to inflate and build the dialog, so it must be set first.
     */
    public ChooseDialog setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ChooseDialog setOnChooseUser(OnChooseUser onChooseUser) {
        this.onChooseUser = onChooseUser;
        return this;
    }


    public ChooseDialog setUserInfors(List<UserInfor> userInfors) {
        this.userInfors = userInfors;
        return this;
    }

    public ChooseDialog show() {
        // A null or empty list only shows a failure toast and returns without creating a dialog,
        // so a later cancel() does nothing.
        if (userInfors == null || userInfors.size() == 0) {
            ToastUtils.showLong("获取用户信息失败");
            return this;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_chooseuser, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_dialog);
        // Small lists get one column per user, so 2 users give 2 columns in one row. From 5 up it
        // fixes 3 columns, so 7 users give 3 rows of 3, 3 and 1.
        if (userInfors.size() <= 4) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, userInfors.size()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        }

        // The adapter receives the caller's list directly, and onItemClick reads items back from
        // that same adapter data.
        ChooseUserAdapter chooseUserAdapter = new ChooseUserAdapter(userInfors);
        //绑定RecycleView
        chooseUserAdapter.bindToRecyclerView(recyclerView);
        //设置RecycleView Item的点击事件
        chooseUserAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(chooseUserAdapter);
        //显示一个Dialog，指定宽度
        dialog = new BaseDialog.Builder(activity)
                .setGravity(Gravity.CENTER)
                .setWidth((int) (ScreenUtils.getScreenWidth() * 0.9))
                .setContentView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        return this;
    }

    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Selecting an item does not close the dialog. A missing callback or a null entry at that
     * position shows a data-error toast instead.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserInfor userInfor = (UserInfor) adapter.getData().get(position);
        if (onChooseUser != null && userInfor != null) {
            onChooseUser.onChooseSuccess(userInfor);
        } else {
            ToastUtils.showLong("数据异常");
        }
    }

}
