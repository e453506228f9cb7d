/*
 * Looks up the home screen's bottom navigation bar and its pager in a view tree, stores them in
 * the activity's fields, and clears them again on unbind. The one-argument constructor searches
 * the whole window, so the activity's layout must already be set when it runs.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minotix.heclass.R;
import com.minotix.heclass.widget.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.bvHomeNavigation = Utils.findRequiredViewAsType(source, R.id.bv_home_navigation, "field 'bvHomeNavigation'", BottomNavigationView.class);
    target.vpHomePager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'vpHomePager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bvHomeNavigation = null;
    target.vpHomePager = null;
  }
}
