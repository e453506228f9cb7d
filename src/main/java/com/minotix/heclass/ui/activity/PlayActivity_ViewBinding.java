/*
 * Binds the playback screen's title bar, video player, comment input, teacher info, like controls
 * and list into the activity. Two views, the comment submit text and the like icon, send clicks to
 * the same onViewClicked(View). That handler receives the clicked view, so it can tell the two
 * apart. unbind nulls every bound field and detaches both listeners.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * Both clickable views are kept apart from the activity fields, so unbind can still reach them
   * after target is cleared.
   */
  private View clickedIvDianzanView;

  private View clickedTvCommentSubmitView;

  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", StandardGSYVideoPlayer.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.etCommnet = Utils.findRequiredViewAsType(source, R.id.et_commnet, "field 'etCommnet'", EditText.class);
    // A plain lookup followed by castView keeps the untyped view for attaching the listener; the
    // description names both the field and the method for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_comment_submit, "field 'tvCommentSubmit' and method 'onViewClicked'");
    target.tvCommentSubmit = Utils.castView(view, R.id.tv_comment_submit, "field 'tvCommentSubmit'", TextView.class);
    clickedTvCommentSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the handler can tell the submit text from the like
        // icon by its id.
        target.onViewClicked(p0);
      }
    });
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dianzan, "field 'ivDianzan' and method 'onViewClicked'");
    target.ivDianzan = Utils.castView(view, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    clickedIvDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the submit text; the view argument is what distinguishes the two.
        target.onViewClicked(p0);
      }
    });
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call fail the null check.
    this.target = null;

    target.tbTitle = null;
    target.videoPlay = null;
    target.rvMain = null;
    target.etCommnet = null;
    target.tvCommentSubmit = null;
    target.ivTeacher = null;
    target.tvTeacher = null;
    target.tvSee = null;
    target.ivDianzan = null;
    target.tvDianzan = null;
    target.tvContent = null;
    target.tvGood = null;

    // Each clickable view has its own listener capturing the activity, so both must be detached to
    // release it.
    clickedIvDianzanView.setOnClickListener(null);
    clickedIvDianzanView = null;
    clickedTvCommentSubmitView.setOnClickListener(null);
    clickedTvCommentSubmitView = null;
  }
}
