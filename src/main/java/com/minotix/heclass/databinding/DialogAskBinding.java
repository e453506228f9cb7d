/*
 * Inflates or wraps the dialog_ask layout and keeps typed references to its LinearLayout root and
 * seven of its child views. Both inflate overloads end in bind, which looks up each child by id in
 * a fixed order and builds the object only once every lookup succeeds. Otherwise it throws, naming
 * the first id it could not find.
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

public final class DialogAskBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; each child field below was found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askCancel;

  @NonNull
  public final TextView askConfirm;

  @NonNull
  public final TextView askContent;

  @NonNull
  public final ImageView askIcon;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View askIconRight;

  @NonNull
  public final ImageView askIconTop;

  @NonNull
  public final TextView askTitle;

  private DialogAskBinding(@NonNull LinearLayout rootView, @NonNull TextView askCancel,
      @NonNull TextView askConfirm, @NonNull TextView askContent, @NonNull ImageView askIcon,
      @NonNull View askIconRight, @NonNull ImageView askIconTop, @NonNull TextView askTitle) {
    this.rootView = rootView;
    this.askCancel = askCancel;
    this.askConfirm = askConfirm;
    this.askContent = askContent;
    this.askIcon = askIcon;
    this.askIconRight = askIconRight;
    this.askIconTop = askIconTop;
    this.askTitle = askTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // that root is what bind must search; parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_ask, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order: with ask_cancel present but ask_confirm absent, the break leaves
    // id at R.id.ask_confirm.
    missingId: {
      id = R.id.ask_cancel;
      TextView askCancel = rootView.findViewById(id);
      if (askCancel == null) {
        break missingId;
      }

      id = R.id.ask_confirm;
      TextView askConfirm = rootView.findViewById(id);
      if (askConfirm == null) {
        break missingId;
      }

      id = R.id.ask_content;
      TextView askContent = rootView.findViewById(id);
      if (askContent == null) {
        break missingId;
      }

      id = R.id.ask_icon;
      ImageView askIcon = rootView.findViewById(id);
      if (askIcon == null) {
        break missingId;
      }

      id = R.id.ask_icon_right;
      View askIconRight = rootView.findViewById(id);
      if (askIconRight == null) {
        break missingId;
      }

      id = R.id.ask_icon_top;
      ImageView askIconTop = rootView.findViewById(id);
      if (askIconTop == null) {
        break missingId;
      }

      id = R.id.ask_title;
      TextView askTitle = rootView.findViewById(id);
      if (askTitle == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view message.
      return new DialogAskBinding((LinearLayout) rootView, askCancel, askConfirm, askContent,
          askIcon, askIconRight, askIconTop, askTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
