/*
 * Binds the item_purchased layout to two image views and five text views, covering an item image,
 * a teacher image and text fields for title, content, teacher and two counts or labels. Both
 * inflate overloads build the tree and call bind, which checks the seven ids in field order and
 * throws at the first one that finds no view. Once built, the binding is immutable: every field is
 * final and set only in the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;

public final class ItemPurchasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  private ItemPurchasedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivTeacher, @NonNull TextView tvContent, @NonNull TextView tvGood,
      @NonNull TextView tvSee, @NonNull TextView tvTeacher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTeacher = ivTeacher;
    this.tvContent = tvContent;
    this.tvGood = tvGood;
    this.tvSee = tvSee;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens below when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Both images are checked before any text. For example, if iv_teacher and tv_title are both
      // missing, id is R.id.iv_teacher at the break, so the exception names iv_teacher and
      // tv_title is never looked up.
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = rootView.findViewById(id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new ItemPurchasedBinding((LinearLayout) rootView, ivImage, ivTeacher, tvContent, tvGood,
          tvSee, tvTeacher, tvTitle);
    }
    // Reached only on failure. Turns the id into a name such as "com.minotix.heclass:id/tv_title"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
