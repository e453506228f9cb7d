/*
 * Connects FragmentMain to its inflated layout: the constructor finds each required view by id and
 * stores it in the fragment's package-visible fields. For the six clickable views it also attaches
 * a debouncing listener that forwards to onViewClicked. Those six views are kept here so that
 * unbind, after nulling every fragment field, can detach their listeners. A binding works once
 * only: unbind throws after the target has been cleared.
 */
package com.minotix.heclass.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.heclass.R;
import com.minotix.heclass.widget.recyclerbanner.BannerLayout;

public class FragmentMain_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FragmentMain target;

  /**
   * These view references are held only so unbind can remove their click listeners.
   */
  private View searchClickView;
  private View btnOrderClickView;
  private View tvSignClickView;
  private View vSignClickView;
  private View vOrderTitleClickView;
  private View vRecommenTitleClickView;

  public FragmentMain_ViewBinding(final FragmentMain target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing from the
    // layout or the view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.t_test_title, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearchView' and method 'onViewClicked'");
    target.mSearchView = Utils.castView(view, R.id.tv_search, "field 'mSearchView'", TextView.class);
    searchClickView = view;
    // Butter Knife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only assigned to fields and need no entry for unbind.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", BannerLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.rvRecommen = Utils.findRequiredViewAsType(source, R.id.rv_recommen, "field 'rvRecommen'", RecyclerView.class);
    target.ivOrdre = Utils.findRequiredViewAsType(source, R.id.iv_ordre, "field 'ivOrdre'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vOrder = Utils.findRequiredViewAsType(source, R.id.v_order, "field 'vOrder'", LinearLayout.class);
    target.tvNowSign = Utils.findRequiredViewAsType(source, R.id.tv_now_sign, "field 'tvNowSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_sign is cast to LinearLayout, matching the field type in FragmentMain.
    view = Utils.findRequiredView(source, R.id.v_sign, "field 'vSign' and method 'onViewClicked'");
    target.vSign = Utils.castView(view, R.id.v_sign, "field 'vSign'", LinearLayout.class);
    vSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_order_title, "field 'vOrderTitle' and method 'onViewClicked'");
    target.vOrderTitle = Utils.castView(view, R.id.v_order_title, "field 'vOrderTitle'", LinearLayout.class);
    vOrderTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_recommen_title, "field 'vRecommenTitle' and method 'onViewClicked'");
    target.vRecommenTitle = Utils.castView(view, R.id.v_recommen_title, "field 'vRecommenTitle'", LinearLayout.class);
    vRecommenTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMain target = this.target;
    // Precondition: the binding must still be live, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call takes the failure path above.
    this.target = null;

    target.mToolbar = null;
    target.mSearchView = null;
    target.xbanner = null;
    target.rvOrder = null;
    target.rvRecommen = null;
    target.ivOrdre = null;
    target.tvOrder = null;
    target.btnOrder = null;
    target.vOrder = null;
    target.tvNowSign = null;
    target.tvSign = null;
    target.vSign = null;
    target.vOrderTitle = null;
    target.vRecommenTitle = null;

    // Listeners are removed so these views no longer call into the fragment once it is unbound.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    btnOrderClickView.setOnClickListener(null);
    btnOrderClickView = null;
    tvSignClickView.setOnClickListener(null);
    tvSignClickView = null;
    vSignClickView.setOnClickListener(null);
    vSignClickView = null;
    vOrderTitleClickView.setOnClickListener(null);
    vOrderTitleClickView = null;
    vRecommenTitleClickView.setOnClickListener(null);
    vRecommenTitleClickView = null;
  }
}
