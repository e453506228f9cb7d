// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer.cache;

/** Marker for the cache-while-playing manager; nothing is cached here. */
public class ProxyCacheManager {
}
