// Stand-in for CircleBar (com.coder.circlebar), not served on Maven Central: only the members this app calls.
package com.coder.circlebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring with a progress arc (progress / max of the circle) and the percentage in its centre. */
public class CircleBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMaxStepNumber = 100;
    private int mProgress;

    public CircleBar(Context context) {
        this(context, null);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(6 * density);
        mTrackPaint.setColor(0xFFE5E5E5);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(6 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.BLUE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(20 * density);
        mTextPaint.setColor(Color.BLUE);
    }

    public void setMaxstepnumber(int maxStepNumber) {
        mMaxStepNumber = maxStepNumber;
        invalidate();
    }

    public void setColor(int color) {
        mArcPaint.setColor(color);
        mTextPaint.setColor(color);
        invalidate();
    }

    /** Shows the new progress; time (animation length) is not used. */
    public void update(int progress, int time) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mArcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mOval.set(left, top, left + size, top + size);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        float fraction = mMaxStepNumber > 0 ? Math.min(1f, Math.max(0f, mProgress / (float) mMaxStepNumber)) : 0f;
        canvas.drawArc(mOval, -90, 360 * fraction, false, mArcPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(Math.round(fraction * 100) + "%", getWidth() / 2f, baseline, mTextPaint);
    }
}
