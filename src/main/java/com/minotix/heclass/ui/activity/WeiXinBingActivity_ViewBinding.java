/*
 * Wires WeiXinBingActivity's title bar and bind view by id. Taps on the bind view reach
 * onViewClicked through a DebouncingOnClickListener, which drops repeated taps that arrive before
 * the previous one is handled. The bound view is kept so unbind can remove its click listener.
 * unbind may run only once and throws on a second call.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public class WeiXinBingActivity_ViewBinding implements Unbinder {
  private WeiXinBingActivity target;

  private View vBindWeixinView;

  @UiThread
  public WeiXinBingActivity_ViewBinding(WeiXinBingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinBingActivity_ViewBinding(final WeiXinBingActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    View view = Utils.findRequiredView(source, R.id.v_bind_weixin, "field 'vBindWeixin' and method 'onViewClicked'");
    target.vBindWeixin = Utils.castView(view, R.id.v_bind_weixin, "field 'vBindWeixin'", LinearLayout.class);
    // Kept separately because unbind clears the target's field but must still detach the listener
    // afterwards.
    vBindWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeiXinBingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.vBindWeixin = null;

    vBindWeixinView.setOnClickListener(null);
    vBindWeixinView = null;
  }
}
