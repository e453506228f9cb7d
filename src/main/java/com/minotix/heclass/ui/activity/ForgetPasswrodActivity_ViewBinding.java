/*
 * Binds the two input fields and commit button of ForgetPasswrodActivity and sends commit clicks
 * to its no-argument onViewClicked; unbind clears the fields and the click listener.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.heclass.R;

public class ForgetPasswrodActivity_ViewBinding implements Unbinder {
  private ForgetPasswrodActivity target;

  private View clickedBtnCommitView;

  public ForgetPasswrodActivity_ViewBinding(ForgetPasswrodActivity target) {
    // Roots the search at the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswrodActivity_ViewBinding(final ForgetPasswrodActivity target, View source) {
    this.target = target;

    View view;
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Kept so unbind can still detach the listener once btnCommit has been nulled.
    clickedBtnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswrodActivity target = this.target;
    // Throws on a repeated unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUser = null;
    target.etPassword = null;
    target.btnCommit = null;

    clickedBtnCommitView.setOnClickListener(null);
    clickedBtnCommitView = null;
  }
}
