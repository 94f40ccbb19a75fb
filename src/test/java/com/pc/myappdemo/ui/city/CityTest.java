/*
 * Tests of SwitchCityActivity. open() starts it and waits until the list adapter holds 9 entries
 * and the locating text is gone. tapCity searches a view tree for clickable text showing a city
 * name. The first test runs several steps in one order: the city list first comes from the stub
 * server, then from the app's database, and then a refresh reads a newer server list, changed
 * through Db.seed. The other tests cover a failed first load and a missing fix.
 */
package com.pc.myappdemo.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pc.myappdemo.AppTest;
import com.pc.myappdemo.R;
import com.pc.myappdemo.db.DaoUtils;
import com.pc.myappdemo.ui.main.MainActivity;
import com.pc.myappdemo.ui.suppliers.SuppliersActivity;
import com.pc.myappdemo.utils.prefs.LocationStorage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.StubServer;

/** Choosing a city from the list, the hot cities, the search box, the side bar or the located city. */
public class CityTest extends AppTest {

    private SwitchCityActivity open() throws Exception {
        SwitchCityActivity cities = start(SwitchCityActivity.class, new Intent(app, SwitchCityActivity.class));
        ListView list = cities.findViewById(R.id.act_switchcity_lv);
        // 9 adapter entries are what the seeded city list gives here; the locating text must also
        // be gone before the located city can be read.
        waitFor(() -> list.getAdapter().getCount() == 9 && !text(cities).contains("正在定位"));
        return cities;
    }

    /** Taps the row (in the city list or the search list) that shows the name. */
    private static void tapCity(View root, String name) {
        // hasOnClickListeners skips text views without a click listener that show the same name.
        // After a click the search goes on in the sibling views, so every matching clickable view
        // gets tapped.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(name) && root.hasOnClickListeners()) {
            click(root);
            return;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                tapCity(((ViewGroup) root).getChildAt(i), name);
    }

    @Test
    public void theListComesFromTheServerThenTheDbAndEveryWayOfPickingWorks() throws Exception {
        setFix(39.915, 116.404);
        SwitchCityActivity cities = open();
        ListView list = cities.findViewById(R.id.act_switchcity_lv);
        // Four hot cities; the located city is 北京, matching the fix set above.
        assertEquals(4, ((ViewGroup) cities.findViewById(R.id.act_city_item_hot)).getChildCount());
        assertEquals("北京", ((TextView) cities.findViewById(R.id.act_city_item_location)).getText().toString());

        View sideBar = cities.findViewById(R.id.act_switchcity_sideBar);
        // The side bar is split into 28 equal letter slots; at a y of letterHeight × 20.5 the
        // touch lands in the middle of slot 20, the 21st, which should scroll the list to 上海.
        float letterHeight = sideBar.getHeight() / 28f;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letterHeight * 20.5f, 0));
        waitFor(() -> text(list).contains("上海"));

        ((EditText) cities.findViewById(R.id.act_city_et_search)).setText("广");
        ListView found = cities.findViewById(R.id.act_city_search_lv);
        assertEquals(View.VISIBLE, cities.findViewById(R.id.act_city_search_layout).getVisibility());
        assertEquals(1, found.getAdapter().getCount());
        ((EditText) cities.findViewById(R.id.act_city_et_search)).setText("");

        // 重庆 is the first city under C: its row shows the letter and the city.
        list.setSelection(0);
        waitFor(() -> text(list).contains("C\n重庆"));
        tapCity(list, "重庆");
        // The picked city is saved after the tap, so the test waits until it is stored before
        // reading it.
        waitFor(() -> LocationStorage.getInstance().getLastCity(app) != null);
        assertEquals("重庆", LocationStorage.getInstance().getLastCity(app).getName());
        Activity suppliers = next(cities);
        assertTrue(suppliers instanceof SuppliersActivity);
        // The suppliers screen is told which screen opened it through the "activity_tag" extra.
        assertEquals("SwitchCityActivity", suppliers.getIntent().getStringExtra("activity_tag"));

        // Tapping the located city stores it and finishes the screen, which is expected to lead
        // back to MainActivity.
        click(cities.findViewById(R.id.act_city_item_location));
        waitFor(cities::isFinishing);
        assertEquals("北京", LocationStorage.getInstance().getLastCity(app).getName());
        assertTrue(next(cities) instanceof MainActivity);

        // The next time the list comes from the DB and the server answers that it is the newest.
        waitFor(() -> DaoUtils.getCityDao().loadAll().size() == 7);
        // With one city gone from the server, the database still holding 7 after reopening shows
        // the list was not taken from the server again.
        Db.seed.cities.remove(6);
        cities = open();
        // A fixed 300 ms gives any background update time to finish before the count is checked.
        long settle = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settle);
        assertEquals(7, DaoUtils.getCityDao().loadAll().size());

        // 刷新 with a newer list on the server shows it at once and stops the spinner.
        Db.CityRec nanjing = new Db.CityRec();
        nanjing.id = "8";
        nanjing.name = "南京";
        nanjing.initial = "N";
        nanjing.hot = "Y";
        Db.seed.cities.add(nanjing);
        // A newer update date on the server is what makes the refresh take the new list.
        Db.seed.cityUpdateDate = "2015-07-01";
        View hot = cities.findViewById(R.id.act_city_item_hot);
        click(cities.findViewById(R.id.act_switch_city_actionbar_right));
        waitFor(() -> text(hot).contains("南京"));
        // The refresh spinner must be gone once the new list is shown.
        assertEquals(View.GONE, cities.findViewById(R.id.act_switch_city_actionbar_progressbar2).getVisibility());
    }

    @Test
    public void aFailedFirstLoadSaysSo() throws Exception {
        // Every request to the city service fails, so the first load has no list and reports it
        // with a toast.
        StubServer.failing.add("cityService");
        SwitchCityActivity cities = start(SwitchCityActivity.class, new Intent(app, SwitchCityActivity.class));
        waitFor(() -> "获取城市列表失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ((ListView) cities.findViewById(R.id.act_switchcity_lv)).getAdapter().getCount());
    }

    @Test
    public void withoutAFixTheLocatedCitySaysSoAndCannotBePicked() throws Exception {
        // No setFix here, so locating fails, and tapping the located city stores no city.
        SwitchCityActivity cities = open();
        TextView located = cities.findViewById(R.id.act_city_item_location);
        assertEquals("定位失败", located.getText().toString());
        click(located);
        assertEquals(null, LocationStorage.getInstance().getLastCity(app));
    }
}
