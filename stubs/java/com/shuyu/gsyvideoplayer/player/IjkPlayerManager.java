// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer.player;

/** Marker for the ijk decoder; no decoder runs here. */
public class IjkPlayerManager {
}
