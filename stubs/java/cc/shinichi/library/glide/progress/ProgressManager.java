// Stand-in for BigImageViewPager (cc.shinichi.library), not served on Maven Central: only the members this app calls.
package cc.shinichi.library.glide.progress;

import okhttp3.OkHttpClient;

/** The OkHttp client that Glide's network loads go through (no progress reporting here). */
public class ProgressManager {

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().build();
        }
        return okHttpClient;
    }
}
