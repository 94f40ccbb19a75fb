package com.pc.myappdemo.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pc.myappdemo.AppTest;
import com.pc.myappdemo.R;
import com.pc.myappdemo.ui.order.TakeoutOrderActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** Helpers of the ordering tests: the order screen opened from a supplier's menu, results handed back. */
public abstract class OrderFlowTest extends AppTest {
    /** 宫保鸡丁 ×2 (18) and 炒面 大份 加蛋 (12 + 3 + 2): 53 yuan of supplier 1, as SupplierMenuActivity writes it. */
    protected static final String DISHES = "{\"id\":\"1001\",\"qty\":\"2\"},{\"id\":\"1004\",\"qty\":\"1\",\"attr\":"
            + "[{\"id\":\"100412\",\"qty\":\"1\"},{\"id\":\"100421\",\"qty\":\"1\"}]}";

    /** The order screen for {@code dishes}, of user {@code userId} (logged in) or of a guest (null), once priced. */
    protected TakeoutOrderActivity order(String userId, String dishes) throws Exception {
        if (userId != null)
            login(userId);
        String customer = userId == null ? "0" : "\"" + userId + "\"";
        Intent intent = new Intent(app, TakeoutOrderActivity.class)
                .putExtra("dish_to_cart", "{\"customer_id\":" + customer + ",\"dish\":[" + dishes + "]}");
        TakeoutOrderActivity order = start(TakeoutOrderActivity.class, intent);
        waitFor(() -> shown(order, R.id.takeout_order_bottom_num).length() > 0
                || order.findViewById(R.id.progress_layout_error).getVisibility() == View.VISIBLE);
        return order;
    }

    protected static String shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? "" : text(view);
    }

    /** Starts the activity {@code from} asked for, as the caller of a result (getCallingActivity is set). */
    protected static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, intent != null);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        shadowOf(controller.get()).setCallingActivity(from.getComponentName());
        return controller.setup().get();
    }

    /** Hands the result of the finished {@code child} back to {@code parent}. */
    protected static void reply(Activity parent, Activity child) {
        assertTrue(child + " not finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row {@code position} of a list. */
    protected static void tapRow(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server-side order placed last. */
    protected static Db.OrderRec lastOrder() {
        return Db.seed.orders.get(Db.seed.orders.size() - 1);
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
