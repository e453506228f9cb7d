/*
 * Application subclass that exposes a static instance and sets up the app's libraries once the
 * process starts. onCreate stores the instance before calling init, so helpers set up there can
 * already reach getApplication. init sets up crash reporting, local time, the database, toast
 * styling, activity tracking, push, WeChat, the video player, the image picker and the OkDownload
 * singleton.
 */
package com.minotix.heclass;

import android.content.Context;
import android.view.Gravity;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caimuhao.rxpicker.RxPicker;
import com.igexin.sdk.PushManager;
import com.minotix.heclass.getui.GeTuiIntentService;
import com.minotix.heclass.getui.GeTuiServer;
import com.minotix.heclass.greendao.GreenDaoManager;
import com.minotix.heclass.helper.LocalTimeHelper;
import com.minotix.heclass.helper.WeixinHelper;
import com.minotix.heclass.module.GlideImageLoader;
import com.minotix.heclass.utils.ActivityStackManager;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.file.CustomProcessFileStrategy;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.bugly.crashreport.CrashReport;

public class xApplication extends MultiDexApplication {

    /**
     * Stays null until onCreate runs, so getApplication returns null if called earlier, for
     * example from attachBaseContext.
     */
    private static xApplication instance;

    public static xApplication getApplication(){
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before any class in them is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        init();
    }

    private void init(){
        // Returns without setting anything up when called off the main thread.
        if(!ThreadUtils.isMainThread())return;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        LocalTimeHelper.getInstance().init();
        GreenDaoManager.getInstance();
        // Sets the defaults for every later ToastUtils call, including the login-expired toast in
        // TokenTimeoutRefresh.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.bg_toast);
        ToastUtils.getDefaultMaker().setTextSize(15);
        ToastUtils.getDefaultMaker().setTextColor(getResources().getColor(android.R.color.white));
        ActivityStackManager.init(this);
        PushManager.getInstance().initialize(this, GeTuiServer.class);
        PushManager.getInstance().registerPushIntentService(this, GeTuiIntentService.class);
        WeixinHelper.getInstance().init(this);
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        CacheFactory.setCacheManager(ProxyCacheManager.class);
        RxPicker.init(new GlideImageLoader());
        // OkDownload allows its singleton to be set only before its first use, so this must run
        // before any OkDownload.with() call, such as the one in Download.cancel.
        OkDownload.setSingletonInstance(new OkDownload
                .Builder(this)
                .processFileStrategy(new CustomProcessFileStrategy())
                .build());
    }

}
