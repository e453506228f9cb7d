/*
 * Looks up NoticeMessageActivity's title bar and recycler view, by default under the window's
 * decor view, and clears both on unbind. There are no click bindings, so unbind only nulls the two
 * fields, and a second call throws IllegalStateException.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public class NoticeMessageActivity_ViewBinding implements Unbinder {
  private NoticeMessageActivity target;

  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target, View source) {
    this.target = target;

    // Both lookups are required and throw if the id is missing or the view has another type.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.rvMain = null;
  }
}
