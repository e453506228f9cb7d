/*
 * Holds typed references to the views of the activity_create_order layout, so callers do not look
 * views up themselves. Both inflate overloads inflate that layout and hand its root to bind. bind
 * finds twenty-one required views under the root and passes them, with the root, to the private
 * constructor. An instance therefore exists only when every one of those views was found, and
 * getRoot gives back the LinearLayout root for the caller to display or attach.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyachi.stepview.HorizontalStepView;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.widget.SmoothCheckBox;

public final class ActivityCreateOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, which only bind calls after a null
   * check on every view, so none of these fields is ever null.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SmoothCheckBox ckTime1;

  @NonNull
  public final SmoothCheckBox ckTime12;

  @NonNull
  public final SmoothCheckBox ckTime3;

  @NonNull
  public final SmoothCheckBox ckTime6;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvSelectGrade;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime12;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime6;

  @NonNull
  public final NestedScrollView vScroll;

  @NonNull
  public final LinearLayout vSelectGrade;

  @NonNull
  public final HorizontalStepView vSteps;

  @NonNull
  public final LinearLayout vTime1;

  @NonNull
  public final LinearLayout vTime12;

  @NonNull
  public final LinearLayout vTime3;

  @NonNull
  public final LinearLayout vTime6;

  @NonNull
  public final LinearLayout vTimeControll;

  /**
   * This constructor is private, so instances come only from bind. It stores references and does
   * no lookups or checks of its own.
   */
  private ActivityCreateOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull SmoothCheckBox ckTime1, @NonNull SmoothCheckBox ckTime12,
      @NonNull SmoothCheckBox ckTime3, @NonNull SmoothCheckBox ckTime6,
      @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvSubject,
      @NonNull TitleBar tbTitle, @NonNull TextView tvSelectGrade, @NonNull TextView tvTime1,
      @NonNull TextView tvTime12, @NonNull TextView tvTime3, @NonNull TextView tvTime6,
      @NonNull NestedScrollView vScroll, @NonNull LinearLayout vSelectGrade,
      @NonNull HorizontalStepView vSteps, @NonNull LinearLayout vTime1,
      @NonNull LinearLayout vTime12, @NonNull LinearLayout vTime3, @NonNull LinearLayout vTime6,
      @NonNull LinearLayout vTimeControll) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ckTime1 = ckTime1;
    this.ckTime12 = ckTime12;
    this.ckTime3 = ckTime3;
    this.ckTime6 = ckTime6;
    this.rvProducts = rvProducts;
    this.rvSubject = rvSubject;
    this.tbTitle = tbTitle;
    this.tvSelectGrade = tvSelectGrade;
    this.tvTime1 = tvTime1;
    this.tvTime12 = tvTime12;
    this.tvTime3 = tvTime3;
    this.tvTime6 = tvTime6;
    this.vScroll = vScroll;
    this.vSelectGrade = vSelectGrade;
    this.vSteps = vSteps;
    this.vTime1 = vTime1;
    this.vTime12 = vTime12;
    this.vTime3 = vTime3;
    this.vTime6 = vTime6;
    this.vTimeControll = vTimeControll;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can treat the root as a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the layout's root are not turned into
    // layout params and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The inflater never attaches, because with
    // attaching on it would return the parent instead of the layout's root, and bind's
    // LinearLayout cast needs the root itself.
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each findViewById, so after any break it holds the id of the view that
    // was not found. Lookups run in this fixed order and stop at the first miss, so the views
    // after it are never looked up.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView itself and all its descendants, so views nested at any
      // depth under the root are found.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ck_time_1;
      SmoothCheckBox ckTime1 = rootView.findViewById(id);
      if (ckTime1 == null) {
        break missingId;
      }

      id = R.id.ck_time_12;
      SmoothCheckBox ckTime12 = rootView.findViewById(id);
      if (ckTime12 == null) {
        break missingId;
      }

      id = R.id.ck_time_3;
      SmoothCheckBox ckTime3 = rootView.findViewById(id);
      if (ckTime3 == null) {
        break missingId;
      }

      id = R.id.ck_time_6;
      SmoothCheckBox ckTime6 = rootView.findViewById(id);
      if (ckTime6 == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = rootView.findViewById(id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_grade;
      TextView tvSelectGrade = rootView.findViewById(id);
      if (tvSelectGrade == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_12;
      TextView tvTime12 = rootView.findViewById(id);
      if (tvTime12 == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      TextView tvTime3 = rootView.findViewById(id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_6;
      TextView tvTime6 = rootView.findViewById(id);
      if (tvTime6 == null) {
        break missingId;
      }

      id = R.id.v_scroll;
      NestedScrollView vScroll = rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_select_grade;
      LinearLayout vSelectGrade = rootView.findViewById(id);
      if (vSelectGrade == null) {
        break missingId;
      }

      id = R.id.v_steps;
      HorizontalStepView vSteps = rootView.findViewById(id);
      if (vSteps == null) {
        break missingId;
      }

      id = R.id.v_time_1;
      LinearLayout vTime1 = rootView.findViewById(id);
      if (vTime1 == null) {
        break missingId;
      }

      id = R.id.v_time_12;
      LinearLayout vTime12 = rootView.findViewById(id);
      if (vTime12 == null) {
        break missingId;
      }

      id = R.id.v_time_3;
      LinearLayout vTime3 = rootView.findViewById(id);
      if (vTime3 == null) {
        break missingId;
      }

      id = R.id.v_time_6;
      LinearLayout vTime6 = rootView.findViewById(id);
      if (vTime6 == null) {
        break missingId;
      }

      // This is the last lookup. A miss here means the twenty views before it were all found.
      id = R.id.v_time_controll;
      LinearLayout vTimeControll = rootView.findViewById(id);
      if (vTimeControll == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws ClassCastException if
      // bind was given a view that is not a LinearLayout.
      return new ActivityCreateOrderBinding((LinearLayout) rootView, btnSubmit, ckTime1, ckTime12,
          ckTime3, ckTime6, rvProducts, rvSubject, tbTitle, tvSelectGrade, tvTime1, tvTime12, tvTime3,
          tvTime6, vScroll, vSelectGrade, vSteps, vTime1, vTime12, vTime3, vTime6, vTimeControll);
    }
    // Turns the numeric id into its full resource name, for example
    // com.minotix.heclass:id/ck_time_12 when that check box is absent, so the exception message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
