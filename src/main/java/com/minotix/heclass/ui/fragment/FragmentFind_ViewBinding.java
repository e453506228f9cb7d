/*
 * Binds the find tab's teacher list, course list, other-teachers text and all-courses area into
 * the fragment from its root view. Both clickable views send taps to onViewClicked(View), which
 * gets the clicked view to choose an action. unbind clears the four fields and detaches both
 * listeners.
 */
package com.minotix.heclass.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.heclass.R;

public class FragmentFind_ViewBinding implements Unbinder {
  private FragmentFind target;

  private View clickedTvOtherTeacherView;

  private View clickedVAllCourseView;

  /**
   * Takes the fragment's root view as source; there is no window-based constructor here.
   */
  public FragmentFind_ViewBinding(final FragmentFind target, View source) {
    this.target = target;

    View view;
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_other_teacher, "field 'tvOtherTeacher' and method 'onViewClicked'");
    target.tvOtherTeacher = Utils.castView(view, R.id.tv_other_teacher, "field 'tvOtherTeacher'", TextView.class);
    clickedTvOtherTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_all_course, "field 'vAllCourse' and method 'onViewClicked'");
    // The all-courses area is a LinearLayout, so the whole container takes the tap.
    target.vAllCourse = Utils.castView(view, R.id.v_all_course, "field 'vAllCourse'", LinearLayout.class);
    clickedVAllCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentFind target = this.target;
    // Throws on a second call, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
    target.tvOtherTeacher = null;
    target.vAllCourse = null;
    target.rvMain = null;

    // Listeners are removed last, through the saved views, because the fragment fields were nulled
    // above.
    clickedTvOtherTeacherView.setOnClickListener(null);
    clickedTvOtherTeacherView = null;
    clickedVAllCourseView.setOnClickListener(null);
    clickedVAllCourseView = null;
  }
}
