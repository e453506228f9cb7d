/*
 * Binds CreateOrderActivity's views by id into its fields and sends clicks on six of them to its
 * onViewClicked; unbind undoes both. The constructor must run after the activity's layout is set,
 * because every lookup is required and throws if its id is missing. The six clickable views are
 * also kept here, so that unbind can detach their listeners after the activity's fields are
 * cleared. unbind may be called only once.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyachi.stepview.HorizontalStepView;
import com.minotix.heclass.R;
import com.minotix.heclass.widget.SmoothCheckBox;

public class CreateOrderActivity_ViewBinding implements Unbinder {
    private CreateOrderActivity target;

    /**
     * These hold the clickable views independently of the activity's fields, so unbind can still
     * reach them after nulling those fields.
     */
    private View viewSelectGrade;
    private View viewTime1;
    private View viewTime3;
    private View viewTime6;
    private View viewTime12;
    private View viewSubmit;

    /**
     * Binds against the window's decor view, so the whole activity layout is searched.
     */
    public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
        this.target = target;

        target.vSteps = Utils.findRequiredViewAsType(source, R.id.v_steps, "field 'vSteps'", HorizontalStepView.class);
        target.tvSelectGrade = Utils.findRequiredViewAsType(source, R.id.tv_select_grade, "field 'tvSelectGrade'", TextView.class);
        View view;
        // For clickable views the untyped view is fetched first, then cast into the field. The
        // same reference is kept locally and given the click listener.
        view = Utils.findRequiredView(source, R.id.v_select_grade, "field 'vSelectGrade' and method 'onViewClicked'");
        target.vSelectGrade = Utils.castView(view, R.id.v_select_grade, "field 'vSelectGrade'", LinearLayout.class);
        viewSelectGrade = view;
        // ButterKnife's debouncing listener ignores a click that arrives too soon after the
        // previous one. All six listeners forward to the same onViewClicked, which switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
        target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
        target.ckTime1 = Utils.findRequiredViewAsType(source, R.id.ck_time_1, "field 'ckTime1'", SmoothCheckBox.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_time_1, "field 'vTime1' and method 'onViewClicked'");
        target.vTime1 = Utils.castView(view, R.id.v_time_1, "field 'vTime1'", LinearLayout.class);
        viewTime1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ckTime3 = Utils.findRequiredViewAsType(source, R.id.ck_time_3, "field 'ckTime3'", SmoothCheckBox.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tvTime3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_time_3, "field 'vTime3' and method 'onViewClicked'");
        target.vTime3 = Utils.castView(view, R.id.v_time_3, "field 'vTime3'", LinearLayout.class);
        viewTime3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ckTime6 = Utils.findRequiredViewAsType(source, R.id.ck_time_6, "field 'ckTime6'", SmoothCheckBox.class);
        target.tvTime6 = Utils.findRequiredViewAsType(source, R.id.tv_time_6, "field 'tvTime6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_time_6, "field 'vTime6' and method 'onViewClicked'");
        target.vTime6 = Utils.castView(view, R.id.v_time_6, "field 'vTime6'", LinearLayout.class);
        viewTime6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ckTime12 = Utils.findRequiredViewAsType(source, R.id.ck_time_12, "field 'ckTime12'", SmoothCheckBox.class);
        target.tvTime12 = Utils.findRequiredViewAsType(source, R.id.tv_time_12, "field 'tvTime12'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_time_12, "field 'vTime12' and method 'onViewClicked'");
        target.vTime12 = Utils.castView(view, R.id.v_time_12, "field 'vTime12'", LinearLayout.class);
        viewTime12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTimeControll = Utils.findRequiredViewAsType(source, R.id.v_time_controll, "field 'vTimeControll'", LinearLayout.class);
        target.vScroll = Utils.findRequiredViewAsType(source, R.id.v_scroll, "field 'vScroll'", NestedScrollView.class);
        // The submit button is debounced like the others, which keeps a quick double tap from
        // reaching submitOrder twice.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // The target is read and cleared first, so a second unbind finds null and throws.
        CreateOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vSteps = null;
        target.tvSelectGrade = null;
        target.vSelectGrade = null;
        target.rvProducts = null;
        target.rvSubject = null;
        target.ckTime1 = null;
        target.tvTime1 = null;
        target.vTime1 = null;
        target.ckTime3 = null;
        target.tvTime3 = null;
        target.vTime3 = null;
        target.ckTime6 = null;
        target.tvTime6 = null;
        target.vTime6 = null;
        target.ckTime12 = null;
        target.tvTime12 = null;
        target.vTime12 = null;
        target.vTimeControll = null;
        target.vScroll = null;
        target.btnSubmit = null;

        // Removing each listener drops the view's reference to the activity captured in the
        // anonymous listener, before the local reference is cleared.
        viewSelectGrade.setOnClickListener(null);
        viewSelectGrade = null;
        viewTime1.setOnClickListener(null);
        viewTime1 = null;
        viewTime3.setOnClickListener(null);
        viewTime3 = null;
        viewTime6.setOnClickListener(null);
        viewTime6 = null;
        viewTime12.setOnClickListener(null);
        viewTime12 = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }


}
