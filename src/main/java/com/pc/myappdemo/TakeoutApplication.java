/*
 * Stores the Application object in a static field when the process starts, so that getInstance can
 * hand it out, and initializes the push client at the same moment.
 */
package com.pc.myappdemo;

import android.app.Application;

import com.igexin.sdk.PushManager;

/**
 * Description: 应用入口，保存全局实例
 */
public class TakeoutApplication extends Application {
    private static TakeoutApplication instance;

    /**
     * Returns null if it is called before onCreate has run.
     */
    public static TakeoutApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PushManager.getInstance().initialize(this);
    }
}
