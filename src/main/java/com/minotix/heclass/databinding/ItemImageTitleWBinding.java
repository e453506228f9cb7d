/*
 * Binds the item_image_title_w layout, whose two required ids, item_image and item_title, are the
 * same ones used by the item_image_title binding. Which layout is inflated differs, but bind only
 * checks ids and the root type, so either class accepts any LinearLayout root that contains both
 * ids. Callers get the views through the public fields and the root through getRoot.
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

public final class ItemImageTitleWBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  private ItemImageTitleWBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTitleWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTitleWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is kept as the result; the parent, when given, only lends its layout
    // params unless attachToParent asks for it to be added as well.
    View root = inflater.inflate(R.layout.item_image_title_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTitleWBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The image is checked before the title; this order only matters when both are missing,
      // since then the message names item_image.
      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes both lookups and then fails on this cast with
      // ClassCastException.
      return new ItemImageTitleWBinding((LinearLayout) rootView, itemImage, itemTitle);
    }
    // The name lookup runs only after a view was not found. The message gets the full resource
    // name, such as "com.minotix.heclass:id/item_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
