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

    private final xApplication application;
    private final DaoMaster.DevOpenHelper helper;
    private final DaoSession daoSession;

    private GreenDaoManager(xApplication application) {
        this.application = application;
        helper = new DaoMaster.DevOpenHelper(application, DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    /**
     * The database belongs to the running application: a new application instance (as in a
     * test host that starts the app again in the same process) opens its own.
     */
    public static synchronized GreenDaoManager getInstance() {
        xApplication application = xApplication.getApplication();
        if (instance == null || instance.application != application) {
            if (instance != null) {
                instance.helper.close();
            }
            instance = new GreenDaoManager(application);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
