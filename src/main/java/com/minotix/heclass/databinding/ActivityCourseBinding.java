/*
 * Binds the activity_course layout: a MagicIndicator tab strip, a title bar, a LinearLayout filter
 * area and a ViewPager, held as final fields beside the LinearLayout root. inflate builds the tree
 * and hands the root to bind. bind resolves each child by ID and fails with a NullPointerException
 * naming the first one it cannot find, so no binding exists with a null field.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miTabCourse;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final LinearLayout vFilterGrade;

  @NonNull
  public final ViewPager vpCourse;

  private ActivityCourseBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miTabCourse, @NonNull TitleBar tbTitle,
      @NonNull LinearLayout vFilterGrade, @NonNull ViewPager vpCourse) {
    this.rootView = rootView;
    this.miTabCourse = miTabCourse;
    this.tbTitle = tbTitle;
    this.vFilterGrade = vFilterGrade;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attaching, if asked for, happens
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mi_tab_course;
      MagicIndicator miTabCourse = rootView.findViewById(id);
      if (miTabCourse == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.v_filter_grade;
      // v_filter_grade must be a LinearLayout in the layout, because the lookup result is assigned
      // straight to that type.
      LinearLayout vFilterGrade = rootView.findViewById(id);
      if (vFilterGrade == null) {
        break missingId;
      }

      id = R.id.vp_course;
      ViewPager vpCourse = rootView.findViewById(id);
      if (vpCourse == null) {
        break missingId;
      }

      return new ActivityCourseBinding((LinearLayout) rootView, miTabCourse, tbTitle, vFilterGrade,
          vpCourse);
    }
    // Reports the ID that broke the lookup; for example, a layout without vp_course names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
