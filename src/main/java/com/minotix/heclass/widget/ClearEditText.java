/*
 * Shows a clear icon as the end compound drawable only while the field has focus and holds text,
 * and re-checks on every focus and text change. Touches whose x falls in the icon's strip at the
 * right edge are consumed. Releasing such a touch empties the text, which then hides the icon
 * through onTextChanged. ClearDrawable paints the icon in code at 18 dp square.
 */
package com.minotix.heclass.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear button at its end, shown while it has focus and is not empty; a tap on
 * the button clears the text.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18 dp in pixels, truncated; density 2.0 gives 36 px. Bounds are set by hand because
        // setCompoundDrawables draws with the bounds as given.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        mClearDrawable = new ClearDrawable(size);
        mClearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            // Called from the superclass constructor before the drawable exists.
            return;
        }
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        // The array is ordered left, top, right, bottom, so index 2 is the end slot used for the
        // icon.
        Drawable[] drawables = getCompoundDrawables();
        Drawable end = visible ? mClearDrawable : null;
        // Replaces the drawables only when the end slot actually changes, so ordinary keystrokes
        // leave them alone. The other three slots are passed back unchanged.
        if (drawables[2] != end) {
            setCompoundDrawables(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip spans the icon width just left of the right padding. For example, width
        // 400, paddingRight 20 and a 36 px icon give x from 344 to 380. It counts only while the
        // icon is showing.
        if (mClearDrawable != null && getCompoundDrawables()[2] == mClearDrawable
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()
                && event.getX() <= getWidth() - getPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            // DOWN and MOVE inside the strip are consumed too, so none of that gesture goes to the
            // EditText's own touch handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Grey circle with a white cross.
     */
    private static class ClearDrawable extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        ClearDrawable(int size) {
            mSize = size;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            // The circle fills the shorter side of the bounds. The cross arms reach 40% of the
            // radius and the stroke is 18% of it.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#BBBBBB"));
            canvas.drawCircle(cx, cy, radius, mPaint);
            float arm = radius * 0.4f;
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(radius * 0.18f);
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, mPaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the area outside the circle is left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
