/*
 * Binds the user info screen's avatar image, username text and list into the activity, and clears
 * them on unbind so the activity no longer holds those views.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minotix.heclass.R;

public class UserInforActivity_ViewBinding implements Unbinder {
  private UserInforActivity target;

  public UserInforActivity_ViewBinding(UserInforActivity target) {
    // The decor view covers the whole window, so ids are found anywhere in the activity's layout
    // once it is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInforActivity_ViewBinding(UserInforActivity target, View source) {
    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserInforActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvUsername = null;
    target.rvMain = null;
  }
}
