package com.pc.myappdemo.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.pc.myappdemo.AppTest;
import com.pc.myappdemo.R;
import com.pc.myappdemo.ui.main.MainActivity;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import org.robolectric.shadows.ShadowToast;

/** Helpers of the account tests: the app started on the person tab, typing, results and toasts. */
abstract class AccountScreens extends AppTest {

    /** The app started in 北京 (stored and located), switched to the person tab. */
    MainActivity personTab() throws Exception {
        storeCity("1", "北京", "Y");
        setFix(39.915, 116.404);
        MainActivity main = (MainActivity) launch();
        click(main.findViewById(R.id.main_bottom_index_person_btn));
        return main;
    }

    /** Opens the screen that {@code from} starts with the given request code. */
    Activity open(Activity from, int requestCode) throws Exception {
        assertEquals(requestCode, shadowOf(from).peekNextStartedActivityForResult().requestCode);
        return next(from);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /** Waits for a toast with this text. */
    static void toast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** {@code child} finished: its result goes back to {@code parent}, as Android delivers it. */
    static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Weibo account the sign-in stand-in answers with. */
    void weiboAccount(String uid, String name) {
        app.getSharedPreferences(SsoHandler.PREFS, Context.MODE_PRIVATE).edit()
                .putString("uid", uid).putString("name", name).commit();
    }
}
