/*
 * Binds the item_products layout, pairing a custom check box from the app's widget package with a
 * product text view. inflate creates the layout and passes its root to bind, which finds both ids
 * or throws with the name of the first one missing. The binding holds references only; check state
 * lives in the SmoothCheckBox itself.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;
import com.minotix.heclass.widget.SmoothCheckBox;

public final class ItemProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox cbBox;

  @NonNull
  public final TextView tvProducts;

  private ItemProductsBinding(@NonNull LinearLayout rootView, @NonNull SmoothCheckBox cbBox,
      @NonNull TextView tvProducts) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.tvProducts = tvProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; attachToParent true then adds
    // it to a parent that must not be null.
    View root = inflater.inflate(R.layout.item_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_box;
      // The generic findViewById result is cast to SmoothCheckBox at this assignment, so a view
      // with id cb_box of another class throws ClassCastException here.
      SmoothCheckBox cbBox = rootView.findViewById(id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.tv_products;
      TextView tvProducts = rootView.findViewById(id);
      if (tvProducts == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout for the cast.
      return new ItemProductsBinding((LinearLayout) rootView, cbBox, tvProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
