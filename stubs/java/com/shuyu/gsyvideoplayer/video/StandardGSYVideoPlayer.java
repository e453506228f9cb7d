// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * A player frame with a thumb, a start button, a back button and a fullscreen button. No video is
 * decoded here: starting (start button, or the thumb when thumb-play is on) with a url set marks
 * the player as playing and calls the callback's onPrepared(url). While it plays, the progress
 * listener is told the time played (ms) once a second of the main looper's clock; progress and
 * duration are 0 (unknown). It is its own current player.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;

    /** The player that is in window fullscreen, if any. */
    private static StandardGSYVideoPlayer fullscreenPlayer;

    private final FrameLayout mThumbContainer;
    private final ImageView mStartButton;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;

    private String mUrl;
    private int mState = STATE_NORMAL;
    private boolean mThumbPlay;
    private GSYSampleCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;
    private GSYVideoProgressListener mProgressListener;
    private long mPosition;
    private final Handler mClock = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mPosition += 1000;
            mClock.postDelayed(this, 1000);
            if (mProgressListener != null) {
                mProgressListener.onProgress(0, 0, mPosition, 0);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = dp(40);
        int margin = dp(8);

        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        LayoutParams backParams = new LayoutParams(size, size, Gravity.TOP | Gravity.START);
        backParams.setMargins(margin, margin, margin, margin);
        addView(mBackButton, backParams);

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        LayoutParams fullParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        fullParams.setMargins(margin, margin, margin, margin);
        addView(mFullscreenButton, fullParams);

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        mThumbContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mThumbPlay && mState == STATE_NORMAL) {
                    clickStart();
                }
            }
        });
    }

    private void setTicking(boolean on) {
        mClock.removeCallbacks(mTick);
        if (on) {
            mClock.postDelayed(mTick, 1000);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void clickStart() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        if (mState == STATE_PLAYING) {
            onVideoPause();
        } else if (mState == STATE_PAUSE) {
            onVideoResume(false);
        } else {
            mState = STATE_PLAYING;
            mThumbContainer.setVisibility(INVISIBLE);
            mStartButton.setImageResource(android.R.drawable.ic_media_pause);
            mPosition = 0;
            setTicking(true);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl);
            }
        }
    }

    // ---- set up by GSYVideoOptionBuilder.build ---------------------------------------------

    public void setThumbImageView(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        mThumbContainer.removeAllViews();
        mThumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        // In this stub the listener is stored but never called, since there is no lock button.
        // GSYVideoPlayer calls it when its fullscreen lock is tapped.
        mLockClickListener = listener;
    }

    public boolean setUp(String url, String title) {
        // This stub ignores the title, while GSYVideoPlayer shows it in the player's title view.
        mUrl = url;
        return true;
    }

    // ---- used by the app -----------------------------------------------------------------

    public ImageView getBackButton() {
        return mBackButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        // In GSYVideoPlayer this returns the fullscreen player while one is shown, not always
        // this.
        return this;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    /** Enters window fullscreen (this player stays in place); returns the fullscreen player. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub only records this player and returns it. GSYVideoPlayer instead builds a new
        // player in the window's content view and returns that new player.
        fullscreenPlayer = this;
        return this;
    }

    /** Leaves window fullscreen if a player is in it; see GSYVideoManager.backFromWindowFull. */
    public static boolean quitFullscreen() {
        StandardGSYVideoPlayer player = fullscreenPlayer;
        if (player == null) {
            return false;
        }
        fullscreenPlayer = null;
        if (player.mVideoAllCallBack != null) {
            player.mVideoAllCallBack.onQuitFullscreen(player.mUrl);
        }
        return true;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullscreenPlayer != this) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullscreenPlayer == this) {
            quitFullscreen();
        }
    }

    /** Back to the state before playing: thumb and start button shown. */
    public void onVideoReset() {
        mState = STATE_NORMAL;
        setTicking(false);
        mThumbContainer.setVisibility(VISIBLE);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void release() {
        onVideoReset();
        if (fullscreenPlayer == this) {
            fullscreenPlayer = null;
        }
    }

    public void onVideoPause() {
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSE;
            setTicking(false);
            mStartButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    public void onVideoResume(boolean seek) {
        if (mState == STATE_PAUSE) {
            mState = STATE_PLAYING;
            setTicking(true);
            mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }
}
