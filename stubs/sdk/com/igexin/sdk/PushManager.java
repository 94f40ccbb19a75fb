// Stand-in for the Getui push SDK: initialize() makes a client id once (random UUID hex) and keeps it in SharedPreferences; getClientid() reads it back.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    /** SharedPreferences file and key that hold the client id. */
    public static final String PREFS_NAME = "push_stand_in";
    public static final String KEY_CLIENT_ID = "client_id";

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_CLIENT_ID, null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, id).commit();
        }
    }

    /** The client id, or null when initialize() has never run. */
    public String getClientid(Context context) {
        return prefs(context).getString(KEY_CLIENT_ID, null);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
