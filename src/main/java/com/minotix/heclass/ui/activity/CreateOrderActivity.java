/*
 * Runs a step-by-step order form. Picking a grade fetches products from the API. Picking a product
 * builds the subject grid and fixes how many subjects must be chosen. Picking subjects shows the
 * duration choices, and submitting posts the order and opens a payment web page. The fields
 * reqProduct, reqSubject, reqTime and subjectCount hold the choices, and each earlier choice
 * resets the later ones so older picks do not carry over. A step indicator mirrors progress
 * through updateSteps, and when the payment page returns, the saved order key is passed to the
 * payment-state screen and this activity closes.
 */
package com.minotix.heclass.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.blankj.utilcode.util.NetworkUtils;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.Products;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.helper.LogHelper;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.ui.adapter.CreateOrderAdapter;
import com.minotix.heclass.ui.dialog.GradeDialog;
import com.minotix.heclass.widget.SmoothCheckBox;
import com.minotix.heclass.xApplication;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The grade dialog, the product adapter and the subject adapter each call back into this activity
 * through these interfaces. Those callbacks drive the form forward.
 */
public class CreateOrderActivity extends BaseActivity
        implements GradeDialog.OnGreadSelect
        , CreateOrderAdapter.Product.OnProductSelect
        , CreateOrderAdapter.SubjectAdapter.OnSubjectSelect {

    @BindView(R.id.v_steps)
    HorizontalStepView vSteps;

    @BindView(R.id.tv_select_grade)
    TextView tvSelectGrade;
    @BindView(R.id.v_select_grade)
    LinearLayout vSelectGrade;

    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.rv_subject)
    RecyclerView rvSubject;

    @BindView(R.id.ck_time_1)
    SmoothCheckBox ckTime1;
    @BindView(R.id.tv_time_1)
    TextView tvTime1;
    @BindView(R.id.v_time_1)
    LinearLayout vTime1;

    @BindView(R.id.ck_time_3)
    SmoothCheckBox ckTime3;
    @BindView(R.id.tv_time_3)
    TextView tvTime3;
    @BindView(R.id.v_time_3)
    LinearLayout vTime3;

    @BindView(R.id.ck_time_6)
    SmoothCheckBox ckTime6;
    @BindView(R.id.tv_time_6)
    TextView tvTime6;
    @BindView(R.id.v_time_6)
    LinearLayout vTime6;

    @BindView(R.id.ck_time_12)
    SmoothCheckBox ckTime12;
    @BindView(R.id.tv_time_12)
    TextView tvTime12;
    @BindView(R.id.v_time_12)
    LinearLayout vTime12;

    @BindView(R.id.v_time_controll)
    LinearLayout vTimeControll;

    @BindView(R.id.v_scroll)
    NestedScrollView vScroll;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Lets onActivityResult recognise the return from the payment WebActivity started in
     * submitOrder.
     */
    private final int WEB_PAY_REQUEST_CODE = 1511;
    /**
     * Generated once per activity instance, when the field is initialised, and sent as the "key"
     * extra to the payment page.
     */
    private final String PAY_KEY = StringHelper.createTimeUUID();

    private List<StepBean> stepsBeanList;

    private GradeDialog gradeDialog;
    private CreateOrderAdapter.Product productAdapter;
    private CreateOrderAdapter.SubjectAdapter subjectAdapter;

    /**
     * Set only by a successful order submission; until then getOrderState does nothing.
     */
    private String orderKEY = null;
    /**
     * Five steps in all. Index 0 starts in state 1, index 1 in state 0 and the rest in state -1.
     * updateSteps loops from index 1, so index 0 always stays 1.
     */
    private final StepBean[] STEP_BEANS = {
            new StepBean("创建订单", 1)
            , new StepBean("年级", 0)
            , new StepBean("套餐", -1)
            , new StepBean("科目", -1)
            , new StepBean("时长", -1)};

    /**
     * Both colours are resolved when the activity object is constructed, using the application
     * context rather than the activity.
     */
    private int colorSelect = ContextCompat.getColor(xApplication.getApplication(), R.color.colorAccent);
    private int colorDefault = ContextCompat.getColor(xApplication.getApplication(), R.color.black60);


    /**
     * -1 means no step has been reached yet. updateSteps compares against this value to skip
     * redrawing the same step twice.
     */
    private int nowStep = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // When not logged in, this redirects and returns before initSteps, so stepsBeanList stays
        // null and every later updateSteps call returns early.
        if (!LoginHelper.isLogin()) {
            toast("当前暂未登陆");
            startActivityFinish(LoginActivity.class);
            return;
        }

        initSteps();

        rvProducts.setLayoutManager(new LinearLayoutManager(this.getContext()));
        rvProducts.setItemAnimator(new DefaultItemAnimator());

        // Subjects are laid out three per row.
        rvSubject.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        rvSubject.setItemAnimator(new DefaultItemAnimator());

        // The checkboxes can't be toggled directly. Only the row clicks reach updateTimeUI, which
        // keeps the checks, the text colours and reqTime in step with each other.
        ckTime1.setEnabled(false);
        ckTime3.setEnabled(false);
        ckTime6.setEnabled(false);
        ckTime12.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    private void initSteps() {
        // The list is built and the view styled only on the first call. Later calls from
        // updateSteps only push the changed list. The ArrayList holds the same StepBean objects as
        // STEP_BEANS, so setState changes both.
        if (stepsBeanList == null) {
            stepsBeanList = new ArrayList<>(Arrays.asList(STEP_BEANS));
            vSteps.setTextSize(12)//set textSize
                    .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))//设置StepsViewIndicator完成线的颜色
                    .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(getActivity(), R.color.black60))//设置StepsViewIndicator未完成线的颜色
                    .setStepViewComplectedTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))//设置StepsView text完成线的颜色
                    .setStepViewUnComplectedTextColor(ContextCompat.getColor(getActivity(), R.color.black60))//设置StepsView text未完成线的颜色
                    .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_setp_complted))//设置StepsViewIndicator CompleteIcon
                    .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_step_default))//设置StepsViewIndicator DefaultIcon
                    .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_step_attention));
        }

        vSteps.setStepViewTexts(stepsBeanList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither resultCode nor data is examined. Any return with this request code goes to
        // getOrderState, which then depends only on orderKEY.
        if (requestCode == WEB_PAY_REQUEST_CODE) {
            //进入订单状量查询
            getOrderState();
            return;
        }

    }

    /**
     * Example with five beans: updateSteps(2) sets indexes 1 and 2 to 1, index 3 to 0 and index 4
     * to -1. updateSteps(4) sets indexes 1 to 4 to 1, leaving no current step. The early return
     * still records step in nowStep, so a repeat call with the same value redraws nothing.
     */
    private void updateSteps(int step) {
        if (stepsBeanList == null || step < 1 || step >= stepsBeanList.size() || step == nowStep) {
            nowStep = step;
            return;
        }
        nowStep = step;
        for (int i = 1; i < stepsBeanList.size(); i++) {
            StepBean bean = stepsBeanList.get(i);
            if (i <= step) {
                bean.setState(1);
            } else if (i == step + 1 && step < stepsBeanList.size() - 1) {
                bean.setState(0);
            } else {
                bean.setState(-1);
            }
            stepsBeanList.set(i, bean);
        }
        initSteps();
    }

    private void toScrollDown() {
        // Posting queues the scroll on the UI thread, so it runs after the views just changed have
        // been laid out and reaches the bottom of the new content.
        vScroll.post(new Runnable() {
            @Override
            public void run() {
                vScroll.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * The loading indicator is cancelled in onSuccess and onFailure. onLoaded only passes the
     * message to throwDataError.
     */
    private void getProduct(String gradeKey) {
        showLoading();
        BaseRequest request = new BaseRequest();
        request.setGrade(gradeKey);
        Api.post("INC", "13", request)
                .subscribe(new ApiCall<Products>(Products.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Products products) throws Throwable {
                        cancelLoading();
                        updateProducts(products.getProducts());
                    }

                    @Override
                    public void onLoaded(Products products, String message) throws Throwable {
                        throwDataError(message);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        cancelLoading();
                        toast(e);
                    }
                });
    }


    /**
     * A fresh adapter is created for each product list rather than refilling the old one. The
     * activity registers itself for product selections.
     */
    public void updateProducts(List<Products.ProductsBean> products) {
        productAdapter = new CreateOrderAdapter.Product(products);
        productAdapter.bindToRecyclerView(rvProducts);
        productAdapter.setOnProductSelect(this);
        rvProducts.setAdapter(productAdapter);
    }

    @Override
    public void onSelectGrade(String name, String value) {
        // Choosing a grade restarts the flow. The indicator goes back to step 1, both lists are
        // emptied, every later choice is reset and the duration section is hidden, all before
        // products for the new grade are requested.
        updateSteps(1);
        tvSelectGrade.setText(name);
        toScrollDown();
        if (productAdapter != null) {
            productAdapter.setNewData(null);
        }
        if (subjectAdapter != null) {
            subjectAdapter.setNewData(null);
        }
        subjectCount = -1;
        reqProduct = null;
        reqSubject = null;
        reqTime = null;
        vTimeControll.setVisibility(View.GONE);
        // Passing -1 unchecks all four durations and sets reqTime to null without changing the
        // step.
        updateTimeUI(-1);
        getProduct(value);
    }

    private int subjectCount = -1;
    private String reqProduct = null;

    @Override
    public void onProduct(Products.ProductsBean product) {
        // The product fixes how many subjects isSubmitReady will require. The earlier subject and
        // duration choices are cleared, because they may not fit the new product.
        reqProduct = product.getProductKey();
        subjectCount = product.getProductSubjectNumber();
        updateSteps(2);

        subjectAdapter = new CreateOrderAdapter.SubjectAdapter(product.getProductSubject(), product.getProductSubjectNumber());
        subjectAdapter.bindToRecyclerView(rvSubject);
        subjectAdapter.setOnSubjectSelect(this);
        rvSubject.setAdapter(subjectAdapter);
        toScrollDown();
        reqSubject = null;
        reqTime = null;
        vTimeControll.setVisibility(View.GONE);
        updateTimeUI(-1);
    }

    private String reqSubject = null;

    @Override
    public void onSubject(List<Products.ProductsBean.ProductSubject> productSubjects) {
        // Joins the chosen subject ids with commas, for example ids 2, 5 and 9 give "2,5,9". An
        // empty list gives an empty string, yet the step still moves to 3 and the duration section
        // is shown.
        StringBuilder subjects = new StringBuilder();
        for (int i = 0; i < productSubjects.size(); i++) {
            subjects.append(productSubjects.get(i).getId());
            if (i < productSubjects.size() - 1) {
                subjects.append(",");
            }
        }
        reqSubject = subjects.toString();
        updateSteps(3);
        vTimeControll.setVisibility(View.VISIBLE);
        toScrollDown();
    }


    private String reqTime = null;

    /**
     * Only 1, 3, 6 and 12 check a box and advance to step 4. For example, 6 sets reqTime to "6",
     * checks only ckTime6 and colours only tvTime6. Any value of 0 or less sets reqTime to null.
     */
    private void updateTimeUI(int selectTime) {
        reqTime = selectTime <= 0 ? null : selectTime + "";
        ckTime1.setChecked(selectTime == 1);
        tvTime1.setTextColor(selectTime == 1 ? colorSelect : colorDefault);
        ckTime3.setChecked(selectTime == 3);
        tvTime3.setTextColor(selectTime == 3 ? colorSelect : colorDefault);
        ckTime6.setChecked(selectTime == 6);
        tvTime6.setTextColor(selectTime == 6 ? colorSelect : colorDefault);
        ckTime12.setChecked(selectTime == 12);
        tvTime12.setTextColor(selectTime == 12 ? colorSelect : colorDefault);
        if (selectTime == 1 || selectTime == 3 || selectTime == 6 || selectTime == 12) {
            updateSteps(4);
        }
    }

    /**
     * The checks run in order and stop at the first failure, showing one toast. The last check
     * counts comma-separated ids. For example, "5,8" gives 2 ids, which fails when subjectCount is
     * 3.
     */
    private boolean isSubmitReady() {
        if (StringHelper.isNullorEmpty(reqProduct)) {
            toast("请选择订购套餐");
            return false;
        }
        if (StringHelper.isNullorEmpty(reqSubject)) {
            toast("请选择科目");
            return false;
        }
        if (StringHelper.isNullorEmpty(reqTime)) {
            toast("请选择订购时长");
            return false;
        }

        LogHelper.Debug("reqSubjectCount :" + reqSubject + "|" + reqSubject.split(",").length + " | " + subjectCount);
        if (reqSubject.split(",").length != subjectCount) {
            toast("根据您的套餐，请选择" + subjectCount + "个科目");
            return false;
        }

        return true;
    }

    /**
     * Nothing is sent unless isSubmitReady passes. The request carries the product key, the
     * comma-joined subject ids, the duration and the device IP.
     */
    private void submitOrder() {
        if (!isSubmitReady()) {
            return;
        }
        showLoading();

        BaseRequest request = new BaseRequest();

        request.setProduct(reqProduct);
        request.setSubjects(reqSubject);
        request.setNumber(reqTime);
        String ip;

        // Uses the Wi-Fi address while Wi-Fi is connected, and otherwise an IPv4 address.
        if (NetworkUtils.isWifiConnected()) {
            ip = NetworkUtils.getIpAddressByWifi();
        } else {
            ip = NetworkUtils.getIPAddress(true);
        }
        request.setIp(ip);

        // On success the returned string is the order key. It is stored before the payment page
        // opens, so that onActivityResult can find it when that page returns.
        Api.post("INC", "12", request)
                .subscribe(new ApiCall<String>(String.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(String key) throws Throwable {
                        cancelLoading();
                        orderKEY = key;
                        LogHelper.Debug("https://pay.shop.example/pay.html?order=" + key);
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("data", "https://pay.shop.example/pay.html?order=" + key);
                        intent.putExtra("name", "订单提交中...");
                        intent.putExtra("key", PAY_KEY);
                        startActivityForResult(intent, WEB_PAY_REQUEST_CODE);

                    }

                    @Override
                    public void onLoaded(String data, String message) throws Throwable {
                        throwDataError(message);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        cancelLoading();
                        toast(e);
                    }
                });
    }

    @OnClick({R.id.v_select_grade, R.id.v_time_1, R.id.v_time_3, R.id.v_time_6, R.id.v_time_12, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_select_grade:
                // The dialog is created on the first click and reused afterwards. It reports the
                // chosen grade back through onSelectGrade.
                if (gradeDialog == null) {
                    gradeDialog = new GradeDialog(this);
                    gradeDialog.setOnGreadSelect(this);
                    gradeDialog.setShowAll(false);
                }
                gradeDialog.show();
                break;
            case R.id.v_time_1:
                updateTimeUI(1);
                break;
            case R.id.v_time_3:
                updateTimeUI(3);
                break;
            case R.id.v_time_6:
                updateTimeUI(6);
                break;
            case R.id.v_time_12:
                updateTimeUI(12);
                break;
            case R.id.btn_submit:
                submitOrder();
                break;
        }
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }


    /**
     * 直接获取订单支付状态
     */
    private void getOrderState() {
        // With no key, no order was submitted successfully, so the user stays on this form.
        if (StringHelper.isNullorEmpty(orderKEY)) {
            return;
        }
        Intent intent = new Intent(this, PayStateActivity.class);
        intent.putExtra("key", orderKEY);
        startActivity(intent);
        // finish removes the form from the back stack once the payment-state screen has been
        // opened.
        finish();
    }

}
