/*
 * Butter Knife binding for AccountBindActivity. The constructor looks up each annotated view under
 * the source view and assigns it to the activity's fields. It also puts a debouncing click
 * listener on the commit button that calls onViewClicked. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.widget.ClearEditText;

public class AccountBindActivity_ViewBinding implements Unbinder {
  private AccountBindActivity target;

  private View view7f080092;

  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.etBindUser = Utils.findRequiredViewAsType(source, R.id.et_bind_user, "field 'etBindUser'", ClearEditText.class);
    target.etBindPassword = Utils.findRequiredViewAsType(source, R.id.et_bind_password, "field 'etBindPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_commit, "field 'btnBindCommit' and method 'onViewClicked'");
    target.btnBindCommit = Utils.castView(view, R.id.btn_bind_commit, "field 'btnBindCommit'", Button.class);
    // The button is also kept here so that unbind can remove its click listener after the activity
    // field is cleared.
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etBindUserInviterId = Utils.findRequiredViewAsType(source, R.id.et_bind_user_inviter_id, "field 'etBindUserInviterId'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    AccountBindActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.etBindUser = null;
    target.etBindPassword = null;
    target.btnBindCommit = null;
    target.etBindUserInviterId = null;

    view7f080092.setOnClickListener(null);
    view7f080092 = null;
  }
}
