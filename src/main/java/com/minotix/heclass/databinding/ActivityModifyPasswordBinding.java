/*
 * Binds the activity_modify_password layout by finding a button, two EditText fields and a title
 * bar under a LinearLayout root. inflate produces the view tree, and bind does the lookups in that
 * order, so the binding is built only when all four exist.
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

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Private, so only bind calls it, with arguments bind has already checked for null.
   */
  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etPassword1, @NonNull EditText etPassword2, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, not parent, which
    // keeps bind's LinearLayout cast valid.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the view that was not found. With et_password2 missing, id is
    // R.id.et_password2 and tb_title is never looked up.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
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

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnCommit, etPassword1,
          etPassword2, tbTitle);
    }
    // Turns the failing id into its resource name, so the message reads, for instance, Missing
    // required view with ID: com.minotix.heclass:id/et_password1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
