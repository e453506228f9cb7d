/*
 * Binds the registration form: username, two password fields, inviter id, agreement checkbox,
 * commit button and agreement link. The commit button and the agreement link share
 * onViewClicked(View), which receives the clicked view to tell them apart. unbind first checks for
 * a repeat call, then nulls the seven fields, then detaches both listeners.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.heclass.R;
import com.minotix.heclass.widget.SmoothCheckBox;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The clickable views are kept here because target.btnCommit and target.tvAgreement are nulled
   * before the listeners are removed.
   */
  private View clickedBtnCommitView;

  private View clickedTvAgreementView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // view is reused for both clickable lookups; each listener is attached before view is
    // reassigned.
    View view;
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.etInviterId = Utils.findRequiredViewAsType(source, R.id.et_inviter_id, "field 'etInviterId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    clickedBtnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no click listener from this binding.
    target.cbBox = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cbBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    clickedTvAgreementView = view;
    // The debouncing listener ignores rapid repeat taps on the agreement link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUser = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.etInviterId = null;
    target.btnCommit = null;
    target.cbBox = null;
    target.tvAgreement = null;

    // Removing the listeners frees the activity captured by each one.
    clickedBtnCommitView.setOnClickListener(null);
    clickedBtnCommitView = null;
    clickedTvAgreementView.setOnClickListener(null);
    clickedTvAgreementView = null;
  }
}
