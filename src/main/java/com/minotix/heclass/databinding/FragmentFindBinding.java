/*
 * Inflates or wraps the fragment_find layout, keeping its LinearLayout root and five children: two
 * RecyclerViews, a TitleBar, a TextView and a nested LinearLayout. The inflate overloads create
 * the tree and pass its root to bind, which resolves the children by id one after another and
 * stops at the first that is absent. That id's resource name goes into a NullPointerException; if
 * none is absent, all five go into the private constructor.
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

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final RecyclerView rvTeacher;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvOtherTeacher;

  @NonNull
  public final LinearLayout vAllCourse;

  private FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMain,
      @NonNull RecyclerView rvTeacher, @NonNull TitleBar tbTitle, @NonNull TextView tvOtherTeacher,
      @NonNull LinearLayout vAllCourse) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.rvTeacher = rvTeacher;
    this.tbTitle = tbTitle;
    this.tvOtherTeacher = tvOtherTeacher;
    this.vAllCourse = vAllCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root rather than parent, and bind needs that root.
    // Attaching is done by the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order of lookups decides which id is reported: with rv_main and rv_teacher present but
    // tb_title absent, id is R.id.tb_title at the break.
    missingId: {
      id = R.id.rv_main;
      RecyclerView rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.rv_teacher;
      RecyclerView rvTeacher = rootView.findViewById(id);
      if (rvTeacher == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_teacher;
      TextView tvOtherTeacher = rootView.findViewById(id);
      if (tvOtherTeacher == null) {
        break missingId;
      }

      id = R.id.v_all_course;
      LinearLayout vAllCourse = rootView.findViewById(id);
      if (vAllCourse == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five children resolved; a different root
      // type throws ClassCastException.
      return new FragmentFindBinding((LinearLayout) rootView, rvMain, rvTeacher, tbTitle,
          tvOtherTeacher, vAllCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
