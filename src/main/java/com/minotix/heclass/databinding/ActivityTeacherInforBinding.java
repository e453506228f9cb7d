/*
 * Holds the teacher detail screen's views: inflate builds R.layout.activity_teacher_infor, and
 * bind finds seven children by id. These are an ImageView, a RecyclerView, a TitleBar, three
 * TextViews and a StandardGSYVideoPlayer, stored with the LinearLayout root. The fields are public
 * and final, so the set of views is fixed once bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityTeacherInforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTeacher;

  /**
   * The video player is found like any other child view; the binding only holds a reference and
   * does no player setup.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlay;

  private ActivityTeacherInforBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeacher,
      @NonNull RecyclerView rvMain, @NonNull TitleBar tbTitle, @NonNull TextView tvDepart,
      @NonNull TextView tvSubject, @NonNull TextView tvTeacher,
      @NonNull StandardGSYVideoPlayer videoPlay) {
    this.rootView = rootView;
    this.ivTeacher = ivTeacher;
    this.rvMain = rvMain;
    this.tbTitle = tbTitle;
    this.tvDepart = tvDepart;
    this.tvSubject = tvSubject;
    this.tvTeacher = tvTeacher;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the parent only sizes the root; whether to add it is decided by
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_teacher_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherInforBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order iv_teacher, rv_main, tb_title, tv_depart, tv_subject,
    // tv_teacher, video_play. For a layout lacking only tv_subject, the first four succeed, the
    // fifth breaks out, and id still holds R.id.tv_subject for the error.
    missingId: {
      id = R.id.iv_teacher;
      ImageView ivTeacher = rootView.findViewById(id);
      if (ivTeacher == null) {
        break missingId;
      }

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

      id = R.id.tv_depart;
      TextView tvDepart = rootView.findViewById(id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.video_play;
      StandardGSYVideoPlayer videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the three TextViews share a
      // type, so swapping them would still compile.
      return new ActivityTeacherInforBinding((LinearLayout) rootView, ivTeacher, rvMain, tbTitle,
          tvDepart, tvSubject, tvTeacher, videoPlay);
    }
    // Resource name of the first missing view, used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
