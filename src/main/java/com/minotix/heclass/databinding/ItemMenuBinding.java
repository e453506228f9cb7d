/*
 * Holds the seven views of the item_menu layout: a container, an image, three separators and two
 * text views. Inflation and binding follow one path: inflate builds the tree with the parent's
 * layout params, optionally attaches it, and passes the root to bind. bind checks each id in turn
 * and keeps the id of the current lookup in a local, so a failed lookup leaves behind the id to
 * report. All seven views must be present even if a caller shows only some of them.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id menu_data must be one or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout menuData;

  @NonNull
  public final ImageView menuImage;

  /**
   * The three separators are plain View references, so the layout may use any view class for them.
   */
  @NonNull
  public final View menuSeparator;

  @NonNull
  public final View menuSeparatorBold;

  @NonNull
  public final View menuSeparatorNoImage;

  @NonNull
  public final TextView menuSubtitle;

  @NonNull
  public final TextView menuTitle;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuData,
      @NonNull ImageView menuImage, @NonNull View menuSeparator,
      @NonNull View menuSeparatorBold, @NonNull View menuSeparatorNoImage,
      @NonNull TextView menuSubtitle, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuData = menuData;
    this.menuImage = menuImage;
    this.menuSeparator = menuSeparator;
    this.menuSeparatorBold = menuSeparatorBold;
    this.menuSeparatorNoImage = menuSeparatorNoImage;
    this.menuSubtitle = menuSubtitle;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout's own root, not the parent; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields. For example, if menu_separator_bold is missing,
      // the first three succeed, id is then set to R.id.menu_separator_bold and the break sends
      // that id to the name lookup below.
      id = R.id.menu_data;
      LinearLayout menuData = rootView.findViewById(id);
      if (menuData == null) {
        break missingId;
      }

      id = R.id.menu_image;
      ImageView menuImage = rootView.findViewById(id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_separator;
      View menuSeparator = rootView.findViewById(id);
      if (menuSeparator == null) {
        break missingId;
      }

      id = R.id.menu_separator_bold;
      View menuSeparatorBold = rootView.findViewById(id);
      if (menuSeparatorBold == null) {
        break missingId;
      }

      id = R.id.menu_separator_no_image;
      View menuSeparatorNoImage = rootView.findViewById(id);
      if (menuSeparatorNoImage == null) {
        break missingId;
      }

      id = R.id.menu_subtitle;
      TextView menuSubtitle = rootView.findViewById(id);
      if (menuSubtitle == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      // Every argument has been checked for null above; the root itself must be a LinearLayout for
      // this cast.
      return new ItemMenuBinding((LinearLayout) rootView, menuData, menuImage, menuSeparator,
          menuSeparatorBold, menuSeparatorNoImage, menuSubtitle, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
