/*
 * Builds the home screen: a banner carousel, a two-column grid of the user's purchased courses
 * with placeholder states, a list of recommended courses, and a points and sign-in strip. initView
 * sets up both lists and the top area. initData then fills the banner and the recommend list from
 * the local cache or database, and after that asks the server for fresh banners, orders,
 * recommendations and points. Each server reply rewrites the stored copy and the views, and every
 * request registers its subscription through addDisposable. Login and payment events, delivered on
 * the main thread, redo the order area, and onRestart reads the points again.
 */
package com.minotix.heclass.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.Banner;
import com.minotix.heclass.apibean.CoursesApi;
import com.minotix.heclass.apibean.Sign;
import com.minotix.heclass.base.BaseFragment;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.constant.CacheConstant;
import com.minotix.heclass.constant.HomeOrderShowConstant;
import com.minotix.heclass.eventbean.HomeNavigationEvent;
import com.minotix.heclass.eventbean.LoginStateEvent;
import com.minotix.heclass.eventbean.PayEvent;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.CacheHelper;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.ui.activity.CreateOrderActivity;
import com.minotix.heclass.ui.activity.LoginActivity;
import com.minotix.heclass.ui.activity.PurchasedActivity;
import com.minotix.heclass.ui.activity.QuestionActivity;
import com.minotix.heclass.ui.activity.SearchActivity;
import com.minotix.heclass.ui.adapter.BannerAdapter;
import com.minotix.heclass.ui.adapter.CoursesAdapter;
import com.minotix.heclass.ui.adapter.HomeOrderAdapter;
import com.minotix.heclass.widget.recyclerbanner.BannerLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 首页
 */
public class FragmentMain extends BaseFragment {

    /**
     * Filled by FragmentMain_ViewBinding from the fragment layout and set back to null by its
     * unbind, so these views may only be touched while the binding is live.
     */
    @BindView(R.id.t_test_title)
    Toolbar mToolbar;
    @BindView(R.id.tv_search)
    TextView mSearchView;

    //Banner
    @BindView(R.id.xbanner)
    BannerLayout xbanner;
    //已订购课程
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    //备考推荐
    @BindView(R.id.rv_recommen)
    RecyclerView rvRecommen;

    /**
     * 订单显示中几种状态
     * ordre icon
     * ordre text
     * ordre button
     */
    @BindView(R.id.iv_ordre)
    ImageView ivOrdre;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.v_order)
    LinearLayout vOrder;

    /**
     * Shows the current points; initTopView, sign and getJiFen write it, and vOrderShow(Login)
     * clears it.
     */
    @BindView(R.id.tv_now_sign)
    TextView tvNowSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.v_sign)
    LinearLayout vSign;
    @BindView(R.id.v_order_title)
    LinearLayout vOrderTitle;
    @BindView(R.id.v_recommen_title)
    LinearLayout vRecommenTitle;

    /**
     * Each adapter is created once; the null checks in initOrderAdapter and initRecommenAdapter
     * turn later calls into no-ops.
     */
    private HomeOrderAdapter homeOrderAdapter;
    private CoursesAdapter coursesAdapter;

    public static FragmentMain newInstance() {
        return new FragmentMain();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initView() {
        // Purchased courses are laid out two per row, and recommendations in a single vertical
        // list.
        rvOrder.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvOrder.setItemAnimator(new DefaultItemAnimator());

        rvRecommen.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecommen.setItemAnimator(new DefaultItemAnimator());

        initOrderAdapter();
        initRecommenAdapter();
        initTopView();
    }

    private void initOrderAdapter() {
        if (homeOrderAdapter != null) {
            return;
        }
        // Starts with no data; rows arrive later through setNewData, and layout_dontdata is shown
        // while the list is empty.
        homeOrderAdapter = new HomeOrderAdapter(null);
        homeOrderAdapter.bindToRecyclerView(rvOrder);
        homeOrderAdapter.setEmptyView(R.layout.layout_dontdata, rvOrder);
        homeOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A course opens QuestionActivity only when it has a non-empty key; otherwise a
                // toast appears and nothing opens.
                Courses courses = (Courses) adapter.getData().get(position);
                if (courses != null && !StringHelper.isNullorEmpty(courses.getKey())) {
                    QuestionActivity.start(getActivity(), courses, courses.getTeacher(), courses.getTeacherKey());
                } else {
                    toast("未获取到试卷标识");
                }
            }
        });
        rvOrder.setAdapter(homeOrderAdapter);
    }

    private void initRecommenAdapter() {
        if (coursesAdapter != null) {
            return;
        }
        coursesAdapter = new CoursesAdapter(null);
        coursesAdapter.bindToRecyclerView(rvRecommen);
        coursesAdapter.setEmptyView(R.layout.layout_dontdata, rvRecommen);
        // The "more" click posts the same HomeNavigationEvent(2) as tapping the recommend title in
        // onViewClicked.
        coursesAdapter.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HomeNavigationEvent(2));
            }
        });
        coursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Courses courses = (Courses) adapter.getData().get(position);
                if (courses != null && !StringHelper.isNullorEmpty(courses.getKey())) {
                    QuestionActivity.start(getActivity(), courses, courses.getTeacher(), courses.getTeacherKey());
                } else {
                    toast("未获取到试卷标识");
                }
            }
        });
        rvRecommen.setAdapter(coursesAdapter);
    }

    private void initTopView() {
        // When logged in, the grid is shown right away; updateOrder may later switch it to the
        // DontOrder placeholder. The points text falls back to a failure message when the cached
        // user or its integral is null.
        if (LoginHelper.isLogin()) {
            vOrderShow(HomeOrderShowConstant.Show);
            UserInfor userInfor = UserInforHelper.getUserInfor();
            if (userInfor == null || userInfor.getUserIntegral() == null) {
                tvNowSign.setText("获取积分失败...");
            } else {
                tvNowSign.setText("当前积分 : " + userInfor.getUserIntegral());
            }
        } else {
            vOrderShow(HomeOrderShowConstant.Login);
            tvNowSign.setText("");
        }
    }

    /**
     * Delivered on the main thread because it changes views. The top area is redrawn and, when
     * someone is logged in, that user's orders are loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateEvent loginStateEvent) {
        //登录或退出时改变top状态
        initTopView();
        // After a logout, updateOrder returns at once, so only the Login placeholder set by
        // initTopView remains.
        updateOrder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent payEvent) {
        // Only events flagged for refresh reload the orders, and a null event is ignored.
        if (payEvent != null && payEvent.isRefresh()) {
            //刷新订单
            updateOrder();
        }
    }

    /**
     * Stored content is shown first so the screen is not blank; the network replies overwrite it
     * later. Orders have no stored step and appear only after updateOrder succeeds.
     */
    @Override
    protected void initData() {
        //processing cache + net
        initBanners(null);
        initRecommen(null);
        updateBanners();
        updateOrder();
        updateRecommen();
        //更新积分
        getJiFen();
    }

    /**
     * A null or empty list falls back to the cached URLs. If the cache is empty too, the current
     * banner adapter is left in place and autoplay is not started.
     */
    private void initBanners(List<String> pics) {
        if (pics == null || pics.size() == 0) {
            pics = CacheHelper.getCacheListString(CacheConstant.Banners);
        }
        if (pics != null && pics.size() > 0) {
            xbanner.setAdapter(new BannerAdapter(pics));
            xbanner.requestFocus();
            xbanner.setAutoPlaying(true);
        }
    }

    private void updateBanners() {
        Api.get("INC")
                .subscribe(new ApiCall<Banner>(Banner.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Banner t) throws Throwable {
                        // Collects each banner URL in server order and stores the list as JSON
                        // under the Banners key, so a later initBanners(null) can read it back. An
                        // empty reply overwrites the cache with an empty list. The banner then
                        // keeps its current adapter, but the next cold start finds nothing.
                        List<String> pics = new ArrayList<>();
                        for (Banner.BannersBean bannersBean : t.getBanners()) {
                            pics.add(bannersBean.getUrl());
                        }
                        CacheHelper.save(CacheConstant.Banners, new Gson().toJson(pics));
                        initBanners(pics);
                    }

                    @Override
                    public void onLoaded(Banner t, String msg) throws Throwable {
                        throwDataError(msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        toast(e);
                    }
                });
    }

    private void updateOrder() {
        // When logged out, no request is sent and the order area keeps whatever placeholder is
        // showing.
        if (!LoginHelper.isLogin()) {
            //未登录
            return;
        }

        Api.post("INC", new BaseRequest())
                .subscribe(new ApiCall<CoursesApi>(CoursesApi.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CoursesApi t) throws Throwable {
                        // A missing or empty course list is routed to onLoaded, so both cases show
                        // the DontOrder placeholder. For example, a user with zero purchases sees
                        // "暂未订购课程" with the "立即订购" button.
                        if (t.getCourses() == null || t.getCourses().size() == 0) {
                            onLoaded(t, null);
                            return;
                        }
                        // The grid is made visible before its data is replaced, which hides the
                        // placeholder row.
                        vOrderShow(HomeOrderShowConstant.Show);
                        homeOrderAdapter.setNewData(t.getCourses());
                    }

                    @Override
                    public void onLoaded(CoursesApi t, String msg) throws Throwable {
                        vOrderShow(HomeOrderShowConstant.DontOrder);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        toast(e);
                    }
                });
    }

    /**
     * Only null means "read from the database"; an empty list is used as it is and shows the empty
     * view. The call to initRecommenAdapter guarantees coursesAdapter is non-null before
     * setNewData.
     */
    private void initRecommen(List<Courses> courses) {
        if (courses == null) {
            courses = SQL.getInstance().getCourses();
        }
        initRecommenAdapter();
        coursesAdapter.setNewData(courses);
    }

    private void updateRecommen() {
        // The request carries the grade id cached under IncGradeId.
        Api.get("INC", CacheHelper.getCache(CacheConstant.IncGradeId))
                .subscribe(new ApiCall<CoursesApi>(CoursesApi.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CoursesApi t) throws Throwable {
                        //存储 | 缓存
                        SQL.getInstance().setCourses(t.getCourses());
                        // The list is written to the database first, so the next
                        // initRecommen(null) at startup shows these same courses. A null list from
                        // the server makes initRecommen read back from the database instead.
                        initRecommen(t.getCourses());
                    }

                    @Override
                    public void onLoaded(CoursesApi t, String msg) throws Throwable {
                        throwDataError(msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        toast(e);
                    }
                });
    }

    /**
     * Sends the sign-in request; on success the points earned are added to the stored total.
     */
    private void sign() {
        Api.post("INC", "1", new BaseRequest())
                .subscribe(new ApiCall<Sign>(Sign.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Sign t) throws Throwable {
                        toast("签到成功，获得" + t.getIntegral() + "积分");
                        UserInfor userInfor = UserInforHelper.getUserInfor();
                        if (userInfor != null && userInfor.getUserIntegral() != null) {
                            // Adds the earned points to the stored string value. For example, a
                            // stored "120" plus 5 earned gives 125, which is saved and shown as
                            // "当前积分 : 125". When there is no cached user or integral, only the
                            // toast appears.
                            int integral = Integer.valueOf(userInfor.getUserIntegral()) + t.getIntegral();
                            userInfor.setUserIntegral(String.valueOf(integral));
                            //更新当前用户积分
                            SQL.getInstance().updateUserInfor(userInfor);
                            tvNowSign.setText("当前积分 : " + integral);
                        }
                    }

                    @Override
                    public void onLoaded(Sign t, String msg) throws Throwable {
                        throwDataError(msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        toast(e);
                    }
                });
    }

    /**
     * Switches the order area between three states; any other value leaves the views unchanged.
     * The Login state also blanks the points text.
     */
    private void vOrderShow(int show) {
        switch (show) {
            case HomeOrderShowConstant.Login:
                //未登录
                rvOrder.setVisibility(View.GONE);
                vOrder.setVisibility(View.VISIBLE);
                ivOrdre.setImageResource(R.mipmap.icon_dontlogin);
                tvOrder.setText("当前暂未登陆");
                btnOrder.setText("立即登陆");
                tvNowSign.setText("");
                break;
            case HomeOrderShowConstant.DontOrder:
                //未购买
                rvOrder.setVisibility(View.GONE);
                vOrder.setVisibility(View.VISIBLE);
                ivOrdre.setImageResource(R.mipmap.icon_order);
                tvOrder.setText("暂未订购课程");
                btnOrder.setText("立即订购");
                break;
            case HomeOrderShowConstant.Show:
                //已购买
                rvOrder.setVisibility(View.VISIBLE);
                vOrder.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns true when logged in. Otherwise it opens LoginActivity and returns false, so the
     * caller skips its action.
     */
    private boolean isLoginElseToActivity() {
        if (LoginHelper.isLogin()) {
            return true;
        }
        startActivity(LoginActivity.class);
        return false;
    }

    /**
     * Every id listed here is wired by FragmentMain_ViewBinding to call this method, so each one
     * needs a case below.
     */
    @OnClick({R.id.tv_search, R.id.v_order_title, R.id.v_recommen_title, R.id.btn_order, R.id.tv_sign, R.id.v_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.btn_order:
                if (isLoginElseToActivity()) {
                    startActivity(CreateOrderActivity.class);
                }
                break;
            case R.id.tv_sign:
                if (isLoginElseToActivity()) {
                    sign();
                }
                break;
            case R.id.v_sign:
                // The result is ignored: a logged-in tap does nothing, and a logged-out tap opens
                // the login screen.
                isLoginElseToActivity();
                break;
            case R.id.v_order_title:
                //我的课程
                if (isLoginElseToActivity()) {
                    startActivity(PurchasedActivity.class);
                }
                break;
            case R.id.v_recommen_title:
                //备考推荐
                EventBus.getDefault().post(new HomeNavigationEvent(2));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Points are read again each time the screen comes back.
        getJiFen();
    }

    /**
     * Fetches the points total from the server; this replaces the stored value rather than adding
     * to it as sign does.
     */
    private void getJiFen() {
        if (!LoginHelper.isLogin()) {
            //未登录
            return;
        }
        Api.post("Person", "1", new BaseRequest())
                .subscribe(new ApiCall<Sign>(Sign.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Sign t) throws Throwable {
                        //更新showjifen
                        if (t != null && t.getIntegral() != 0) {
                            //存储
                            UserInfor userInfor = SQL.getInstance().getUserInfor();
                            // Only a non-zero reply is stored; a null or zero reply leaves both
                            // the database and the display as they were. For example, a reply of
                            // 80 stores "80", calls UserInforHelper.clean() after the database
                            // write, and shows "当前积分 : 80". The user here is read from SQL, while
                            // sign reads it through UserInforHelper.
                            userInfor.setUserIntegral(t.getIntegral() + "");
                            SQL.getInstance().updateUserInfor(userInfor);
                            UserInforHelper.clean();

                            tvNowSign.setText("当前积分 : " + t.getIntegral());
                        }
                    }

                    @Override
                    public void onLoaded(Sign t, String msg) throws Throwable {
                        throwDataError(msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        toast(e);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected int getTitleBarId() {
        // Returns the same toolbar id that is bound to mToolbar.
        return R.id.t_test_title;
    }

    @Override
    public boolean isRegEventBus() {
        // Returns true for this fragment, which declares the two @Subscribe handlers above.
        return true;
    }
}
