/*
 * Binds QuestrionFragment's layoutRv RecyclerView from the source view in the constructor and
 * clears it in unbind. unbind throws if the bindings were already cleared.
 */
package com.minotix.heclass.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minotix.heclass.R;

public class QuestrionFragment_ViewBinding implements Unbinder {
  private QuestrionFragment target;

  public QuestrionFragment_ViewBinding(QuestrionFragment target, View source) {
    this.target = target;

    target.layoutRv = Utils.findRequiredViewAsType(source, R.id.layout_rv, "field 'layoutRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestrionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRv = null;
  }
}
