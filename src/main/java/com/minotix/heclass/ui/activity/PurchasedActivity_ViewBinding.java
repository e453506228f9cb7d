/*
 * Binds the purchased screen's list, title bar and drop-down filter menu into the activity from a
 * view tree, and nulls them on unbind so the activity stops holding those views.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.widget.DropDownMenu;

public class PurchasedActivity_ViewBinding implements Unbinder {
  private PurchasedActivity target;

  public PurchasedActivity_ViewBinding(PurchasedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchasedActivity_ViewBinding(PurchasedActivity target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // The layout id here is dropDownMenu in camel case, matching R.id.dropDownMenu; binding fails
    // if the layout lacks it or it is not a DropDownMenu.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    PurchasedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.tbTitle = null;
    target.dropDownMenu = null;
  }
}
