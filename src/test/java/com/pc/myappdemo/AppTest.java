package com.pc.myappdemo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pc.myappdemo.models.CityInfo;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.utils.prefs.LocationStorage;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Db;
import stubserver.StubServer;
import stubserver.Xml;

/** Runs the app as Android starts it, against the in-process stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** The location fix that the location stand-in reports. */
    protected void setFix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The city the user chose earlier, as the city list stores it. */
    protected void storeCity(String id, String name, String open) {
        CityInfo city = new CityInfo();
        city.setId(id);
        city.setName(name);
        city.setIsOpen(open);
        LocationStorage.getInstance().saveLastCity(app, city);
    }

    /** Logs a seeded account in, as the login reply stores it. */
    protected void login(String userId) {
        UserMananger.writeUserInfo(app, Xml.customer(Db.user(userId)));
    }

    /** Starts the launcher activity of the manifest. */
    protected Activity launch() throws Exception {
        PackageManager pm = app.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        String name = pm.resolveActivity(intent, 0).activityInfo.name;
        return start(Class.forName(name).asSubclass(Activity.class), intent);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that {@code from} asked to start last, as Android would. */
    protected Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null)
            fail("no activity started from " + from);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Clicks as a user does and lets the click's work run. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a list down from its top and lets go, as a user pulls to refresh. */
    protected static void pull(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        float[] ys = {10, 30, 500};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (float y : ys)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, ys[2], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Advancing the clock also runs the layout passes that the screen schedules.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out");
            Thread.sleep(10);
        }
    }

    /** The visible text of a view tree, one text a line. */
    public static String text(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                sb.append(text(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    protected static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }
}
