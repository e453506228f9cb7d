/*
 * Caches the stored user record in memory and loads it lazily from the database; a null result is
 * retried on the next call, and clean forces a reload.
 */
package com.minotix.heclass.helper;

import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.UserInfor;

public class UserInforHelper {
    private static UserInfor userInfor;
    public static UserInfor getUserInfor(){
        if(userInfor==null) {
            userInfor = SQL.getInstance().getUserInfor();
        }
        return userInfor;
    }

    public static void clean(){
        userInfor = null;
    }
}
