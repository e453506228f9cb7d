/*
 * Wires TeacherInforActivity's seven annotated view fields to views found by id under a source
 * view, and sets them back to null on unbind. The single-argument constructor uses the activity
 * window's decor view as the source. Each lookup requires the view to exist and to have the given
 * type.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class TeacherInforActivity_ViewBinding implements Unbinder {
  private TeacherInforActivity target;

  /**
   * Searches the whole window, so it must be called after the activity's content view is set.
   */
  public TeacherInforActivity_ViewBinding(TeacherInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherInforActivity_ViewBinding(TeacherInforActivity target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when a view is missing or has
    // the wrong type.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", StandardGSYVideoPlayer.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherInforActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer holds the activity.
    this.target = null;

    target.tbTitle = null;
    target.videoPlay = null;
    target.ivTeacher = null;
    target.tvTeacher = null;
    target.tvSubject = null;
    target.tvDepart = null;
    target.rvMain = null;
  }
}
