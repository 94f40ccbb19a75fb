/*
 * Lazily opens the "takeout-db" database through DaoMaster.DevOpenHelper and caches one
 * DaoSession, handing out its DAOs. The session is tied to the Application instance it was built
 * for.
 */
package com.pc.myappdemo.db;

import android.app.Application;

import com.pc.myappdemo.TakeoutApplication;

/**
 * Description: 本地数据库（城市列表、未登录用户的地址）
 */
public class DaoUtils {
    private static final String DB_NAME = "takeout-db";

    private static Application sessionApp;
    private static DaoSession daoSession;

    /**
     * One session per running Application, opened on first use.
     */
    private static synchronized DaoSession getDaoSession() {
        Application app = TakeoutApplication.getInstance();
        // A different Application instance than the cached one makes it build a new helper and
        // session instead of reusing the old one.
        if (daoSession == null || sessionApp != app) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DB_NAME, null);
            // GetWritableDatabase creates the tables on first open, or drops and recreates them
            // when the schema version has changed.
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
            sessionApp = app;
        }
        return daoSession;
    }

    public static CityDao getCityDao() {
        return getDaoSession().getCityDao();
    }

    public static UserAddressDao getUserAddressDao() {
        return getDaoSession().getUserAddressDao();
    }
}
