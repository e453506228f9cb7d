/*
 * Lists orders, each with product, grade, order date, order number and status texts, plus a
 * horizontal strip of the order's subjects drawn by the nested SubjectAdapter. The validity range
 * appears only for order status "2", and the re-pay button only for pay status "0". Taps on the
 * re-pay button go to the adapter's child-click listener, so the owning screen handles them.
 */
package com.minotix.heclass.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.apibean.Orders;
import com.minotix.heclass.helper.GlideHelper;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<Orders.OrdersBean, BaseViewHolder> {


    /**
     * Used only as the context for each row's subject strip layout manager.
     */
    private Activity activity;

    public OrderAdapter(Activity act, List<Orders.OrdersBean> data) {
        super(R.layout.item_order, data);
        activity = act;
    }

    private static class SubjectAdapter extends BaseQuickAdapter<Orders.OrdersBean.OrderSubjectBean, BaseViewHolder> {
        public SubjectAdapter(List<Orders.OrdersBean.OrderSubjectBean> data) {
            super(R.layout.item_image_title_w, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Orders.OrdersBean.OrderSubjectBean item) {
            helper.setText(R.id.item_title, item.getValue());
            GlideHelper.loadImage(item.getImage(), helper.getView(R.id.item_image));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Orders.OrdersBean item) {

        helper
                .setText(R.id.tv_product_name, item.getOrderProductName())
                .setText(R.id.tv_grade, item.getOrderGradeText())
                .setText(R.id.tv_time, "订单日期：" + item.getOrderTime())
                .setText(R.id.tv_order_no, "订单编号：" + item.getOrderNo())
                .setText(R.id.tv_state, item.getOrderStatusText())
                .setText(R.id.tv_pay_state, item.getOrderPayStatusText());


        switch (item.getOrderStatus()) {
            case "2":
                // The midnight time part is removed from both ends, so a value ending in "
                // 0:00:00" shows just its date part.
                helper.setText(R.id.tv_time_order_start_end, "有效期：" + item.getOrderStart().replaceAll(" 0:00:00", "")
                        + " - " + item.getOrderEnd().replaceAll(" 0:00:00", ""));
                break;
            default:
                // Other statuses clear the text so that a recycled row does not keep an old range.
                helper.setText(R.id.tv_time_order_start_end, "");
                break;
        }

        switch (item.getOrderPayStatus()) {
            case "0":
                helper.getView(R.id.tv_re_pay).setVisibility(View.VISIBLE);
                break;
            default:
                helper.getView(R.id.tv_re_pay).setVisibility(View.GONE);

                break;
        }

        // A fresh layout manager and subject adapter are made on every bind, replacing whatever a
        // recycled row held.
        RecyclerView subjectList = helper.getView(R.id.rv_subject);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        subjectList.setLayoutManager(layoutManager);
        subjectList.setItemAnimator(new DefaultItemAnimator());
        SubjectAdapter subjectAdapter = new SubjectAdapter(item.getOrderSubject());
        subjectList.setAdapter(subjectAdapter);

        // Registers the re-pay button so that its tap reaches the item-child click listener along
        // with this row's position.
        helper.addOnClickListener(R.id.tv_re_pay);
    }
}
