/*
 * Keeps a process-wide server clock in seconds. init subscribes to syncTime, which fetches the
 * server time, stores it in mTime and makes sure a background thread is counting. That thread adds
 * one to mTime every second and calls init again about every five minutes, so the value only
 * drifts between syncs. Both writers lock on the helper instance, while getTime reads the volatile
 * field without locking. Until the first sync lands, the counter still increments from -1, so
 * early reads can return small values such as 4.
 */
package com.minotix.heclass.helper;

import com.blankj.utilcode.util.TimeUtils;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCallSimple;
import com.minotix.heclass.apibean.ServerTime;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocalTimeHelper {
    private static volatile LocalTimeHelper instance;
    private volatile long mTime = -1;
    /**
     * Any parsed or fetched value below this is treated as a failed result.
     */
    private final long TIME_START = 1514736000;//2018-01-01 00:00:00
    /**
     * The four patterns differ only in padded versus unpadded date and time fields; syncTime tries
     * them in this order until one gives a value at or above TIME_START.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd H:m:s", Locale.CHINA);
    private SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy/M/d HH:mm:ss", Locale.CHINA);
    private SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy/M/d H:m:s", Locale.CHINA);
    private boolean threadRunning = false;
    private AutoSyncTimeThread autoSyncTimeThread;
    private Disposable disposable;

    /**
     * Double-checked lazy creation; the volatile field makes the published instance visible to
     * other threads.
     */
    public static LocalTimeHelper getInstance(){
        try {
            if(instance == null) {
                synchronized (LocalTimeHelper.class) {
                    if (instance == null) {
                        instance = new LocalTimeHelper();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return instance;
    }

    private LocalTimeHelper() {
        threadRunning = false;
        autoSyncTimeThread = null;
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
            disposable = null;
        }
    }

    public void init(){
        try {
            // On error, the handler sleeps for a minute on the thread that delivered the error and
            // then subscribes again, so failures are retried about once a minute.
            disposable = syncTime()
                    .subscribe(consumer, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogHelper.Error("LocalTimeHelper Init Throwable:"+throwable.getMessage());
                            Thread.sleep(60*1000);
                            init();
                        }
                    });
        }catch (Exception e){
            LogHelper.Error("LocalTimeHelper Init Error:"+e.getMessage());
        }
    }

    public Observable<String> syncTime()throws Exception{
        if(autoSyncTimeThread==null||!autoSyncTimeThread.isAlive()){//自增线程未启动
            // A new counter is created only when no live one exists, so repeated syncs never leave
            // two threads incrementing mTime.
            threadRunning = false;
            autoSyncTimeThread = new AutoSyncTimeThread();
            autoSyncTimeThread.start();
        }
        LogHelper.Debug("尝试同步时间!");
        return Api.getSync("Common")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new ApiCallSimple<ServerTime>(ServerTime.class) {
                    @Override
                    public void onSuccess(int code, ServerTime serverTime) {
                        // Each attempt converts milliseconds to seconds; a result below TIME_START
                        // sends the same string on to the next pattern.
                        long d_time = TimeUtils.string2Millis(serverTime.getTime(),sdf1)/1000;
                        if(d_time < TIME_START){
                            d_time = TimeUtils.string2Millis(serverTime.getTime(),sdf2)/1000;
                            if(d_time < TIME_START){
                                d_time = TimeUtils.string2Millis(serverTime.getTime(),sdf3)/1000;
                                if(d_time < TIME_START){
                                    d_time = TimeUtils.string2Millis(serverTime.getTime(),sdf4)/1000;
                                }
                            }
                        }
                        // When all four patterns fail, NTP time is used instead, and NtpHelper
                        // itself falls back to the device clock, so a successful response always
                        // leaves some value in mTime.
                        if(d_time < TIME_START) {
                            d_time = NtpHelper.getNtpTime();
                        }
                        synchronized (LocalTimeHelper.this) {
                            mTime = d_time;
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        LogHelper.Error("同步时间失败 :"+errorMessage);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogHelper.Error("同步时间失败 :"+e.getMessage());
                    }
                });
    }

    /**
     * Subscriber used by init. It only logs, because the time was already stored in syncTime's
     * doOnNext.
     */
    private Consumer<String> consumer = new ApiCallSimple<ServerTime>(ServerTime.class) {
        @Override
        public void onSuccess(int code, ServerTime serverTime) {
            LogHelper.Debug("LocalTimeHelper Init :"+serverTime.getTime());
        }

        @Override
        public void onError(String errorMessage) {
            LogHelper.Debug("LocalTimeHelper Init Error:"+errorMessage);
        }
    };

    /**
     * Returns the counter as a decimal string, for example "-1" before the counter or a sync has
     * touched it.
     */
    public String getTime(){
        return String.valueOf(mTime);
    }

    /**
     * Starts counting after a five-second delay, then loops while threadRunning is true.
     */
    private class AutoSyncTimeThread extends Thread{
        private final int WAIT_TIME = 5 * 1000;//开始计时时间5秒
        private final int TIME_SLEEP = 1000;
        private final int TIME_SYNC_SLEEP = 300;//每300次自动同步(5分钟)

        @Override
        public void run() {
            int i = 0;
            try {
                sleep(WAIT_TIME);
            } catch (Exception e) {
                e.printStackTrace();
            }
            threadRunning = true;
            while(threadRunning){
                try {
                    synchronized (LocalTimeHelper.this) {
                        mTime++;
                    }
                    sleep(TIME_SLEEP);
                    i++;
                    // i grows by one after each one-second sleep, so this fires when i reaches
                    // 302, roughly five minutes after the previous resync. Exceptions inside the
                    // loop are printed and the loop keeps going.
                    if(i>TIME_SYNC_SLEEP+1){
                        i=0;
                        init();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
