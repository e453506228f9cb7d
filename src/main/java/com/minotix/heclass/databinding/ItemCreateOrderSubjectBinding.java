/*
 * Binds the item_create_order_subject layout, whose root is a RelativeLayout rather than a
 * LinearLayout, to a SmoothCheckBox from the app's widget package and an image view. inflate
 * forwards to bind, which looks up cb_box and then iv_subject and throws a NullPointerException
 * naming the first absent id.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;
import com.minotix.heclass.widget.SmoothCheckBox;

public final class ItemCreateOrderSubjectBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox cbBox;

  @NonNull
  public final ImageView ivSubject;

  private ItemCreateOrderSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox cbBox, @NonNull ImageView ivSubject) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.ivSubject = ivSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateOrderSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateOrderSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the item root is returned; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_create_order_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateOrderSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_box;
      // The generic findViewById result is cast to SmoothCheckBox by this assignment, so a view of
      // another class under cb_box raises ClassCastException instead of taking the missing-id
      // path.
      SmoothCheckBox cbBox = rootView.findViewById(id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.iv_subject;
      ImageView ivSubject = rootView.findViewById(id);
      if (ivSubject == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new ItemCreateOrderSubjectBinding((RelativeLayout) rootView, cbBox, ivSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
