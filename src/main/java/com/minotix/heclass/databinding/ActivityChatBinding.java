/*
 * Binds the activity_chat layout, whose root is a LinearLayout holding a chat input, a
 * RecyclerView, a title bar, an ImageView and a submit TextView. inflate creates the view tree and
 * passes its root to bind. bind resolves every child by ID and returns a binding that holds them
 * as final fields, or throws a NullPointerException naming the first ID not found.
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

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final ImageView tvOther;

  @NonNull
  public final TextView tvSubmit;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull EditText etChat,
      @NonNull RecyclerView rvMain, @NonNull TitleBar tbTitle, @NonNull ImageView tvOther,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etChat = etChat;
    this.rvMain = rvMain;
    this.tbTitle = tbTitle;
    this.tvOther = tvOther;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, or addView throws. Adding after inflating keeps root as the
      // inflated layout rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_chat;
      EditText etChat = rootView.findViewById(id);
      if (etChat == null) {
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

      id = R.id.tv_other;
      ImageView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point. The root is cast to LinearLayout, so a
      // layout with another root type throws ClassCastException.
      return new ActivityChatBinding((LinearLayout) rootView, etChat, rvMain, tbTitle, tvOther,
          tvSubmit);
    }
    // Built from the id of the lookup that broke out; for example, a missing tv_submit reports its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
