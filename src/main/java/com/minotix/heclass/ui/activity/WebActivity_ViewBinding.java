/*
 * Binds WebActivity's vContext layout and tbWebTitle title bar by id, using the window's decor
 * view when no root view is given. findRequiredViewAsType fails if a view is missing or has
 * another type. unbind clears both fields and may run only once; a second call throws.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.vContext = Utils.findRequiredViewAsType(source, R.id.v_context, "field 'vContext'", LinearLayout.class);
    target.tbWebTitle = Utils.findRequiredViewAsType(source, R.id.tb_web_title, "field 'tbWebTitle'", TitleBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContext = null;
    target.tbWebTitle = null;
  }
}
