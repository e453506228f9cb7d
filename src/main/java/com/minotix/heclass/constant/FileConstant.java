/*
 * Storage paths under a HeClass folder on external storage, computed once at class load; each ends
 * in a separator so file names append directly.
 */
package com.minotix.heclass.constant;

import android.os.Environment;

import java.io.File;

public class FileConstant {
    public static final String PATH_HOME = Environment.getExternalStorageDirectory() + File.separator + "HeClass" + File.separator;

    public static final String PATH_UPGRADE = PATH_HOME + "Upgrade" + File.separator;

    public static final String PATH_CACHE = PATH_HOME + "Cache" + File.separator;
}
