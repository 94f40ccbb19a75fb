/*
 * Runs a Runnable later on the UI thread by posting it to a Handler bound to the main Looper.
 */
package com.pc.myappdemo.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Description: 在主线程执行
 */
public class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
