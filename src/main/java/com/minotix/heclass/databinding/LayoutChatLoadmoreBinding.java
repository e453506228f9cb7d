/*
 * Binds layout_chat_loadmore, a LinearLayout root with no exposed children, so the binding holds
 * only that root. Inflation creates the view, optionally adds it to a parent, and passes it to
 * bind, which rejects null and casts it.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;

public final class LayoutChatLoadmoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is the binding's only state, set once here.
   */
  private LayoutChatLoadmoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params here; it is attached by addView only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.layout_chat_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatLoadmoreBinding bind(@NonNull View rootView) {
    // A null root fails here with the argument name, rather than as a ClassCastException or a
    // later error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made; the only requirement is that the root is a LinearLayout.
    return new LayoutChatLoadmoreBinding((LinearLayout) rootView);
  }
}
