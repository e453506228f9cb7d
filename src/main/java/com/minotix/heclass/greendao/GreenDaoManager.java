/*
 * Opens heclass.db on first use through a DevOpenHelper and keeps one DaoSession for the whole
 * process. getInstance is synchronized, so concurrent first calls still build only one manager.
 */
package com.minotix.heclass.greendao;

import com.minotix.heclass.greendao.gen.DaoMaster;
import com.minotix.heclass.greendao.gen.DaoSession;
import com.minotix.heclass.xApplication;

/**
 * Opens the app database "heclass.db" and holds its DaoSession.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "heclass.db";
    private static GreenDaoManager instance;

    private final DaoSession daoSession;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(xApplication.getApplication(), DB_NAME);
        // getWritableDb opens, and creates if needed, the database on the thread of the first
        // getInstance call.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
