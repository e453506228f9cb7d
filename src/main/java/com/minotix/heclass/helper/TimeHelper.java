/*
 * Turns a server timestamp into display form by replacing T with a space and cutting at the first
 * dot, so aTb.c becomes a b.
 */
package com.minotix.heclass.helper;

public class TimeHelper {
    public static String processServerTime(String serverTime){
        if(serverTime == null || serverTime.length() == 0){
            return "";
        }
        int index = serverTime.indexOf(".");
        if(index == -1){
            index = serverTime.length();
        }
        return serverTime.replaceAll("T"," ").substring(0,index);
    }
}
