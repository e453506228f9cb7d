/*
 * Accepts a string only if it is a URL, ends in .jpg or .png, and contains app.example.
 */
package com.minotix.heclass.helper;

import com.blankj.utilcode.util.RegexUtils;

public class URLHelper {
    public static boolean isImageURL(String str){
        return RegexUtils.isURL(str)
                && (str.endsWith(".jpg")||str.endsWith(".png"))
                && str.contains("app.example");
    }
}
