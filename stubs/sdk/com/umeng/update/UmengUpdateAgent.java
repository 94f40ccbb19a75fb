// Stand-in for the Umeng update SDK: there is no update service, so update() finds no newer version and shows nothing.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    public static void update(Context context) {
        Log.d("UmengUpdateAgent", "no update service: the installed version is the latest");
    }
}
