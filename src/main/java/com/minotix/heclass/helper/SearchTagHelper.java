/*
 * Maintains a most-recent-first list of up to ten search tags, stored as JSON in the cache under a
 * single key.
 */
package com.minotix.heclass.helper;

import com.google.gson.Gson;
import com.minotix.heclass.constant.CacheConstant;

import java.util.ArrayList;
import java.util.List;

public class SearchTagHelper {
    private static final int MAX_COUNT = 10;
    public static List<String> get(){
        List<String> list = CacheHelper.getCacheListString(CacheConstant.SearchTag);
        if(list==null){
            list = new ArrayList<>();
        }
        return list;
    }

    public static boolean add(String tag){
        if(StringHelper.isNullorEmpty(tag)){
            return false;
        }
        List<String> list = get();
        // Space is made before the duplicate check. With ten tags and a new one, the last entry is
        // dropped and the new tag becomes the first, keeping ten. A duplicate returns false before
        // save, so the stored list stays unchanged.
        if(list.size()>=MAX_COUNT){
            list.remove(list.size()-1);
        }
        for(String st:list){
            if(st.equals(tag)){
                return false;
            }
        }
        list.add(0,tag);
        save(list);
        return true;
    }

    public static void del(String tag){
        List<String> list = get();
        list.remove(tag);
        save(list);
    }

    public static void clean(){
        CacheHelper.remove(CacheConstant.SearchTag);
    }

    private static void save(List<String> list){
        String listStr = new Gson().toJson(list);
        CacheHelper.save(CacheConstant.SearchTag,listStr);
    }
}
