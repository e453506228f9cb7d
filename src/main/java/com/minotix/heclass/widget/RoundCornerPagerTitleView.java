package com.minotix.heclass.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title drawn as a pill: unselected tabs get a light grey rounded background, the selected
 * one is left clear for the indicator's pill behind it.
 */
public class RoundCornerPagerTitleView extends SimplePagerTitleView {

    private final GradientDrawable mNormalBackground = new GradientDrawable();

    public RoundCornerPagerTitleView(Context context) {
        this(context, null);
    }

    public RoundCornerPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mNormalBackground.setColor(Color.parseColor("#F0F0F0"));
        mNormalBackground.setCornerRadius(100 * density);
        int padding = (int) (12 * density);
        setPadding(padding, 0, padding, 0);
        setBackground(mNormalBackground);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackground(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(mNormalBackground);
    }
}
