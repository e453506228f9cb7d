/*
 * Holds the views of R.layout.activity_userinfor: inflate builds the tree, and bind finds an
 * ImageView, a RecyclerView, a TitleBar and a TextView by id, keeping them beside the LinearLayout
 * root. All four must be present for bind to return.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public final class ActivityUserinforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvUsername;

  private ActivityUserinforBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUser,
      @NonNull RecyclerView rvMain, @NonNull TitleBar tbTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.rvMain = rvMain;
    this.tbTitle = tbTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinforBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params at this step; adding the
    // root happens in the next branch.
    View root = inflater.inflate(R.layout.activity_userinfor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinforBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_user, rv_main, tb_title, tv_username; a layout without iv_user fails on the
    // first check and never searches for the other three.
    missingId: {
      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ActivityUserinforBinding((LinearLayout) rootView, ivUser, rvMain, tbTitle,
          tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
