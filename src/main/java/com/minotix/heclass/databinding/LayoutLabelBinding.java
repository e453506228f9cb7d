/*
 * Binds layout_label, whose root is a RelativeLayout rather than a LinearLayout, holding a
 * LinearLayout, an ImageView and a TextView with IDs box_label, img_delete and txt_label. The
 * inflate overloads inflate the layout and pass it to bind. bind checks the three in that order
 * and builds the binding only when all exist. Otherwise it throws a NullPointerException naming
 * the first one missing.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;

public final class LayoutLabelBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns a RelativeLayout, and bind fails with
   * ClassCastException on any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxLabel;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtLabel;

  private LayoutLabelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout boxLabel,
      @NonNull ImageView imgDelete, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.boxLabel = boxLabel;
    this.imgDelete = imgDelete;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the RelativeLayout root; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookups run in the order box_label, img_delete, txt_label, and each sets id before it
      // searches.
      id = R.id.box_label;
      LinearLayout boxLabel = rootView.findViewById(id);
      if (boxLabel == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast enforces the RelativeLayout
      // root.
      return new LayoutLabelBinding((RelativeLayout) rootView, boxLabel, imgDelete, txtLabel);
    }
    // The resource name of the failed ID becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
