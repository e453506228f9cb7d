/*
 * Keeps a copy of the label texts, and setLabels rebuilds one inflated layout_label child per text
 * with click and long-press listeners. onMeasure and onLayout share one flow rule: children go
 * left to right with 8 dp between them. A child that would pass the right edge starts a new line
 * unless it is first on its line. Lines are 8 dp apart, each as tall as its tallest child. Delete
 * mode is a single flag applied to every child's img_delete.
 */
package com.minotix.heclass.widget.stacklabelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minotix.heclass.R;
import com.minotix.heclass.databinding.LayoutLabelBinding;
import com.minotix.heclass.widget.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow layout of labels (layout_label), wrapped onto new lines as needed. A long press on a label
 * switches delete mode, in which every label shows its delete mark.
 */
public class StackLabel extends ViewGroup {

    private final List<String> mLabels = new ArrayList<>();
    private OnLabelClickListener mOnLabelClickListener;
    private boolean mDeleteButton;
    private final int mSpacing;

    public StackLabel(Context context) {
        this(context, null);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Copies the list, so later changes to the caller's list are not shown; null gives no labels.
     */
    public void setLabels(List<String> labels) {
        mLabels.clear();
        if (labels != null) {
            mLabels.addAll(labels);
        }
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mLabels.size(); i++) {
            final int index = i;
            final String text = mLabels.get(i);
            // Inflated straight into this view group, so each label becomes a child in list order.
            LayoutLabelBinding binding = LayoutLabelBinding.inflate(inflater, this, true);
            binding.txtLabel.setText(text);
            // New labels follow the current delete mode.
            binding.imgDelete.setVisibility(mDeleteButton ? VISIBLE : GONE);
            View label = binding.getRoot();
            label.setOnClickListener(v -> {
                if (mOnLabelClickListener != null) {
                    // Index and text are captured when the label is built and match its position
                    // in the list given to setLabels.
                    mOnLabelClickListener.onClick(index, v, text);
                }
            });
            label.setOnLongClickListener(v -> {
                // A long press on any label toggles the mode for all of them. Returning true stops
                // a click from also firing.
                setDeleteButton(!mDeleteButton);
                return true;
            });
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mOnLabelClickListener = listener;
    }

    public boolean isDeleteButton() {
        return mDeleteButton;
    }

    public void setDeleteButton(boolean deleteButton) {
        mDeleteButton = deleteButton;
        for (int i = 0; i < getChildCount(); i++) {
            View delete = getChildAt(i).findViewById(R.id.img_delete);
            if (delete != null) {
                delete.setVisibility(deleteButton ? VISIBLE : GONE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unbounded width lets every child stay on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int lineLimit = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 check stops a child wider than the line from leaving an empty line before
            // it; it simply sits alone.
            if (x > 0 && x + w > lineLimit) {
                height += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            // x carries a trailing spacing, which is taken off when recording the widest line. For
            // example, children of 100 and 60 with 16 px spacing make x 116 then 192, so widest is
            // 176.
            x += w + mSpacing;
            widest = Math.max(widest, x - mSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit inside the padding, in this view's own coordinates.
        int lineLimit = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, so the laid-out lines match the measured height.
            if (x > getPaddingLeft() && x + w > lineLimit) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
