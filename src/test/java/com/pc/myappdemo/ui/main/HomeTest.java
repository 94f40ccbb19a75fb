/*
 * Tests of the home screen of the stored city. openHome runs before each test: it stores 北京 with a
 * fix, launches the app and waits until the recommended list shows 2 data rows. Each test then
 * changes Db.seed or the StubServer switches (down, failing, errors) and pulls or reloads, reading
 * the result through recommended(), errorShown() and loaded(). A round of loading fills the screen
 * only when every request in it succeeds.
 */
package com.pc.myappdemo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.pc.myappdemo.AppTest;
import com.pc.myappdemo.R;
import com.pc.myappdemo.models.Ad;
import com.pc.myappdemo.ui.city.SwitchCityActivity;
import com.pc.myappdemo.utils.Consts;

import org.junit.Before;
import org.junit.Test;

import stubserver.Db;
import stubserver.StubServer;

/** The home screen of the stored city. */
public class HomeTest extends AppTest {
    /**
     * The launched activity, its recommended list and its subject grid, set again by openHome for
     * every test.
     */
    private Activity main;
    private ListView list;
    private GridView subjects;

    @Before
    public void openHome() throws Exception {
        storeCity("1", "北京", "Y");
        setFix(39.915, 116.404);
        main = launch();
        list = main.findViewById(R.id.fg_main_home_listview);
        subjects = main.findViewById(R.id.fg_main_home_subject);
        waitFor(() -> recommended() == 2);
    }

    private int recommended() {
        // Only data rows count; header and footer views are left out.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private boolean errorShown() {
        return main.findViewById(R.id.progress_layout_error).getVisibility() == View.VISIBLE;
    }

    private boolean loaded() {
        // Neither the error view nor the loading view is showing.
        return !errorShown() && main.findViewById(R.id.progress_layout_loading).getVisibility() != View.VISIBLE;
    }

    @Test
    public void homeShowsTheCitysServerDataAndOpensItsPages() throws Exception {
        assertEquals(2, ((ViewPager) main.findViewById(R.id.fg_main_home_ads)).getAdapter().getCount());
        assertEquals(2, subjects.getAdapter().getCount());
        String text = text(main);
        assertTrue(text, text.contains("北京") && text.contains("新店开业满30减10") && text.contains("一周美食榜"));
        // The first data row after the headers holds an Ad object.
        assertEquals("午餐精选", ((Ad) list.getItemAtPosition(list.getHeaderViewsCount())).getTitle());

        // The grid's item click does not need a view, so null is passed for position 1, the second
        // subject.
        subjects.performItemClick(null, 1, 1);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("深夜食堂", web.getStringExtra(Consts.EXTRA_WEB_TITLE));
        assertEquals("https://www.takeout.example/takeout/newwechat/issue?id=2", web.getStringExtra(Consts.EXTRA_WEB_URL));

        click(main.findViewById(R.id.fragment_main_home_more));
        Activity tuan = next(main);
        assertTrue(tuan instanceof SupplierWebActivity);
        // The "more" entry opens a web page whose URL names the city.
        assertTrue(tuan.getIntent().getStringExtra(Consts.EXTRA_WEB_URL).endsWith("city=beijing"));

        click(main.findViewById(R.id.main_actionbar_title_city));
        assertTrue(next(main) instanceof SwitchCityActivity);
    }

    @Test
    public void pullToRefreshLoadsAgainAndAFailureShowsTheErrorViewWithReload() throws Exception {
        // A new subject for city 1 on the server must show after a pull, raising the grid to 3.
        Db.IssueRec issue = new Db.IssueRec();
        issue.cityId = "1";
        issue.title = "新专题";
        Db.seed.issues.add(issue);
        pull(list);
        waitFor(() -> subjects.getAdapter().getCount() == 3);

        StubServer.down = true;
        pull(list);
        waitFor(this::errorShown);
        StubServer.down = false;
        // The extra subject is removed before the reload, so the grid must go back to 2.
        Db.seed.issues.remove(issue);
        click(main.findViewById(R.id.progress_layout_reload_btn));
        waitFor(() -> loaded() && subjects.getAdapter().getCount() == 2);
    }

    /** Answers of a failed round must not count towards the next round. */
    @Test
    public void aRoundFillsTheScreenOnlyWithAllThreeAnswers() throws Exception {
        // The subject request fails in this round, so the error view shows.
        StubServer.failing.add("issueService/getIssue");
        pull(list);
        waitFor(this::errorShown);
        drain();
        Db.IssueRec issue = new Db.IssueRec();
        issue.cityId = "1";
        // From now on the server has a third subject, but the ad request fails in this round; the
        // grid staying at 2 shows that the successful subject answer of a failed round is not
        // shown.
        Db.seed.issues.add(issue);
        StubServer.failing.clear();
        StubServer.failing.add("adService/getAds");
        click(main.findViewById(R.id.progress_layout_reload_btn));
        waitFor(this::errorShown);
        drain();
        assertEquals(2, subjects.getAdapter().getCount());

        StubServer.failing.clear();
        click(main.findViewById(R.id.progress_layout_reload_btn));
        // With nothing failing, the round completes and the new subject shows.
        waitFor(() -> loaded() && subjects.getAdapter().getCount() == 3);

        // The ad service now answers with an error message; that round still fills the rest,
        // leaving 0 ads and 2 recommended rows.
        StubServer.errors.put("adService/getAds", "暂无广告"); // a round with no ads still fills the rest
        pull(list);
        waitFor(() -> ((ViewPager) main.findViewById(R.id.fg_main_home_ads)).getAdapter().getCount() == 0);
        assertEquals(2, recommended());
    }

    /** Lets the answers still on their way arrive. */
    private static void drain() throws InterruptedException {
        // A fixed 300 ms, since there is no view state to wait for.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
