/*
 * Binds layout_loading using the same structure and IDs as the full-loading binding: the
 * LinearLayout root serves as vLayoutLoading, and v_loading_error and v_loading_now are required
 * LinearLayout children. The inflate overloads inflate the layout and pass the root to bind. bind
 * returns the binding when both children are found, or throws a NullPointerException naming the
 * missing one.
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

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; both this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout vLayoutLoading;

  @NonNull
  public final LinearLayout vLoadingError;

  @NonNull
  public final LinearLayout vLoadingNow;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vLayoutLoading, @NonNull LinearLayout vLoadingError,
      @NonNull LinearLayout vLoadingNow) {
    this.rootView = rootView;
    this.vLayoutLoading = vLayoutLoading;
    this.vLoadingError = vLoadingError;
    this.vLoadingNow = vLoadingNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the full-loading binding; a true attachToParent still
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast happens before any ID is recorded, so a wrong root type throws ClassCastException
      // rather than the missing-ID error.
      LinearLayout vLayoutLoading = (LinearLayout) rootView;

      id = R.id.v_loading_error;
      LinearLayout vLoadingError = rootView.findViewById(id);
      if (vLoadingError == null) {
        break missingId;
      }

      id = R.id.v_loading_now;
      LinearLayout vLoadingNow = rootView.findViewById(id);
      if (vLoadingNow == null) {
        break missingId;
      }

      // The root is passed both as rootView and as vLayoutLoading.
      return new LayoutLoadingBinding((LinearLayout) rootView, vLayoutLoading, vLoadingError,
          vLoadingNow);
    }
    // id holds v_loading_error or v_loading_now, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
