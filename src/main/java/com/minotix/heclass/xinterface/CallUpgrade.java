package com.minotix.heclass.xinterface;

import com.minotix.heclass.apibean.VersionBean;

/**
 * Reports the outcome of a server version check: a result, or the error.
 */
public interface CallUpgrade {

    /**
     *
     * @param networkHaveNewVersionOrNo 是否有新的版本
     * @param newVersion 获取到的新版本
     */
    void checkUpgrade(boolean networkHaveNewVersionOrNo, VersionBean newVersion);

    /**
     * 获取服务器新版本失败
     * @param throwable 异常
     */
    void checkUpgradeError(Throwable throwable);

}
