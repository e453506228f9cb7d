/*
 * Wraps the Retrofit ApiService in RxJava observables for the rest of the app. The post overloads
 * fill in the default action "0" and version "1.0". The full post builds the body inside defer,
 * runs the call on the io scheduler and re-subscribes through TokenTimeoutRefresh. post delivers
 * results on the main thread and postSync on an io thread. The get overloads skip the retry step.
 */
package com.minotix.heclass.api;

import com.minotix.heclass.base.BaseRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * 未指定时 action 默认为 "0"
 * version=1.0
 */
public class Api {

    public static Observable<String> post(final String path, final BaseRequest request){
        return post(path,"0",request);
    }
    public static Observable<String> post(final String path, final String action, final BaseRequest request){
        return post(path,action,"1.0",request);
    }
    public static Observable<String> post(final String path, final String action, final String version, final BaseRequest request){
            // defer calls request.submit again each time retryWhen re-subscribes, so every retry
            // submits the request anew instead of reusing the body built for the failed attempt.
            return Observable.defer(new Callable<Observable<String>>() {
                @Override
                public Observable<String> call() throws Exception {
                    // The body is whatever submit returns for this action and version, and it goes
                    // out as the POST body under the given path segment.
                    return ApiManager.getInstance().getApiService().post(path,request.submit(action,version));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new TokenTimeoutRefresh());
    }

    public static Observable<String> postSync(final String path, final BaseRequest request){
        return postSync(path,"0",request);
    }
    public static Observable<String> postSync(final String path, final String action, final BaseRequest request){
        return postSync(path,action,"1.0",request);
    }
    /**
     * This is the same chain as post, but subscribers are called on an io thread, so they must not
     * touch Android views directly.
     */
    public static Observable<String> postSync(final String path, final String action, final String version, final BaseRequest request){
            return Observable.defer(new Callable<Observable<String>>() {
                @Override
                public Observable<String> call() throws Exception {
                    return ApiManager.getInstance().getApiService().post(path,request.submit(action,version));
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).retryWhen(new TokenTimeoutRefresh());
    }

    /**
     * No retryWhen is attached, so a TokenException or TimeOutException from a GET reaches the
     * subscriber unchanged.
     */
    public static Observable<String> get(final String path){
        return ApiManager.getInstance().getApiService().get(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<String> get(final String path,String function){
        return ApiManager.getInstance().getApiService().get(path,function)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes its argument to the one-argument get as the path, so it hits the same endpoint as
     * get(path) and only differs in delivering on an io thread.
     */
    public static Observable<String> getSync(final String function){
        return ApiManager.getInstance().getApiService().get(function)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
