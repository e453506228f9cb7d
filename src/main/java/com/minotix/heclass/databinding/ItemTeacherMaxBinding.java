/*
 * Binds the item_teacher_max layout, a LinearLayout root with an ImageView and two TextViews under
 * the IDs item_image, item_name and item_other. The inflate overloads build the view tree and pass
 * it to bind. bind checks the three children in order and returns the binding only when all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first one
 * missing.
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

public final class ItemTeacherMaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding uses item_-prefixed IDs rather than the iv_/tv_ IDs of the other item bindings,
   * so it cannot be pointed at those layouts.
   */
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemOther;

  private ItemTeacherMaxBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull TextView itemName, @NonNull TextView itemOther) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemOther = itemOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherMaxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order: item_image, then item_name, then item_other. If more
      // than one is absent, the message reports only the first one in this order.
      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_other;
      TextView itemOther = rootView.findViewById(id);
      if (itemOther == null) {
        break missingId;
      }

      // Every child is known to be non-null here, which keeps the @NonNull fields true.
      return new ItemTeacherMaxBinding((LinearLayout) rootView, itemImage, itemName, itemOther);
    }
    // getResourceName expands the ID kept in id, so the error names the element rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
