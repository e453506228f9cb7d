/*
 * Binds the item_chat_student layout to three image views, two text views and a SpinKitView from
 * the spinkit library. The inflate overloads create the layout and forward to bind, which resolves
 * every child id under the root in turn and only then builds the binding through the private
 * constructor. If any id is absent, bind throws before an instance exists, so users of the fields
 * never see null.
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
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.minotix.heclass.R;

public final class ItemChatStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSendFail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * A SpinKitView located by v_sending; its type comes from the imported spinkit library rather
   * than from the platform widgets.
   */
  @NonNull
  public final SpinKitView vSending;

  private ItemChatStudentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivImage, @NonNull ImageView ivSendFail, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull SpinKitView vSending) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivImage = ivImage;
    this.ivSendFail = ivSendFail;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vSending = vSending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation; attachment happens separately, so
    // the returned view is the item root in both cases.
    View root = inflater.inflate(R.layout.item_chat_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatStudentBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child the block is exited with id still holding that child's id, and the code
    // after the block turns it into an error message.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_send_fail;
      ImageView ivSendFail = rootView.findViewById(id);
      if (ivSendFail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_sending;
      // findViewById is generic, so the result is typed as SpinKitView by this assignment; a view
      // of another class with this id fails with ClassCastException instead of taking the
      // missing-id path.
      SpinKitView vSending = rootView.findViewById(id);
      if (vSending == null) {
        break missingId;
      }

      return new ItemChatStudentBinding((LinearLayout) rootView, ivContent, ivImage, ivSendFail,
          tvContent, tvTime, vSending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
