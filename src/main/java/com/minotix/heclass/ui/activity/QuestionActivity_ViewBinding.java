/*
 * Binds the question screen's list and title bar into the activity and clears both on unbind.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    // target is kept so unbind can clear the same activity; it becomes null after the first
    // unbind.
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // Throws on repeat calls instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.tbTitle = null;
  }
}
