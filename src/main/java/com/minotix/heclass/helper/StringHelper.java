/*
 * Provides random strings, UUID-based ids and a blank check; the UUID helpers fall back to an
 * eight-digit random string on any exception.
 */
package com.minotix.heclass.helper;

import java.util.UUID;

public class StringHelper {
    private static final String EMPTY = "";

    /**
     * len must be at least 2, because the loop exits only once two digits have been drawn. With
     * isNum false, each draw is a digit with probability 10 in 60.
     */
    public static String createRandom(boolean isNum, int len) {
        StringBuilder randomStr = new StringBuilder();
        String str = isNum ? "1234567890" : "1234567890abcdefghijkmnpqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        int i, lang = str.length();
        boolean retry = true;
        // regenerate until the result holds at least two digits
        do {
            randomStr.setLength(0);
            int numCount = 0;
            for (i = 0; i < len; i++) {
                int rand = (int) Math.floor(Math.random() * lang);
                char c = str.charAt(rand);
                if ('0' <= c && c <= '9') {
                    numCount++;
                }
                randomStr.append(c);
            }
            if (numCount >= 2) {
                retry = false;
            }
        } while (retry);
        return randomStr.toString();
    }

    public static String createUUID(){
        try{
            return UUID.randomUUID().toString().replaceAll("-","");
        }catch (Exception e){
            e.printStackTrace();
            return createRandom(true,8);
        }
    }

    public static String createTimeUUID(){
        try{
            return System.currentTimeMillis()+"-"+createUUID();
        }catch (Exception e){
            e.printStackTrace();
            return createRandom(true,8);
        }
    }

    public static boolean isNullorEmpty(String s){
        // Whitespace-only strings count as empty because the text is trimmed first.
        return s==null || s.trim().equals(EMPTY) || s.trim().length() == 0;
    }

}
