// Stand-in for StepView (com.baoyachi.stepview), not served on Maven Central: only the members this app calls.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StepBean;

import java.util.List;

/**
 * A row of steps: each shows the icon of its state (completed, current, not reached) between two
 * connector lines, and its name below in the completed or uncompleted text colour.
 */
public class HorizontalStepView extends LinearLayout {

    private int mTextSize = 14;
    private int mCompletedLineColor = Color.WHITE;
    private int mUnCompletedLineColor = Color.LTGRAY;
    private int mComplectedTextColor = Color.WHITE;
    private int mUnComplectedTextColor = Color.LTGRAY;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public HorizontalStepView setTextSize(int textSize) {
        mTextSize = textSize;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mCompletedLineColor = color;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        mComplectedTextColor = color;
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        mUnComplectedTextColor = color;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        mAttentionIcon = icon;
        return this;
    }

    /** Rebuilds the row from the steps' current states. */
    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        removeAllViews();
        int lineHeight = Math.max(dp(1), 1);
        int iconSize = dp(18);
        for (int i = 0; i < steps.size(); i++) {
            StepBean step = steps.get(i);
            boolean reached = step.getState() != -1;
            boolean nextReached = i + 1 < steps.size() && steps.get(i + 1).getState() != -1;

            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout indicator = new LinearLayout(getContext());
            indicator.setOrientation(HORIZONTAL);
            indicator.setGravity(Gravity.CENTER_VERTICAL);
            View leftLine = new View(getContext());
            leftLine.setBackgroundColor(reached ? mCompletedLineColor : mUnCompletedLineColor);
            leftLine.setVisibility(i == 0 ? INVISIBLE : VISIBLE);
            indicator.addView(leftLine, new LayoutParams(0, lineHeight, 1));
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(step.getState() == 1 ? mCompleteIcon : step.getState() == 0 ? mAttentionIcon : mDefaultIcon);
            indicator.addView(icon, new LayoutParams(iconSize, iconSize));
            View rightLine = new View(getContext());
            // Both connectors here are plain solid views in the completed or uncompleted colour;
            // the library draws its indicator on a canvas and paints the uncompleted connectors
            // dashed.
            rightLine.setBackgroundColor(nextReached ? mCompletedLineColor : mUnCompletedLineColor);
            rightLine.setVisibility(i == steps.size() - 1 ? INVISIBLE : VISIBLE);
            indicator.addView(rightLine, new LayoutParams(0, lineHeight, 1));
            cell.addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView text = new TextView(getContext());
            text.setText(step.getName());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            text.setTextColor(reached ? mComplectedTextColor : mUnComplectedTextColor);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, dp(4), 0, 0);
            cell.addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
