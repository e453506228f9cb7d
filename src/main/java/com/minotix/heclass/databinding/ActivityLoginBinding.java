/*
 * Binds the activity_login layout: seven views under a LinearLayout root, namely a button, two
 * ClearEditText fields, two ImageViews and two TextViews. bind resolves them in a fixed order.
 * Both inflate overloads end in bind, so a binding either holds all seven views or is never made.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;
import com.minotix.heclass.widget.ClearEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginCommit;

  @NonNull
  public final ClearEditText etLoginPassword;

  @NonNull
  public final ClearEditText etLoginPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final TextView tvLoginForget;

  @NonNull
  public final TextView tvLoginRegedit;

  /**
   * Reached only from bind, so each argument has already been checked against null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginCommit,
      @NonNull ClearEditText etLoginPassword, @NonNull ClearEditText etLoginPhone,
      @NonNull ImageView ivLogo, @NonNull ImageView ivWeixin, @NonNull TextView tvLoginForget,
      @NonNull TextView tvLoginRegedit) {
    this.rootView = rootView;
    this.btnLoginCommit = btnLoginCommit;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.ivLogo = ivLogo;
    this.ivWeixin = ivWeixin;
    this.tvLoginForget = tvLoginForget;
    this.tvLoginRegedit = tvLoginRegedit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own view rather than parent.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break leaves id at the failing view. For
    // example, if only iv_weixin is missing, the first four lookups succeed and id is
    // R.id.iv_weixin when the block ends.
    missingId: {
      id = R.id.btn_login_commit;
      Button btnLoginCommit = rootView.findViewById(id);
      if (btnLoginCommit == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      ClearEditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      ClearEditText etLoginPhone = rootView.findViewById(id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.tv_login_forget;
      TextView tvLoginForget = rootView.findViewById(id);
      if (tvLoginForget == null) {
        break missingId;
      }

      id = R.id.tv_login_regedit;
      TextView tvLoginRegedit = rootView.findViewById(id);
      if (tvLoginRegedit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLoginCommit, etLoginPassword,
          etLoginPhone, ivLogo, ivWeixin, tvLoginForget, tvLoginRegedit);
    }
    // Resolves the id into a name such as com.minotix.heclass:id/tv_login_regedit for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
