/*
 * Holds the views of R.layout.activity_web: bind finds a TitleBar under tb_web_title and a
 * LinearLayout under v_context and keeps them with the root. The root and vContext are both
 * LinearLayouts but are separate views, the root taken by cast and vContext found by id.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbWebTitle;

  @NonNull
  public final LinearLayout vContext;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tbWebTitle,
      @NonNull LinearLayout vContext) {
    this.rootView = rootView;
    this.tbWebTitle = tbWebTitle;
    this.vContext = vContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then calls addView, which needs the parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up as tb_web_title; a layout with no view under that id fails here
    // before v_context is searched.
    missingId: {
      id = R.id.tb_web_title;
      TitleBar tbWebTitle = rootView.findViewById(id);
      if (tbWebTitle == null) {
        break missingId;
      }

      id = R.id.v_context;
      LinearLayout vContext = rootView.findViewById(id);
      if (vContext == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it may carry any id while vContext must sit somewhere
      // inside it or be the root itself.
      return new ActivityWebBinding((LinearLayout) rootView, tbWebTitle, vContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
