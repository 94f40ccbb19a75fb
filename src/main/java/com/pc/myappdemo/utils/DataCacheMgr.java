/*
 * Clears cached data in two ways: a static method deletes the files of the Volley disk cache, and
 * an instance method logs the user out through UserMananger.
 */
package com.pc.myappdemo.utils;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;
import com.pc.myappdemo.models.account.UserMananger;

import java.io.File;

/**
 * 缓存管理器
 */
public class DataCacheMgr {
    /**
     * Volley.newRequestQueue uses this same directory name under getCacheDir(), so the clear
     * reaches the cache the request queue writes to.
     */
    private static final String DEFAULT_CACHE_DIR = "volley";

    // 清理Volley缓存图片
    public static void clearVolleyCache(Context context) {
        // 清理Volley
        File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);
        DiskBasedCache diskBasedCache = new DiskBasedCache(cacheDir);
        diskBasedCache.clear();
    }

    // 清理用户缓存
    public void clearUserMgr(Context context) {
        UserMananger.logout(context);

    }
}
