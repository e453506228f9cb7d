/*
 * Binds the upgrade screen's progress circle, speed text, version and content texts, about text,
 * button label and start area into the activity. Taps on the start area go to onViewClicked.
 * unbind clears all seven fields and detaches the listener.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coder.circlebar.CircleBar;
import com.minotix.heclass.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  private View clickedVStartView;

  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.circleBar = Utils.findRequiredViewAsType(source, R.id.circle_bar, "field 'circleBar'", CircleBar.class);
    target.tvBtnInfo = Utils.findRequiredViewAsType(source, R.id.tv_btn_info, "field 'tvBtnInfo'", TextView.class);
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_start, "field 'vStart' and method 'onViewClicked'");
    // The clickable start area is a RelativeLayout container rather than a button.
    target.vStart = Utils.castView(view, R.id.v_start, "field 'vStart'", RelativeLayout.class);
    clickedVStartView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap starts the action only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    // A second unbind throws here rather than touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpeed = null;
    target.circleBar = null;
    target.tvBtnInfo = null;
    target.tvVersionInfo = null;
    target.tvContent = null;
    target.tvAbout = null;
    target.vStart = null;

    // clickedVStartView is still set after target.vStart is nulled, which is why it is kept
    // separately.
    clickedVStartView.setOnClickListener(null);
    clickedVStartView = null;
  }
}
