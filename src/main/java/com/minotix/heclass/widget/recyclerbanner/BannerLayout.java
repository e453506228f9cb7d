/*
 * Wraps a horizontal RecyclerView with a PagerSnapHelper so it settles one page at a time.
 * Auto-play runs a task on the main-thread handler that reposts itself every INTERVAL ms. The task
 * is posted only while mAutoPlaying is set and the view is attached. restartPlaying runs on
 * adapter changes, flag changes and attach, and first removes any pending run so that at most one
 * is queued. Detaching removes the task.
 */
package com.minotix.heclass.widget.recyclerbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner: a horizontal RecyclerView that snaps page by page and, with setAutoPlaying(true),
 * moves to the next page every 4 s while attached to a window.
 */
public class BannerLayout extends FrameLayout {

    private static final long INTERVAL = 4000;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoPlaying;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                View current = mSnapHelper.findSnapView(mLayoutManager);
                // The snapped view gives the current page. With none found, position 0 is assumed,
                // so the next move goes to 1.
                int position = current == null ? 0 : mLayoutManager.getPosition(current);
                // Wraps round; with 5 items, page 4 moves to 0.
                mRecyclerView.smoothScrollToPosition((position + 1) % adapter.getItemCount());
            }
            // Reposts even with one item or no adapter, so play resumes on its own once items
            // appear.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        restartPlaying();
    }

    public void setAutoPlaying(boolean autoPlaying) {
        mAutoPlaying = autoPlaying;
        restartPlaying();
    }

    private void restartPlaying() {
        // Removing first keeps repeated calls from queueing a second task.
        mHandler.removeCallbacks(mPlayTask);
        if (mAutoPlaying && isAttachedToWindow()) {
            mHandler.postDelayed(mPlayTask, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
