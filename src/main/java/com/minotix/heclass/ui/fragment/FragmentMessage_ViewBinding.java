/*
 * Binds FragmentMessage's two RecyclerViews and its vDontLogin LinearLayout to views found by id
 * under the source view. It also routes clicks on that layout to target.onViewClicked through a
 * debouncing listener. The constructor does every lookup, and unbind undoes them by nulling the
 * fields and detaching the listener. unbind can succeed once only.
 */
package com.minotix.heclass.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.heclass.R;

public class FragmentMessage_ViewBinding implements Unbinder {
  private FragmentMessage target;

  private View clickedVDontLoginView;

  public FragmentMessage_ViewBinding(final FragmentMessage target, View source) {
    this.target = target;

    View view;
    target.rvGroupTop = Utils.findRequiredViewAsType(source, R.id.rv_group_top, "field 'rvGroupTop'", RecyclerView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    // One lookup serves both the field and the click listener, so the view is fetched untyped and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.v_dont_login, "field 'vDontLogin' and method 'onViewClicked'");
    target.vDontLogin = Utils.castView(view, R.id.v_dont_login, "field 'vDontLogin'", LinearLayout.class);
    // Kept so unbind can remove the listener from this same view.
    clickedVDontLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMessage target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupTop = null;
    target.rvChat = null;
    target.vDontLogin = null;

    clickedVDontLoginView.setOnClickListener(null);
    clickedVDontLoginView = null;
  }
}
