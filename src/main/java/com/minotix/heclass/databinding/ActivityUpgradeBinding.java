/*
 * Holds the upgrade screen's views: R.layout.activity_upgrade is inflated, and bind collects eight
 * children, a CircleBar, six TextViews and a RelativeLayout, storing them with the LinearLayout
 * root. Callers reach the views through these public final fields; the binding itself sets no text
 * or progress on them.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coder.circlebar.CircleBar;
import com.minotix.heclass.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleBar circleBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBtnInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Typed as RelativeLayout, so the view with id v_start must be a RelativeLayout or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout vStart;

  private ActivityUpgradeBinding(@NonNull LinearLayout rootView, @NonNull CircleBar circleBar,
      @NonNull TextView tvAbout, @NonNull TextView tvBtnInfo, @NonNull TextView tvContent,
      @NonNull TextView tvSpeed, @NonNull TextView tvTitle, @NonNull TextView tvVersionInfo,
      @NonNull RelativeLayout vStart) {
    this.rootView = rootView;
    this.circleBar = circleBar;
    this.tvAbout = tvAbout;
    this.tvBtnInfo = tvBtnInfo;
    this.tvContent = tvContent;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvVersionInfo = tvVersionInfo;
    this.vStart = vStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form, the same as passing a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // With eight sequential checks, id always names the view being looked up at the moment of a
    // break. A layout missing both tv_speed and v_start reports only tv_speed, since the search
    // stops at the fifth check.
    missingId: {
      id = R.id.circle_bar;
      CircleBar circleBar = rootView.findViewById(id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_btn_info;
      TextView tvBtnInfo = rootView.findViewById(id);
      if (tvBtnInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = rootView.findViewById(id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // This is the last check; control reaches the constructor call only if v_start is found.
      id = R.id.v_start;
      RelativeLayout vStart = rootView.findViewById(id);
      if (vStart == null) {
        break missingId;
      }

      // Six TextView arguments come in a row; their order must follow the constructor's
      // parameters.
      return new ActivityUpgradeBinding((LinearLayout) rootView, circleBar, tvAbout, tvBtnInfo,
          tvContent, tvSpeed, tvTitle, tvVersionInfo, vStart);
    }
    // The name lookup happens only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
