/*
 * Binds layout_dot_badge, a LinearLayout root with one required TextView, tv_msg_count. Inflating
 * goes through bind, which finds that TextView and wraps it with the root. If the view is absent,
 * bind throws a NullPointerException carrying its resource name.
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

public final class LayoutDotBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child exposed by this binding; it is always non-null once a binding exists.
   */
  @NonNull
  public final TextView tvMsgCount;

  private LayoutDotBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsgCount) {
    this.rootView = rootView;
    this.tvMsgCount = tvMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDotBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDotBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params unless attachToParent is true, in which case addView
    // needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_dot_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDotBadgeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // With one lookup, a failure here can only mean tv_msg_count is missing from the tree.
      id = R.id.tv_msg_count;
      TextView tvMsgCount = rootView.findViewById(id);
      if (tvMsgCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new LayoutDotBadgeBinding((LinearLayout) rootView, tvMsgCount);
    }
    // The resource name of the failed ID goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
