/*
 * Builds the personal screen: a header with avatar, nickname and phone, and a menu list from
 * PersonMenuConstant. initHeader reads the login state and rewrites both the header and the
 * TAG_LOGOUT menu entry, which switches between logging in and logging out. Menu taps route by
 * tag. Most destinations pass through isLoginElseToActivity first, which opens login instead when
 * nobody is signed in; settings and about open for anyone. Login and profile editing are started
 * for a result, and onActivityResult reruns the header setup when they return.
 */
package com.minotix.heclass.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.base.BaseFragment;
import com.minotix.heclass.bean.MenuBean;
import com.minotix.heclass.constant.PersonMenuConstant;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.shared.SpUser;
import com.minotix.heclass.ui.activity.AboutActivity;
import com.minotix.heclass.ui.activity.CollectionActivity;
import com.minotix.heclass.ui.activity.CreateOrderActivity;
import com.minotix.heclass.ui.activity.LoginActivity;
import com.minotix.heclass.ui.activity.OrderHistoryActivity;
import com.minotix.heclass.ui.activity.PlayHistoryActivity;
import com.minotix.heclass.ui.activity.PurchasedActivity;
import com.minotix.heclass.ui.activity.SafeSettingActivity;
import com.minotix.heclass.ui.activity.ScoreActivity;
import com.minotix.heclass.ui.activity.SettingActivity;
import com.minotix.heclass.ui.activity.UserInforActivity;
import com.minotix.heclass.ui.adapter.MenuAdapter;
import com.minotix.heclass.ui.dialog.AskTipsDialog;

public class FragmentPerson extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These are request codes, not result codes: onActivityResult compares them with requestCode.
     */
    private final int RESULT_LOGIN = 10001;
    private final int RESULT_UPDATE_USERINFO = 10002;

    @BindView(R.id.v_header)
    LinearLayout vHeader;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    /**
     * 显示适配器
     */
    private MenuAdapter menuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    public static FragmentPerson newInstance() {
        return new FragmentPerson();
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        //初始化RecyclerView和适配器
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());
        // The menu list is built once here; initHeader later changes its logout entry in place.
        menuAdapter = new MenuAdapter(getContext(), PersonMenuConstant.getMenu());
        menuAdapter.bindToRecyclerView(rvMain);
        menuAdapter.setOnItemClickListener(this);
        rvMain.setAdapter(menuAdapter);
    }

    /**
     * Called from initData and after profile edits. Before the adapter exists, bean stays null, so
     * only the header views change.
     */
    private void initHeader() {
        MenuBean bean = null;
        if (menuAdapter != null)
            bean = menuAdapter.findBean(PersonMenuConstant.TAG_LOGOUT);
        if (LoginHelper.isLogin()) {
            //如果已登陆
            GlideHelper.loadDataImageRound(UserInforHelper.getUserInfor().getUserKey(), ivUser);
            // A null or empty name falls back to placeholder text.
            if (StringHelper.isNullorEmpty(UserInforHelper.getUserInfor().getUserName()))
                tvUsername.setText("未设置昵称");
            else
                tvUsername.setText(UserInforHelper.getUserInfor().getUserName());
            // The phone line shows the login name stored in SpUser, not a field of the user info
            // object.
            tvUserphone.setText(SpUser.getUsername());
            tvUserphone.setVisibility(View.VISIBLE);
            //更改菜单
            if (bean != null) {
                bean.setTitle("退出登陆");
                bean.setImage(R.mipmap.icon_logout);
                // Only the bean was changed, so the adapter must be told to redraw.
                menuAdapter.notifyDataSetChanged();
            }
        } else {
            //未登陆
            tvUsername.setText("点击登录");
            tvUserphone.setVisibility(View.GONE);
            // Resets the avatar to the default image so an earlier user's picture does not stay
            // after logging out.
            ivUser.setImageResource(R.mipmap.icon_headimage_circular);
            //菜单
            if (bean != null) {
                bean.setTitle("点击登陆");
                bean.setImage(R.mipmap.icon_login);
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from login, even a cancelled one, reruns the header setup. A profile edit
        // refreshes the header only on RESULT_OK.
        if (requestCode == RESULT_LOGIN) {
            initData();
        } else if (requestCode == RESULT_UPDATE_USERINFO) {
            if (resultCode == Activity.RESULT_OK)
                initHeader();
        }
    }

    @Override
    protected void initData() {
        initHeader();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class's default for this screen.
        return !super.isStatusBarEnabled();
    }


    /**
     * 如果未登陆将跳转登陆界面
     *
     * @return 登陆状态
     */
    private boolean isLoginElseToActivity() {
        // Returns true when logged in. Otherwise it starts login, not for a result, and returns
        // false so the caller skips its destination.
        if (LoginHelper.isLogin())
            return true;
        startActivity(LoginActivity.class);
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuBean bean = (MenuBean) adapter.getData().get(position);
        // Guards the switch below, because a Java switch on a null String throws
        // NullPointerException.
        if (bean == null || bean.getTag() == null) {
            toast("数据异常");
            return;
        }
        //如果是占位菜单，不需要进行点击事件响应
        if (!menuAdapter.isData(bean))
            return;
        // Rows for which isData is false have already returned, so only real menu rows reach here.
        // Each case label must be a compile-time constant.
        switch (bean.getTag()) {
            //创建订单
            case PersonMenuConstant.TAG_CREATE_ORDER:
                if (isLoginElseToActivity())
                    startActivity(CreateOrderActivity.class);
                break;
            //我的积分
            case PersonMenuConstant.TAG_SIGN_IN:
                if (isLoginElseToActivity())
                    startActivity(ScoreActivity.class);
                break;
            //播放历史
            case PersonMenuConstant.TAG_PLAY_HISTORY:
                if (isLoginElseToActivity())
                    startActivity(PlayHistoryActivity.class);
                break;
            //我的收藏
            case PersonMenuConstant.TAG_COLLECTION:
                if (isLoginElseToActivity())
                    startActivity(CollectionActivity.class);
                break;
            //已购课程
            case PersonMenuConstant.TAG_ORDER:
                if (isLoginElseToActivity())
                    startActivity(PurchasedActivity.class);
                break;
            //订单记录
            case PersonMenuConstant.TAG_HISTORY_ORDER:
                if (isLoginElseToActivity())
                    startActivity(OrderHistoryActivity.class);
                break;
            //账号安全
            case PersonMenuConstant.TAG_SAFE:
                if (isLoginElseToActivity())
                    startActivity(SafeSettingActivity.class);
                break;
            //设置
            case PersonMenuConstant.TAG_SETTING:
                // Settings and about are reachable without logging in.
                startActivity(SettingActivity.class);
                break;
            //关于
            case PersonMenuConstant.TAG_ABOUT:
                startActivity(AboutActivity.class);
                break;
            //登陆或退出登陆
            case PersonMenuConstant.TAG_LOGOUT:
                //退出登陆
                if (LoginHelper.isLogin()) {
                    // When logged in, the user is asked first. reLogin runs only on confirm, and
                    // the return stops the direct reLogin below from running as well. Cancel does
                    // nothing.
                    new AskTipsDialog(getActivity())
                            .setTitle("退出登陆")
                            .setContent("确定退出当前登陆账号？")
                            .setIcon(AskTipsDialog.AskIcon.ASK)
                            .setTouchCancel()
                            .setAskOnClickListener(new AskTipsDialog.AskOnClickListener() {
                                @Override
                                public void onConfirm() {
                                    reLogin();
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                    return;
                }
                // When logged out, this entry acts as login and opens it directly.
                reLogin();
                break;
            default:
                // Any tag not listed above only shows a toast.
                toast("未知操作");
                break;
        }
    }

    @OnClick(R.id.v_header)
    public void onViewClicked() {
        if (LoginHelper.isLogin()) {
            // A logged-in header tap opens profile editing; RESULT_OK on return refreshes the
            // header.
            startActivityForResult(new Intent(getActivity(), UserInforActivity.class), RESULT_UPDATE_USERINFO);
        } else {
            reLogin();
        }
    }

    private void reLogin() {
        // Opens the login screen under RESULT_LOGIN, so onActivityResult reruns initData when it
        // closes.
        startActivityForResult(new Intent(getContext(), LoginActivity.class), RESULT_LOGIN);
    }
}
