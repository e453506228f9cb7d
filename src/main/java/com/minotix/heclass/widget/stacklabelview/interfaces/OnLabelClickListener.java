/*
 * Callback for a tap on one label, given its position, view and text.
 */
package com.minotix.heclass.widget.stacklabelview.interfaces;

import android.view.View;

public interface OnLabelClickListener {
    void onClick(int index, View v, String text);
}
