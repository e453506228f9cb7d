// Stand-in for AgentWeb (com.just.agentweb), not served on Maven Central: only the members this app calls.
package com.just.agentweb;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class AgentWebConfig {

    /** Deletes the web cache folder (cacheDir/agentweb-cache). */
    public static void clearDiskCache(Context context) {
        FileUtils.delete(new File(context.getCacheDir(), "agentweb-cache"));
    }
}
