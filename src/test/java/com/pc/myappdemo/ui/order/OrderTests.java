/*
 * Base class of the order tests. start is overridden to record each ActivityController it sets up,
 * so that the @After method can pause, stop and destroy every OrderDetailActivity a test opened.
 * The other helpers open a detail by order id and tag and wait for it to load. They also read a
 * view's text only while it shows, find an order record in Db.seed, and drag a view down by touch
 * events.
 */
package com.pc.myappdemo.ui.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pc.myappdemo.AppTest;
import com.pc.myappdemo.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Db;

/** Helpers of the order tests: open and close order details, pull a list down, read the server's orders. */
abstract class OrderTests extends AppTest {
    /**
     * JUnit makes a new instance for each test, so this list holds only the current test's
     * screens.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Override
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Closes the order details a test opened, as Android does, so that they stop taking pushes. */
    @After
    public void closeDetails() {
        // Only OrderDetailActivity screens are closed; other recorded screens are left as they
        // are.
        for (ActivityController<?> controller : screens)
            if (controller.get() instanceof OrderDetailActivity)
                controller.pause().stop().destroy();
    }

    protected OrderDetailActivity detail(String orderId, String tag) throws Exception {
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("order_id", orderId).putExtra("activity_tag", tag);
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        // shown gives an empty string while the number view is hidden, so this waits until the
        // view both shows and has text.
        waitFor(() -> shown(detail, R.id.order_detail_order_number).length() > 0);
        return detail;
    }

    protected static String shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view.isShown() ? text(view) : "";
    }

    protected static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    protected static Db.OrderRec order(String id) {
        // Linear search over the seed orders; the record found is the live object, so tests can
        // change its fields.
        for (Db.OrderRec o : Db.seed.orders)
            if (o.id.equals(id))
                return o;
        // null when no record has the id.
        return null;
    }

    /** Drags the view down by 400 px as a finger does, and lets go. */
    protected static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // All events share one time t. Down at y 20, then twenty moves from 40 to 420 in steps of
        // 20, then up at 420: a 400 px drag at x 50.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int y = 40; y <= 420; y += 20)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 420, 0));
        // Advances the main looper by one second, so work posted with delays up to that runs
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
