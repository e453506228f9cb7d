/*
 * Binds PaperFragment's layoutRv field to the view with id layout_rv, and clears the field on
 * unbind. findRequiredViewAsType throws if that view is missing.
 */
package com.minotix.heclass.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minotix.heclass.R;

public class PaperFragment_ViewBinding implements Unbinder {

    private PaperFragment target;

    public PaperFragment_ViewBinding(PaperFragment target, View source) {
        this.target = target;

        target.layoutRv = Utils.findRequiredViewAsType(source, R.id.layout_rv, "field 'layoutRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaperFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.layoutRv = null;
    }
}
