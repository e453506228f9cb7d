/*
 * Gathers typed references to the views of the activity_play layout into one object. These include
 * an EditText, a RecyclerView, a TitleBar and a StandardGSYVideoPlayer. Both inflate overloads
 * build the layout and hand its root to bind, and bind is the only path to the private
 * constructor. bind looks up twelve views in a fixed order and throws as soon as one is missing,
 * so a returned binding never holds a null field. Callers attach getRoot to the screen and then
 * work through the public fields.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCommnet;

  @NonNull
  public final ImageView ivDianzan;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvCommentSubmit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Because this field is typed as StandardGSYVideoPlayer, the view with id video_play must be
   * that class or a subclass; any other view there fails inside bind.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlay;

  /**
   * Only stores the references and does no checking, because bind has already checked each one.
   */
  private ActivityPlayBinding(@NonNull LinearLayout rootView, @NonNull EditText etCommnet,
      @NonNull ImageView ivDianzan, @NonNull ImageView ivTeacher, @NonNull RecyclerView rvMain,
      @NonNull TitleBar tbTitle, @NonNull TextView tvCommentSubmit, @NonNull TextView tvContent,
      @NonNull TextView tvDianzan, @NonNull TextView tvGood, @NonNull TextView tvSee,
      @NonNull TextView tvTeacher, @NonNull StandardGSYVideoPlayer videoPlay) {
    this.rootView = rootView;
    this.etCommnet = etCommnet;
    this.ivDianzan = ivDianzan;
    this.ivTeacher = ivTeacher;
    this.rvMain = rvMain;
    this.tbTitle = tbTitle;
    this.tvCommentSubmit = tvCommentSubmit;
    this.tvContent = tvContent;
    this.tvDianzan = tvDianzan;
    this.tvGood = tvGood;
    this.tvSee = tvSee;
    this.tvTeacher = tvTeacher;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped and the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. parent only shapes the layout parameters, and attaching
    // happens in the addView step below.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // Kept outside the block so that the throw after it can report which lookup failed.
    int id;
    missingId: {
      // If et_commnet is present but iv_dianzan is absent, the block exits at the second check
      // with id equal to R.id.iv_dianzan, and no later lookup runs.
      id = R.id.et_commnet;
      EditText etCommnet = rootView.findViewById(id);
      if (etCommnet == null) {
        break missingId;
      }

      id = R.id.iv_dianzan;
      ImageView ivDianzan = rootView.findViewById(id);
      if (ivDianzan == null) {
        break missingId;
      }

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

      id = R.id.tv_comment_submit;
      TextView tvCommentSubmit = rootView.findViewById(id);
      if (tvCommentSubmit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dianzan;
      TextView tvDianzan = rootView.findViewById(id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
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

      // rootView is cast to LinearLayout, so the layout's outermost element must be one.
      return new ActivityPlayBinding((LinearLayout) rootView, etCommnet, ivDianzan, ivTeacher,
          rvMain, tbTitle, tvCommentSubmit, tvContent, tvDianzan, tvGood, tvSee, tvTeacher,
          videoPlay);
    }
    // Turns the failing id into its resource name so that the message names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
