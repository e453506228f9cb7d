// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
