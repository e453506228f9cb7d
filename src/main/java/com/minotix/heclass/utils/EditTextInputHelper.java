/*
 * Watches every added EditText and, after each text change, re-checks all of them. mView is
 * enabled only when none is empty, and if mAlpha is set it is drawn at half opacity while
 * disabled. addViews registers the listener and evaluates once straight away. removeViews detaches
 * from all the fields and empties the list.
 */
package com.minotix.heclass.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a button only while every watched EditText holds text; with alpha it is also dimmed
 * while disabled.
 */
public final class EditTextInputHelper implements TextWatcher {

    private final View mView;
    private final boolean mAlpha;
    private final List<EditText> mViewSet = new ArrayList<>();

    public EditTextInputHelper(View view, boolean alpha) {
        mView = view;
        mAlpha = alpha;
    }

    public void addViews(EditText... views) {
        for (EditText view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        // Evaluates at once so the view reflects the current text before any typing. The argument
        // is never read, so null is fine.
        afterTextChanged(null);
    }

    public void removeViews() {
        for (EditText view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no watched fields the loop does not run and the view stays enabled.
        boolean enabled = true;
        for (EditText view : mViewSet) {
            if (view.getText().toString().isEmpty()) {
                enabled = false;
                break;
            }
        }
        mView.setEnabled(enabled);
        if (mAlpha) {
            mView.setAlpha(enabled ? 1f : 0.5f);
        }
    }
}
