/*
 * Binds the activity_order_history layout by resolving rvMian, a RecyclerView, and tbTitle, a
 * title bar, under a LinearLayout root. Both inflate overloads route the inflated view through
 * bind. bind throws, naming the first missing id, rather than return a partial binding.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public final class ActivityOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMian;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Private, so callers get instances only through inflate or bind, never with unchecked views.
   */
  private ActivityOrderHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMian,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.rvMian = rvMian;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so inflate returns the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run rv_mian, then tb_title. id holds whichever one failed when the block is left.
    missingId: {
      id = R.id.rv_mian;
      RecyclerView rvMian = rootView.findViewById(id);
      if (rvMian == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      return new ActivityOrderHistoryBinding((LinearLayout) rootView, rvMian, tbTitle);
    }
    // Produces a full name such as com.minotix.heclass:id/tb_title for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
