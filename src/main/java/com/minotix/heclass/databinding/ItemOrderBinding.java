/*
 * Binds the item_order layout, which holds a list view of subjects and eight text views for order
 * details and a repay action. Callers inflate through either inflate overload or call bind on an
 * existing root; both paths finish in bind, which checks the nine ids in order and stops at the
 * first one that is missing. The resulting binding only keeps references; it sets no text, adapter
 * or listener.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvProductName;

  /**
   * A TextView like the others; any click handling on it is not set up here.
   */
  @NonNull
  public final TextView tvRePay;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeOrderStartEnd;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSubject,
      @NonNull TextView tvGrade, @NonNull TextView tvOrderNo, @NonNull TextView tvPayState,
      @NonNull TextView tvProductName, @NonNull TextView tvRePay, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvTimeOrderStartEnd) {
    this.rootView = rootView;
    this.rvSubject = rvSubject;
    this.tvGrade = tvGrade;
    this.tvOrderNo = tvOrderNo;
    this.tvPayState = tvPayState;
    this.tvProductName = tvProductName;
    this.tvRePay = tvRePay;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTimeOrderStartEnd = tvTimeOrderStartEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's root; with attachToParent true a null parent would fail in
    // addView.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Nine lookups run in field order. For example, if only tv_state is missing, the first six
      // succeed, id becomes R.id.tv_state, the break skips tv_time and tv_time_order_start_end,
      // and the exception names tv_state.
      id = R.id.rv_subject;
      RecyclerView rvSubject = rootView.findViewById(id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = rootView.findViewById(id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_re_pay;
      TextView tvRePay = rootView.findViewById(id);
      if (tvRePay == null) {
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

      id = R.id.tv_time_order_start_end;
      TextView tvTimeOrderStartEnd = rootView.findViewById(id);
      if (tvTimeOrderStartEnd == null) {
        break missingId;
      }

      // All nine views were found; the root still has to be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemOrderBinding((LinearLayout) rootView, rvSubject, tvGrade, tvOrderNo,
          tvPayState, tvProductName, tvRePay, tvState, tvTime, tvTimeOrderStartEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
