/*
 * Looks up one order by the key passed in the "key" extra and shows whether its payment succeeded,
 * along with its number, time, package and subjects. Both onSuccess and onLoaded pass the order to
 * setOrderState, which fills every view. Back is blocked; the button calls startActivityFinish
 * with OrderHistoryActivity. onDestroy posts a refresh PayEvent so any subscribed order list
 * reloads from its first page.
 */
package com.minotix.heclass.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.Orders;
import com.minotix.heclass.apibean.PayState;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.eventbean.PayEvent;
import com.minotix.heclass.helper.StringHelper;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class PayStateActivity extends BaseActivity {


    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_combo)
    TextView tvCombo;
    @BindView(R.id.tv_grade_subjct)
    TextView tvGradeSubjct;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;


    @Override
    public boolean isRegEventBus() {
        // This page only posts events and never receives them, so it is not registered.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_state;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {

    }

    // Back is disabled; the page is left through the button
    @Override
    public void onBackPressed() {
        // Returning without calling super makes the system back action do nothing.
        return;
    }

    @Override
    protected void initData() {
        String key = getIntent().getStringExtra("key");
        // Without a key there is nothing to look up, so the page closes before any request is
        // made; onDestroy still posts the refresh event.
        if (StringHelper.isNullorEmpty(key)) {
            toast("获取订单信息失败");
            finish();
            return;
        }
        getOrderState(key);
    }

    private void getOrderState(String key) {
        // The loading indicator is closed in every one of the three callbacks.
        showLoading();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setKey(key);

        Api.post("INC", "16", baseRequest).subscribe(new ApiCall<PayState>(PayState.class) {
            @Override
            public void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PayState payState) throws Throwable {
                cancelLoading();
                Orders.OrdersBean orders = payState.getOrders();
                setOrderState(orders);
            }

            @Override
            public void onLoaded(PayState payState, String message) throws Throwable {
                cancelLoading();
                setOrderState(payState.getOrders());
            }

            @Override
            public void onFailure(Throwable t) {
                cancelLoading();
                toast(t);
            }
        });

    }

    private void setOrderState(Orders.OrdersBean orders) {

        // Only a pay status of "1" counts as paid; any other value shows the failure icon, red
        // text and title.
        if (orders.getOrderPayStatus().equals("1")) {
            ivState.setImageResource(R.mipmap.icon_pay_state_success);
            tvState.setText(orders.getOrderMoney() + "元 支付成功");
            tvState.setTextColor(ContextCompat.getColor(this, R.color.green));

            tbTitle.setTitle("支付成功");
        } else {
            ivState.setImageResource(R.mipmap.icon_pay_state_failure);
            tvState.setText(orders.getOrderMoney() + "元 支付失败");
            tvState.setTextColor(ContextCompat.getColor(this, R.color.red));

            tbTitle.setTitle("支付失败");
        }

        // Joins subject values inside full-width brackets; values A, B, C give "（A，B，C）", and no
        // subjects give "（）".
        int size = orders.getOrderSubject().size();
        StringBuilder sb = new StringBuilder();
        sb.append("（");
        for (int i = 0; i < size; i++) {
            Orders.OrdersBean.OrderSubjectBean orderSubjectBean = orders.getOrderSubject().get(i);
            sb.append(orderSubjectBean.getValue());

            // The separator goes only between items, never after the last one.
            if (i < size - 1) {
                sb.append("，");
            }
        }
        sb.append("）");

        tvNo.setText("订单编号：" + orders.getOrderNo());
        tvTime.setText("订单时间：" + orders.getOrderTime());
        tvCombo.setText("订购套餐：" + orders.getOrderProductName() + "（" + orders.getOrderPrice() + "元/" + orders.getOrderUnit() + "）");
        tvGradeSubjct.setText("套餐详情：" + orders.getOrderGradeText() + sb.toString());
        tvOrderState.setText(orders.getOrderStatusText());
        tvPayState.setText(orders.getOrderPayStatusText());


    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy on every destroy, so an order list listening for PayEvent
        // reloads page 0 with the new payment status.
        EventBus.getDefault().post(new PayEvent(true));
        super.onDestroy();
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        startActivityFinish(OrderHistoryActivity.class);
    }
}
