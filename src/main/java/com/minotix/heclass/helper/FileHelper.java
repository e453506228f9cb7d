/*
 * Creates the home, upgrade and cache directories in that order and returns true only if each
 * exists afterwards; && stops at the first failure.
 */
package com.minotix.heclass.helper;

import com.blankj.utilcode.util.FileUtils;
import com.minotix.heclass.constant.FileConstant;

public class FileHelper {

    public static boolean init(){
        return FileUtils.createOrExistsDir(FileConstant.PATH_HOME)
                && FileUtils.createOrExistsDir(FileConstant.PATH_UPGRADE)
                && FileUtils.createOrExistsDir(FileConstant.PATH_CACHE);
    }
}
