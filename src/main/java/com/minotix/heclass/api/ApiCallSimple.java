/*
 * Consumer form of ApiCall, made for doOnNext. It passes both SUCCESS and EMPTY to onSuccess with
 * the code, and other codes to onError with the server message. Anything thrown in accept or the
 * handlers errors the surrounding stream.
 */
package com.minotix.heclass.api;

import com.google.gson.Gson;
import com.minotix.heclass.apibean.Response;
import com.minotix.heclass.constant.ApiConstant;
import com.minotix.heclass.helper.LogHelper;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public abstract class ApiCallSimple<T> implements Consumer<String> {
    private ApiCallSimple(){}
    private Class clazz;

    public ApiCallSimple(Class cla){
        this.clazz=cla;
    }

    @Override
    public void accept(String string) throws Exception {
        Response response=new Gson().fromJson(string,Response.class);
        if(response.getCode()== ApiConstant.SUCCESS || response.getCode()==ApiConstant.EMPTY){
            Object o=new Gson().fromJson(new JSONObject(string).optString("data"),clazz);
            // Unlike ApiCall there is no String special case, so "data" is always run through Gson
            // as clazz.
            onSuccess(response.getCode(),(T) o);
        }else{
            LogHelper.Error("ApiCallSimple Error:"+string);
            onError(response.getMessage());
        }

    }

    public abstract void onSuccess(int code,T t) throws Exception;
    public abstract void onError(String error) throws Exception;
    }
