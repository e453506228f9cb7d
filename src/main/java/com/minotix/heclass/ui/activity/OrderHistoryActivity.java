/*
 * Shows the user's orders as a paged list. Orders are fetched ten per page from the API and
 * appended as the list scrolls. Tapping a row's child view opens the payment web page for that
 * order and remembers its key; on return, PayStateActivity is started with that key and this
 * screen finishes. The `index` field is the page counter shared by the load-more callback, the
 * request and the failure handling: page 0 replaces the list and uses the full-screen loading
 * state, while later pages append and use the adapter footer. A refresh PayEvent resets to page 0
 * and disposes the request last started.
 */
package com.minotix.heclass.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.Orders;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.eventbean.PayEvent;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.ui.adapter.OrderAdapter;
import com.minotix.heclass.xinterface.OnLoadingError;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderHistoryActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnLoadingError {

    /**
     * Only this request code is handled in onActivityResult, and the result code and data are not
     * checked, so any return from the payment page leads to the state page.
     */
    public static final int WEB_RE_PAY_REQUEST_CODE = 0x666;

    @BindView(R.id.rv_mian)
    RecyclerView rvMian;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    private BaseRequest baseRequest;
    /**
     * Disposable of the most recently started request, kept so a refresh can cancel a page still
     * loading.
     */
    private Disposable loading;

    private OrderAdapter orderAdapter;

    /**
     * Key of the order whose pay page was last opened; it stays empty until a row is tapped.
     */
    private String orderKEY = "";

    /**
     * Zero-based page sent as the request index; after two load-more calls it is 2.
     */
    private int index = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the payment page: show the state of the order that was paid
        if (requestCode == WEB_RE_PAY_REQUEST_CODE) {
            // Without a tapped order there is no key to pass on, so nothing is opened and this
            // screen stays.
            if (StringHelper.isNullorEmpty(orderKEY)) {
                return;
            }
            Intent intent = new Intent(this, PayStateActivity.class);
            intent.putExtra("key", orderKEY);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_history;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(CreateOrderActivity.class);
            }
        });
        rvMian.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMian.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Called on every fetch; the null check means the adapter and its listeners are set up once
     * and loaded rows are not thrown away.
     */
    private void initAdapter() {
        if (this.orderAdapter != null) {
            return;
        }
        // Starts with no data; rows arrive only through setNewData or addData.
        this.orderAdapter = new OrderAdapter(this, null);
        this.orderAdapter.bindToRecyclerView(rvMian);
        this.orderAdapter.setEnableLoadMore(true);
        this.orderAdapter.setOnLoadMoreListener(this, rvMian);
        this.orderAdapter.setEmptyView(R.layout.layout_dontdata, rvMian);
        this.orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's bean is looked up by its adapter position.
                Orders.OrdersBean item = (Orders.OrdersBean) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                // Stored before leaving, because onActivityResult needs this key after the web
                // page returns.
                orderKEY = item.getOrderKey();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("data", "https://pay.example/pay.html?order=" + orderKEY);
                intent.putExtra("name", "订单提交中...");
                getActivity().startActivityForResult(intent, WEB_RE_PAY_REQUEST_CODE);

            }
        });
        rvMian.setAdapter(this.orderAdapter);
    }

    @Override
    protected void initData() {
        showLoadingState();
        getOrderHistory();
    }

    private void getOrderHistory() {
        // Only the first page uses the full-screen loading state; later pages show progress in the
        // adapter footer.
        if (index == 0) {
            showLoadingState();
        }
        // Built once and reused, so the page size stays "10" and only the index changes between
        // calls.
        if (baseRequest == null) {
            baseRequest = new BaseRequest();
            baseRequest.setSize("10");
        }
        baseRequest.setIndex(index + "");
        initAdapter();
        Api.post("INC", "14", baseRequest).subscribe(new ApiCall<Orders>(Orders.class) {
            @Override
            public void onDisposable(Disposable d) {
                // Saved so onEvent can cancel this request if a refresh arrives.
                loading = d;
                addDisposable(d);
            }

            @Override
            public void onSuccess(Orders orders) throws Throwable {
                goneLoadingState();
                // Page 0 replaces every row, including after a refresh; any later page is appended
                // after the existing rows.
                if (index == 0) {
                    orderAdapter.setNewData(orders.getOrders());
                } else {
                    orderAdapter.addData(orders.getOrders());
                }
                orderAdapter.loadMoreComplete();
            }

            @Override
            public void onLoaded(Orders orders, String message) throws Throwable {
                goneLoadingState();
                // In this path the list is left unchanged and loadMoreEnd stops the footer from
                // asking for more pages.
                orderAdapter.loadMoreEnd();
            }

            @Override
            public void onFailure(Throwable t) {
                toast(t);
                if (index == 0) {
                    // The error view calls onLoadingErrorReload, which retries with the current
                    // index, still 0.
                    showLoadingStateError(OrderHistoryActivity.this);
                } else {
                    // Rows already loaded stay. The footer switches to its failed state, and its
                    // retry asks for the same page again.
                    index--;
                    orderAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the fetch; the failure path takes it back by one, so a failed page 3
        // leaves index at 2 until retried.
        this.index += 1;
        getOrderHistory();
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent payEvent) {
        if (payEvent == null) {
            return;
        }
        if (payEvent.isRefresh()) {
            // Back to the first page so the whole list is replaced with current data; a later page
            // still loading is dropped, so it cannot take page 0's place.
            this.index = 0;
            if (loading != null) loading.dispose();
            getOrderHistory();
        }
    }

    @Override
    public void onLoadingErrorReload() {
        // The error state is shown only at index 0, so this reload fetches the first page again.
        getOrderHistory();
    }
}
