/*
 * Binds FragmentPerson's header layout, two TextViews, ImageView and RecyclerView to views found
 * by id under the source view. Clicks on the header reach target.onViewClicked through a
 * debouncing listener. The constructor does every lookup, and unbind nulls the fields and detaches
 * the listener. After the first unbind, a second call throws.
 */
package com.minotix.heclass.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.heclass.R;

public class FragmentPerson_ViewBinding implements Unbinder {
  private FragmentPerson target;

  private View clickedVHeaderView;

  public FragmentPerson_ViewBinding(final FragmentPerson target, View source) {
    this.target = target;

    View view;
    // The header is needed both as a field and as a click source, so it is found once untyped,
    // then cast, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.v_header, "field 'vHeader' and method 'onViewClicked'");
    target.vHeader = Utils.castView(view, R.id.v_header, "field 'vHeader'", LinearLayout.class);
    clickedVHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentPerson target = this.target;
    // target is set to null on the first unbind, which makes any later call fail here rather than
    // touch stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHeader = null;
    target.tvUsername = null;
    target.tvUserphone = null;
    target.ivUser = null;
    target.rvMain = null;

    // Detaches the listener so the view no longer calls into the fragment after unbinding.
    clickedVHeaderView.setOnClickListener(null);
    clickedVHeaderView = null;
  }
}
