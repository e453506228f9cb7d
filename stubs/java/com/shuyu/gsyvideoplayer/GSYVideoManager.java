// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    /**
     * Leaves window fullscreen if a player is in it (its callback gets onQuitFullscreen).
     * Returns whether one was.
     */
    public static boolean backFromWindowFull(Context context) {
        return StandardGSYVideoPlayer.quitFullscreen();
    }
}
