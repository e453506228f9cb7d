/*
 * Holds typed references to the views of the fragment_person layout, built either by inflating
 * that layout or by binding a root that is already inflated. Both inflate overloads end in bind,
 * which looks up six child views by id inside the root and passes them, with the root, to the
 * private constructor, so any instance that exists has every field set. A root lacking one of the
 * ids makes bind throw instead of returning a partial binding.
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

public final class FragmentPersonBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUserphone;

  @NonNull
  public final LinearLayout vHeader;

  private FragmentPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUser,
      @NonNull RecyclerView rvMain, @NonNull TitleBar titleBar, @NonNull TextView tvUsername,
      @NonNull TextView tvUserphone, @NonNull LinearLayout vHeader) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.rvMain = rvMain;
    this.titleBar = titleBar;
    this.tvUsername = tvUsername;
    this.tvUserphone = tvUserphone;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root's layout_ attributes have no parent LayoutParams to
   * resolve against, and nothing is attached.
   */
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root take LayoutParams
    // suited to the parent's type, while inflate still returns the layout root rather than the
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a lookup returns null and breaks out of this labeled
    // block, id still names the view that was missing; lookups run in a fixed order and only the
    // first missing id is reported.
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

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_userphone;
      TextView tvUserphone = rootView.findViewById(id);
      if (tvUserphone == null) {
        break missingId;
      }

      id = R.id.v_header;
      LinearLayout vHeader = rootView.findViewById(id);
      if (vHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new FragmentPersonBinding((LinearLayout) rootView, ivUser, rvMain, titleBar,
          tvUsername, tvUserphone, vHeader);
    }
    // getResourceName yields the full name of the id, so a missing tv_userphone, for example,
    // produces a message ending in id/tv_userphone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
