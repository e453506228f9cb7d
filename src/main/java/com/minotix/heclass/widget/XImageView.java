/*
 * Takes over measuring only when the drawable has a positive intrinsic size, the width is exact
 * and the height is not. The height then follows the drawable's aspect ratio over the width inside
 * the padding. In every other case the ImageView's own measuring applies.
 */
package com.minotix.heclass.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that, with a fixed width and a free height, takes the height that keeps the
 * picture's aspect ratio.
 */
public class XImageView extends AppCompatImageView {

    public XImageView(Context context) {
        super(context);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int inner = width - getPaddingLeft() - getPaddingRight();
            // Integer division truncates. For example, width 300 with no padding and a 600x400
            // drawable gives 200, which an AT_MOST height may then cap.
            int height = inner * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()
                    + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(width, height);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
