/*
 * Binds the search screen's back icon, search input, history labels, result list and search text
 * button into the activity. Taps on the search text go to onViewClicked. unbind clears all five
 * fields and detaches that one listener.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.heclass.R;
import com.minotix.heclass.widget.stacklabelview.StackLabel;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so the listener can be removed after target's fields are cleared.
   */
  private View clickedTvSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // ivBack is bound as a field only; it gets no listener from this binding.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    clickedTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, since the search text is the only clickable view here.
        target.onViewClicked();
      }
    });
    target.slHistory = Utils.findRequiredViewAsType(source, R.id.sl_history, "field 'slHistory'", StackLabel.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.slHistory = null;
    target.rvMain = null;

    // Detaching the listener releases the activity it captured.
    clickedTvSearchView.setOnClickListener(null);
    clickedTvSearchView = null;
  }
}
