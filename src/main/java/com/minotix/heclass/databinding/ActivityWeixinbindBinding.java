/*
 * Holds the views of R.layout.activity_weixinbind: inflate builds the tree, and bind finds a
 * TitleBar and a LinearLayout named vBindWeixin and keeps them with the LinearLayout root, so the
 * caller can reach them through final fields.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public final class ActivityWeixinbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final LinearLayout vBindWeixin;

  private ActivityWeixinbindBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tbTitle,
      @NonNull LinearLayout vBindWeixin) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
    this.vBindWeixin = vBindWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeixinbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeixinbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weixinbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeixinbindBinding bind(@NonNull View rootView) {
    int id;
    // tb_title is checked before v_bind_weixin, so when both are missing the error names tb_title.
    missingId: {
      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.v_bind_weixin;
      LinearLayout vBindWeixin = rootView.findViewById(id);
      if (vBindWeixin == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a root that is not a LinearLayout fails
      // only at this cast.
      return new ActivityWeixinbindBinding((LinearLayout) rootView, tbTitle, vBindWeixin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
