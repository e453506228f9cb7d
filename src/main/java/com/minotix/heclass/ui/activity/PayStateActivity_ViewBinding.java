/*
 * Binds the payment result screen's text views, state image, title bar and action button into the
 * activity, and sends button clicks to onViewClicked. Lookups run in order and stop at the first
 * missing id with an exception. unbind reverses the work and detaches the listener.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public class PayStateActivity_ViewBinding implements Unbinder {
  private PayStateActivity target;

  /**
   * Holds the action button separately from target.tvBtn because target is nulled on unbind, but
   * the listener still has to be removed.
   */
  private View clickedTvBtnView;

  public PayStateActivity_ViewBinding(PayStateActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public PayStateActivity_ViewBinding(final PayStateActivity target, View source) {
    this.target = target;

    View view;
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tvCombo'", TextView.class);
    target.tvGradeSubjct = Utils.findRequiredViewAsType(source, R.id.tv_grade_subjct, "field 'tvGradeSubjct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    clickedTvBtnView = view;
    // Taps that arrive in quick succession are ignored, so a double tap on the button acts only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
  }

  @Override
  public void unbind() {
    PayStateActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvTime = null;
    target.tvOrderState = null;
    target.tvPayState = null;
    target.ivState = null;
    target.tvState = null;
    target.tvCombo = null;
    target.tvGradeSubjct = null;
    target.tvBtn = null;
    target.tbTitle = null;

    // Removing the listener drops the reference to the activity that it holds through the captured
    // target.
    clickedTvBtnView.setOnClickListener(null);
    clickedTvBtnView = null;
  }
}
