/*
 * Finds the activity's list and title bar by id, using the window's decor view when no source view
 * is given, and stores them in its fields. unbind clears those fields again.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
    private OrderHistoryActivity target;

    public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
        this.target = target;

        target.rvMian = Utils.findRequiredViewAsType(source, R.id.rv_mian, "field 'rvMian'", RecyclerView.class);
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    }

    @Override
    public void unbind() {
        OrderHistoryActivity target = this.target;
        // A second unbind fails, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMian = null;
        target.tbTitle = null;
    }
}
