/*
 * Retry handler for Api's post calls. Each upstream error is mapped to an observable. An emitted
 * item makes retryWhen re-subscribe to the original request, and an error ends it with that error.
 * A TokenException triggers a Token request that stores the new token in ApiInterceptor before the
 * original call is retried. A TimeOutException defers to LocalTimeHelper's time sync. All other
 * errors pass straight through.
 */
package com.minotix.heclass.api;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.minotix.heclass.apibean.Token;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.constant.ApiConstant;
import com.minotix.heclass.exception.ApiErrorException;
import com.minotix.heclass.exception.TimeOutException;
import com.minotix.heclass.exception.TokenException;
import com.minotix.heclass.helper.GuestLoginHelper;
import com.minotix.heclass.helper.LocalTimeHelper;
import com.minotix.heclass.helper.LogHelper;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.ui.activity.LoginActivity;
import com.minotix.heclass.xApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class TokenTimeoutRefresh implements Function<Observable<Throwable>, ObservableSource<?>> {
    @Override
    public ObservableSource<?> apply(final Observable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                if (throwable instanceof TokenException) {
                   // The token request goes through Api.post itself, so it carries its own
                   // TokenTimeoutRefresh and can recurse if it also fails with a TokenException.
                   return Api.post(Restful.Token,new BaseRequest())
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .doOnNext(new ApiCallSimple<Token>(Token.class) {
                               @Override
                               public void onSuccess(int code, Token token) throws Exception {
                                   if(code== ApiConstant.SUCCESS){
                                       // Storing the token before the item flows on means the
                                       // re-subscribed original request picks up the new header
                                       // from ApiInterceptor's static field.
                                       ApiInterceptor.updateToken(token.getToken());
                                   }else if(code==ApiConstant.EMPTY){
                                       // A logged-in guest skips this block, so nothing is thrown
                                       // and the emitted item still retries the original request.
                                       if(!GuestLoginHelper.isGuestAndLogin()){
                                           LoginHelper.logout();
                                           Intent intent=new Intent(xApplication.getApplication(), LoginActivity.class);
                                           // The activity is started from the application context,
                                           // which needs FLAG_ACTIVITY_NEW_TASK.
                                           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                           xApplication.getApplication().startActivity(intent);
                                           ToastUtils.showLong("登陆失效，请重新登陆");
                                           // Throwing inside doOnNext errors this source, which
                                           // ends the retry. ApiCall then passes the
                                           // ApiErrorException through because its class lives in
                                           // the app's package.
                                           throw new ApiErrorException("登陆失效，请重新登陆");
                                       }
                                   }
                               }

                               @Override
                               public void onError(String error) throws Exception {
                                   LogHelper.Error("TokenTimeoutRefresh onError:"+error);
                                   // A non-success code from the token endpoint becomes an error
                                   // that ends the original request instead of retrying it.
                                   throw new ApiErrorException(error);
                               }
                           }).doOnError(new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                    // This only logs, and the error still propagates and stops the
                                    // retry loop.
                                    LogHelper.Error("TokenTimeoutRefresh Throwable:"+throwable.getMessage());
                               }
                           });
                }else if (throwable instanceof TimeOutException) {
                    // The retry depends on what syncTime emits: an item re-subscribes the original
                    // request and an error ends it.
                    return LocalTimeHelper.getInstance().syncTime();
                }else{
                    return Observable.error(throwable);
                }
            }
        });
    }
}
