/*
 * Starts a guest sign-in when no user is logged in and no token is stored, and saves the token the
 * server returns through the interceptor.
 */
package com.minotix.heclass.helper;

import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.api.ApiInterceptor;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.shared.SpGuestUser;
import com.minotix.heclass.shared.SpToken;

import io.reactivex.disposables.Disposable;

public class GuestLoginHelper {
    /**
     * Returns true only when it has just fired the guest request, which does not mean the request
     * succeeded. It returns false when a user is logged in or a token already exists, so a stored
     * token stops any further guest request.
     */
    public static boolean isGuestAndLogin(){
        if(LoginHelper.isLogin()){
            return false;
        }
        if(StringHelper.isNullorEmpty(SpToken.getToken())){
            BaseRequest br = new BaseRequest();
            br.setId(SpGuestUser.getGuestId());
            Api.postSync("User","2",br).subscribe(new ApiCall<UserInfor>(UserInfor.class) {
                @Override
                public void onSuccess(UserInfor userInfor) throws Throwable {
                    ApiInterceptor.updateToken(userInfor.getToken());
                }

                @Override
                public void onLoaded(UserInfor o, String s) throws Throwable {
                    onFailure(new Throwable(s));
                }

                @Override
                public void onFailure(Throwable error) {
                    LogHelper.Error("GuestLoginHelper.guestLogin :"+error.getMessage());
                }

                @Override
                public void onDisposable(Disposable disposable) {

                }
            });
            return true;
        }
        return false;
    }
}
