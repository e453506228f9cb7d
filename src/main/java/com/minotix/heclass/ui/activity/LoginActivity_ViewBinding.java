/*
 * Wires LoginActivity's view fields to the layout and sends clicks on the commit button, forget
 * link, register link and WeChat icon to onViewClicked. The one-argument constructor searches from
 * the activity window's decor view. Each clickable view is also kept in its own field, so unbind
 * can remove its listener. unbind clears the activity's view references and can run only once.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.heclass.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the next three fields.
   */
  private View clickedCommitView;

  private View clickedForgetView;

  private View clickedRegeditView;

  private View clickedWeixinView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window as the search root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field description if the id is missing or the view
    // has another type.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mPhoneView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPasswordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mCommitView' and method 'onViewClicked'");
    target.mCommitView = Utils.castView(view, R.id.btn_login_commit, "field 'mCommitView'", Button.class);
    clickedCommitView = view;
    // A debouncing listener, so a rapid double tap on commit does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onViewClicked'");
    target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
    clickedForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_regedit, "field 'tvLoginReg' and method 'onViewClicked'");
    target.tvLoginReg = Utils.castView(view, R.id.tv_login_regedit, "field 'tvLoginReg'", TextView.class);
    clickedRegeditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    clickedWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneView = null;
    target.mPasswordView = null;
    target.mCommitView = null;
    target.tvLoginForget = null;
    target.tvLoginReg = null;
    target.ivWeixin = null;

    // Listeners are removed so the views no longer call into an activity that has been unbound.
    clickedCommitView.setOnClickListener(null);
    clickedCommitView = null;
    clickedForgetView.setOnClickListener(null);
    clickedForgetView = null;
    clickedRegeditView.setOnClickListener(null);
    clickedRegeditView = null;
    clickedWeixinView.setOnClickListener(null);
    clickedWeixinView = null;
  }
}
