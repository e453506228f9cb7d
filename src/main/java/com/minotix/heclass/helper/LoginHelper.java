/*
 * Keeps login state in step across the token interceptor, the local database, shared preferences
 * and the in-memory user cache, and announces each change with a LoginStateEvent.
 */
package com.minotix.heclass.helper;

import com.blankj.utilcode.util.StringUtils;
import com.minotix.heclass.api.ApiInterceptor;
import com.minotix.heclass.constant.CacheConstant;
import com.minotix.heclass.eventbean.LoginStateEvent;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.shared.SpUser;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {
    public static boolean isLogin(){
        // Both parts must hold: a user record is available, and the saved username is not blank.
        return (UserInforHelper.getUserInfor()!=null)&& !StringUtils.isTrimEmpty(SpUser.getUsername());
    }

    public static void login(UserInfor userInfor,String username,String password){
        ApiInterceptor.updateToken(userInfor.getToken());
        SQL.getInstance().setUserInfor(userInfor);
        SpUser.setUserInfor(username,password==null?"":password);
        EventBus.getDefault().post(new LoginStateEvent());
    }

    public static void logout(){
        // The database rows are deleted before UserInforHelper.clean runs, so the next
        // getUserInfor reloads from the emptied tables instead of keeping the old user.
        SQL.getInstance().delUserInfor();
        SQL.getInstance().delMessageGroup();
        SQL.getInstance().delChatGroup();
        SQL.getInstance().delChatAll();
        SpUser.clearPassword();
        UserInforHelper.clean();
        ApiInterceptor.updateToken("");
        EventBus.getDefault().post(new LoginStateEvent());
        CacheHelper.remove(CacheConstant.IncGradeId);
        CacheHelper.remove(CacheConstant.Integral);
        CacheHelper.remove(CacheConstant.HomeUnReadCount);
    }
}
