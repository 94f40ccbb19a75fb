/*
 * Reads and writes long values in the private preferences file whose name is passed to the
 * constructor.
 */
package com.pc.myappdemo.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: 按文件名读写SharedPreferences
 */
public class PreferencesUtils {
    private final String name;

    public PreferencesUtils(String name) {
        this.name = name;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 没有该key时返回-1 **/
    public long getLong(Context context, String key) {
        // A stored -1 reads the same as a missing key.
        return prefs(context).getLong(key, -1);
    }

    public void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
