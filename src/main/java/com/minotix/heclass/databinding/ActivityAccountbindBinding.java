/*
 * Binds the activity_accountbind layout, which holds a commit button, three ClearEditText fields
 * and a title bar. Both inflate overloads end in bind, which finds each child by ID in the same
 * order as the fields. It builds the binding only once all five are found, and the first one
 * absent raises a NullPointerException carrying its resource name.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.widget.ClearEditText;

public final class ActivityAccountbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindCommit;

  @NonNull
  public final ClearEditText etBindPassword;

  @NonNull
  public final ClearEditText etBindUser;

  @NonNull
  public final ClearEditText etBindUserInviterId;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityAccountbindBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBindCommit, @NonNull ClearEditText etBindPassword,
      @NonNull ClearEditText etBindUser, @NonNull ClearEditText etBindUserInviterId,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.btnBindCommit = btnBindCommit;
    this.etBindPassword = etBindPassword;
    this.etBindUser = etBindUser;
    this.etBindUserInviterId = etBindUserInviterId;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root. The parent, when
    // given, shapes the layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_accountbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountbindBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_bind_commit;
      Button btnBindCommit = rootView.findViewById(id);
      if (btnBindCommit == null) {
        break missingId;
      }

      id = R.id.et_bind_password;
      ClearEditText etBindPassword = rootView.findViewById(id);
      if (etBindPassword == null) {
        break missingId;
      }

      id = R.id.et_bind_user;
      ClearEditText etBindUser = rootView.findViewById(id);
      if (etBindUser == null) {
        break missingId;
      }

      id = R.id.et_bind_user_inviter_id;
      ClearEditText etBindUserInviterId = rootView.findViewById(id);
      if (etBindUserInviterId == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityAccountbindBinding((LinearLayout) rootView, btnBindCommit,
          etBindPassword, etBindUser, etBindUserInviterId, tbTitle);
    }
    // id still holds the ID of the failed lookup, since each step sets it before calling
    // findViewById. getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
