/*
 * Binds the activity_forget layout. inflate builds the view tree, and bind resolves a commit
 * button, two EditText fields and a title bar under its LinearLayout root, in that order. A
 * binding is created only once all four are found; otherwise bind throws, naming the first one
 * missing.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Only bind calls this, after confirming each view is non-null, so the public fields never hold
   * null.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etPassword, @NonNull EditText etUser, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Inflation never attaches, so root is the layout's
    // own LinearLayout rather than the parent, which bind's cast relies on.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the missing view. For example, if et_user is absent, btn_commit and
    // et_password were found, id is R.id.et_user, and tb_title is never looked up.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityForgetBinding((LinearLayout) rootView, btnCommit, etPassword, etUser,
          tbTitle);
    }
    // getResourceName yields the full name, such as com.minotix.heclass:id/et_user. It throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
