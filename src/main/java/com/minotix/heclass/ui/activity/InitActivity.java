/*
 * Launch screen that asks the server for the current app version and routes on the result. A
 * strictly newer server version opens the upgrade screen and passes it the version data. An equal
 * or older version, a loaded-only response or a failed request opens the home screen instead.
 * checkVersion sends the request, its callback picks the branch, and checkUpgrade or
 * checkUpgradeError does the navigation.
 */
package com.minotix.heclass.ui.activity;

import android.content.Intent;

import com.minotix.heclass.BuildConfig;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.VersionBean;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.helper.LogHelper;
import com.minotix.heclass.xinterface.CallUpgrade;

import io.reactivex.disposables.Disposable;

/**
 * 启动页：检查版本，有新版本进入升级界面，否则进入主页
 */
public class InitActivity extends BaseActivity implements CallUpgrade {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_init;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        checkVersion();
    }

    /**
     * 获取服务器版本
     */
    private void checkVersion() {
        Api.get("App")
                .subscribe(new ApiCall<VersionBean>(VersionBean.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(VersionBean versionBean) throws Throwable {
                        // A server version of 1.5.10 against an installed 1.5.2 compares positive
                        // and offers the upgrade; an equal or older server version goes home.
                        checkUpgrade(compareVersion(versionBean.getVersion(), BuildConfig.VERSION_NAME) > 0, versionBean);
                    }

                    @Override
                    public void onLoaded(VersionBean versionBean, String message) throws Throwable {
                        checkUpgrade(false, versionBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        checkUpgradeError(throwable);
                    }
                });
    }

    @Override
    public void checkUpgrade(boolean networkHaveNewVersionOrNo, VersionBean newVersion) {
        if (networkHaveNewVersionOrNo) {
            Intent intent = new Intent(getActivity(), UpgradeActivity.class);
            intent.putExtra("data", newVersion);
            startActivity(intent);
            // Finishing keeps a back press on the upgrade screen from returning to this launch
            // screen.
            finish();
        } else {
            startActivityFinish(HomeActivity.class);
        }
    }

    @Override
    public void checkUpgradeError(Throwable throwable) {
        LogHelper.Error("checkUpgrade : " + throwable.getMessage());
        // A failed check is only logged; start-up still continues to the home screen.
        startActivityFinish(HomeActivity.class);
    }

    /**
     * 比较点分版本号，如 1.5.10 > 1.5.2
     *
     * @return 正数 v1 较新，0 相同，负数 v2 较新
     */
    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as 0, so 1.5 and 1.5.0 compare equal.
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            // Returns the raw difference at the first unequal part, so callers use only its sign:
            // comparing 1.5.10 with 1.5.2 gives 10 - 2 = 8.
            if (x != y) return x - y;
        }
        return 0;
    }

    /**
     * Trims spaces before parsing; a part that is not a plain integer, such as an empty string or
     * 0-beta, counts as 0.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
