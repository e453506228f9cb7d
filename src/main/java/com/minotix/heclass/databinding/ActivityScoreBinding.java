/*
 * Wraps activity_score, exposing a TitleBar and a single TextView, tv_jifen, beside the
 * LinearLayout root. inflate builds the layout and passes the root to bind. bind checks tb_title
 * and then tv_jifen and throws NullPointerException naming the first one absent.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public final class ActivityScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvJifen;

  private ActivityScoreBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tbTitle,
      @NonNull TextView tvJifen) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
    this.tvJifen = tvJifen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout parameters only. The addView below attaches the root, and a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tb_title is looked up first, so when both views are missing only tb_title is reported.
      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = rootView.findViewById(id);
      if (tvJifen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityScoreBinding((LinearLayout) rootView, tbTitle, tvJifen);
    }
    // getResourceName gives a readable package:id/entry name for the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
