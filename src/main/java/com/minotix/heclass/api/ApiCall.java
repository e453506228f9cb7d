/*
 * Parses each JSON string the API returns into a typed result. The body is read once as a Response
 * to check its code, and the "data" member is then parsed again as the caller's class. SUCCESS
 * goes to onSuccess, EMPTY goes to onLoaded with the server message, and any other code or
 * exception goes to onFailure.
 */
package com.minotix.heclass.api;

import android.accounts.NetworkErrorException;

import com.google.gson.Gson;
import com.minotix.heclass.apibean.Response;
import com.minotix.heclass.constant.ApiConstant;
import com.minotix.heclass.exception.ApiErrorException;
import com.minotix.heclass.helper.LogHelper;
import com.minotix.heclass.xApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public abstract class ApiCall<T> implements Observer<String> {

    /**
     * The private no-argument constructor forces subclasses to supply the class used to parse
     * "data".
     */
    private ApiCall(){}
    private Class clazz;

    public ApiCall(Class<T> cla){
        this.clazz=cla;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onDisposable(d);
    }

    @Override
    public void onNext(String string) {
        try {
            // Gson returns null for an empty or whitespace-only body, which is what this check
            // catches.
            Response response=new Gson().fromJson(string,Response.class);
            if(response==null){
                onFailure(new Exception("网络异常：解析数据错误"));
                return;
            }
            if(response.getCode()== ApiConstant.SUCCESS || response.getCode()==ApiConstant.EMPTY){
                // For String.class the raw "data" text is handed over unparsed, and EMPTY also
                // goes to onSuccess here, so onLoaded is never called for String results.
                if(clazz==String.class){
                    onSuccess((T) new JSONObject(string).optString("data"));
                }else{
                    Object o=new Gson().fromJson(new JSONObject(string).optString("data"),clazz);
                    if(response.getCode()== ApiConstant.SUCCESS){
                        onSuccess((T) o);
                    }else if(response.getCode()== ApiConstant.EMPTY){
                        onLoaded((T) o,response.getMessage());
                    }
                }
            }else{
                onFailure(new ApiErrorException(response.getMessage()));
            }
        }catch (Throwable e){
            e.printStackTrace();
            onFailure(new Exception(e.getMessage()));
        }
    }

    @Override
    public void onError(Throwable t) {
        LogHelper.Network("ApiSubscriberCallBack$onError : "+t.getMessage()+" | "+t.getClass().getName());
        // Errors whose class name contains the app's package, such as ApiErrorException,
        // TokenException or TimeOutException, are passed through. Library errors like socket or
        // HTTP exceptions are replaced by one generic connection-failure message.
        if(t.getClass().getName().contains(xApplication.getApplication().getPackageName())){
            onFailure(t);
        }else {
            onFailure(new NetworkErrorException("网络异常：连接服务器失败"));
        }
    }

    @Override
    public void onComplete() {

    }
    public abstract void onDisposable(Disposable d);
    public abstract void onSuccess(T t) throws Throwable;
    public abstract void onLoaded(T t, String message) throws Throwable;
    public abstract void onFailure(Throwable throwable);
}
