/*
 * Binds the activity_notice_message layout. inflate creates it, and bind finds a RecyclerView and
 * then a title bar under its LinearLayout root. A binding exists only if both are found; otherwise
 * bind throws, naming the first missing view.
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

public final class ActivityNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityNoticeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMain, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so root is always the layout's own view and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If rv_main is missing, the block exits at once with id set to R.id.rv_main, and tb_title is
    // not looked up.
    missingId: {
      id = R.id.rv_main;
      RecyclerView rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityNoticeMessageBinding((LinearLayout) rootView, rvMain, tbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
