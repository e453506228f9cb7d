/*
 * Holds typed references to the views of the activity_pay_state layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required view under that root and throws as soon as one is absent. Only bind
 * calls the private constructor, so every instance carries ten non-null child views plus the
 * LinearLayout root, and none of the references change after construction. Callers place getRoot
 * on screen and use the public fields to fill in or react to individual views.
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

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public final class ActivityPayStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvGradeSubjct;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityPayStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull TitleBar tbTitle, @NonNull TextView tvBtn, @NonNull TextView tvCombo,
      @NonNull TextView tvGradeSubjct, @NonNull TextView tvNo, @NonNull TextView tvOrderState,
      @NonNull TextView tvPayState, @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tbTitle = tbTitle;
    this.tvBtn = tvBtn;
    this.tvCombo = tvCombo;
    this.tvGradeSubjct = tvGradeSubjct;
    this.tvNo = tvNo;
    this.tvOrderState = tvOrderState;
    this.tvPayState = tvPayState;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives LayoutInflater no container to build layout parameters from, so the
    // layout_* attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false, even when attachToParent is true. The parent still supplies
    // layout parameters, and the addView below does the attaching, so root is the inflated layout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_pay_state, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayStateBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still names the view that was not found.
    int id;
    // Lookups run in this fixed order and the first missing view ends the block. For example, if
    // tv_combo and tv_no are both absent, only tv_combo is reported.
    missingId: {
      id = R.id.iv_state;
      // findViewById searches rootView and its descendants. A view with this id but a different
      // class raises ClassCastException at this assignment, not the missing-view error.
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = rootView.findViewById(id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_grade_subjct;
      TextView tvGradeSubjct = rootView.findViewById(id);
      if (tvGradeSubjct == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = rootView.findViewById(id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityPayStateBinding((LinearLayout) rootView, ivState, tbTitle, tvBtn, tvCombo,
          tvGradeSubjct, tvNo, tvOrderState, tvPayState, tvState, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, such as one ending in id/tv_combo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
