// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/** Draws a filled rounded rectangle behind the selected title, following the pager's scroll. */
public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<Rect> mPositionDataList = new ArrayList<>();
    private final int mVerticalPadding;
    private int mPosition;
    private float mOffset;

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mVerticalPadding = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    /**
     * The pill spans each title view's whole width and its height less 6dp top and bottom. The
     * library's WrapPagerIndicator instead wraps the title's text content plus a horizontal
     * padding.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mPosition < 0 || mPosition >= mPositionDataList.size()) {
            return;
        }
        Rect current = mPositionDataList.get(mPosition);
        Rect next = mPosition + 1 < mPositionDataList.size() ? mPositionDataList.get(mPosition + 1) : current;
        float left = current.left + (next.left - current.left) * mOffset;
        float right = current.right + (next.right - current.right) * mOffset;
        float height = Math.max(current.height() - mVerticalPadding * 2, 0);
        float top = current.centerY() - height / 2;
        mRect.set(left, top, right, top + height);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }
}
