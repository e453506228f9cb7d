/*
 * Collects the views of the activity_register layout: a Button, a SmoothCheckBox from the app's
 * widget package, four EditText fields, a TitleBar and a TextView. Either inflate overload
 * inflates the layout and routes its root through bind. bind resolves the eight views in
 * declaration order and throws on the first one it cannot find. Because bind is the only way to
 * reach the private constructor, every instance has all fields set and the fields never change.
 * The title bar is looked up as tb_register_title, not tb_title as in the other bindings here.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.widget.SmoothCheckBox;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final SmoothCheckBox cbBox;

  @NonNull
  public final EditText etInviterId;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final TitleBar tbRegisterTitle;

  @NonNull
  public final TextView tvAgreement;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull SmoothCheckBox cbBox, @NonNull EditText etInviterId, @NonNull EditText etPassword1,
      @NonNull EditText etPassword2, @NonNull EditText etUser, @NonNull TitleBar tbRegisterTitle,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbBox = cbBox;
    this.etInviterId = etInviterId;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etUser = etUser;
    this.tbRegisterTitle = tbRegisterTitle;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here. parent only provides layout parameters, and attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent true with a null parent ends in a call to addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Updated before each findViewById, so on a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // For a layout with every view but et_password2, the block breaks at the fifth check with id
      // equal to R.id.et_password2, and et_user, tb_register_title and tv_agreement are never
      // looked up.
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_box;
      // The view with id cb_box must be a SmoothCheckBox or a subclass; another view class throws
      // ClassCastException here.
      SmoothCheckBox cbBox = rootView.findViewById(id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.et_inviter_id;
      EditText etInviterId = rootView.findViewById(id);
      if (etInviterId == null) {
        break missingId;
      }

      id = R.id.et_password1;
      EditText etPassword1 = rootView.findViewById(id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = rootView.findViewById(id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.tb_register_title;
      TitleBar tbRegisterTitle = rootView.findViewById(id);
      if (tbRegisterTitle == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnCommit, cbBox, etInviterId,
          etPassword1, etPassword2, etUser, tbRegisterTitle, tvAgreement);
    }
    // The resource name, not the integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
