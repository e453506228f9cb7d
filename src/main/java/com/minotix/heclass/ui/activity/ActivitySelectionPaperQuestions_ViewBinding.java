/*
 * Attaches the drop-down menu and the list view of ActivitySelectionPaperQuestions to their layout
 * views and detaches them in unbind.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minotix.heclass.R;
import com.minotix.heclass.widget.DropDownMenu;

public class ActivitySelectionPaperQuestions_ViewBinding implements Unbinder {
  private ActivitySelectionPaperQuestions target;

  public ActivitySelectionPaperQuestions_ViewBinding(ActivitySelectionPaperQuestions target) {
    // Searches from the decor view, which works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySelectionPaperQuestions_ViewBinding(ActivitySelectionPaperQuestions target, View source) {
    this.target = target;

    // Fails fast with an exception when R.id.dropDownMenu is not a DropDownMenu in the inflated
    // layout.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivitySelectionPaperQuestions target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.rvMain = null;
  }
}
