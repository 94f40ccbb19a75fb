/*
 * Robolectric tests of SupplierDetailActivity for StubServer suppliers. They cover the data the
 * page shows and its rules for hours and money, the foldable text rows, and the map, phone and
 * food-safety rows. They also cover a failed load, an unknown supplier, and the right-hand popup
 * with favourite, share and error report. open builds an intent with no component, which start
 * completes with the class, and waits until the name is filled in. Some tests change records in Db
 * before a page loads them.
 */
package com.pc.myappdemo.ui.suppliers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.pc.myappdemo.AppTest;
import com.pc.myappdemo.R;
import com.pc.myappdemo.ui.login.LoginActivity;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.StubServer;

/** The supplier page, its rows and its right-hand menu. */
public class SupplierDetailTest extends AppTest {

    /** Opens the page as the supplier list does (or the menu's title, which adds extra_from_menu). */
    private SupplierDetailActivity open(String id, boolean fromMenu) throws Exception {
        // The name sent here is x, while the assertions expect the server's name, so the page
        // shows what it loads.
        Intent intent = new Intent().putExtra("supplierId", id).putExtra("supplierName", "x");
        if (fromMenu)
            intent.putExtra("extra_from_menu", "Y");
        SupplierDetailActivity detail = start(SupplierDetailActivity.class, intent);
        // A non-empty name marks the page as loaded.
        waitFor(() -> detail.supplierNameTxt.getText().length() > 0);
        return detail;
    }

    private static String tv(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps an item of the right-hand menu; returns the page. */
    private SupplierDetailActivity menu(SupplierDetailActivity detail, int item) {
        click(detail.actionbar.getRightView());
        // The popup is not in the activity's view tree, so the item is found in the latest popup
        // window the application recorded.
        click(shadowOf((Application) app).getLatestPopupWindow().getContentView().findViewById(item));
        // Returning the page lets tests chain next(menu(...)).
        return detail;
    }

    @Test
    public void j8_theSupplierPageShowsItsDataFoldsAndOpensTheMap() throws Exception {
        // The fix is stored before the map opens; the map reports it below.
        setFix(39.915, 116.404);
        SupplierDetailActivity detail = open("1", false);
        assertEquals("好味快餐", tv(detail, R.id.supplier_detail_name));
        // Two opening periods are joined by a line break.
        assertEquals("09:00-14:00\n17:00-21:00", tv(detail, R.id.supplier_detail_open_close));
        assertEquals("¥5.0", tv(detail, R.id.supplier_detail_delivery_float));
        assertEquals("¥20.0", tv(detail, R.id.supplier_detail_leastprice));
        assertEquals("010-12345678", tv(detail, R.id.supplier_detail_phone));
        assertEquals("满50元免配送费，下单满30减10", tv(detail, R.id.supplier_detail_notice));
        assertEquals("商家简介:二十年老店，现炒现做", tv(detail, R.id.supplier_detail_intro));
        assertEquals("外卖简介:30分钟送达", tv(detail, R.id.supplier_detail_takeout_desc));
        assertEquals("北京市东城区王府井大街1号", tv(detail, R.id.supplier_detail_location));
        // Two photos from the server fill the top pager.
        assertEquals(2, detail.topBackground.getAdapter().getCount());
        assertEquals("https://www.takeout.example/takeout/img/s1a.png",
                ((NetworkImageView) detail.topBackground.getChildAt(0)).getImageURL());

        // Each click toggles a row: the first folds it to one line, the second opens it to
        // Integer.MAX_VALUE.
        click(detail.noticeLayout);
        assertEquals(1, detail.noticeTxt.getMaxLines());
        click(detail.noticeLayout);
        assertEquals(Integer.MAX_VALUE, detail.noticeTxt.getMaxLines());
        click(detail.takeOutDescLayout);
        assertEquals(1, detail.takeOutDesc.getMaxLines());
        click(detail.takeOutDescLayout);
        assertEquals(Integer.MAX_VALUE, detail.takeOutDesc.getMaxLines());

        click(detail.locationTxt);
        SupplierMapActivity map = (SupplierMapActivity) next(detail);
        // Waits until the map has received the location fix.
        waitFor(() -> map.mBaiduMap.getLocationData() != null);
        LatLng supplier = new LatLng(39.916, 116.41);
        assertEquals(supplier, ((Marker) map.mBaiduMap.getOverlays().get(0)).getPosition());
        MyLocationData fix = map.mBaiduMap.getLocationData();
        assertEquals(39.915, fix.latitude, 1e-9);
        assertEquals(116.404, fix.longitude, 1e-9);
        // The map is centred on the supplier, not on the user's fix.
        assertEquals(supplier, map.mBaiduMap.getMapStatus().target);

        // Leaving the map before its first fix stops the location client: no fix reaches the closed map.
        ActivityController<SupplierMapActivity> left = Robolectric.buildActivity(SupplierMapActivity.class, map.getIntent()).create();
        // This map is only created, never resumed, and is destroyed before any fix arrives.
        left.destroy();
        // Idling runs whatever is still posted, yet no location data reaches the destroyed map.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(left.get().mBaiduMap.getLocationData());
    }

    @Test
    public void thePhoneRowAsksCallsAndReports_theFoodSafetyRowOpensItsPage() throws Exception {
        SupplierDetailActivity detail = open("1", false);
        click(detail.supplierPhoneTxt);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否立即拨打电话?", shadowOf(ask).getMessage().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-12345678", call.getDataString());
        // With nobody logged in, the recorded call has the supplier id and an empty user part.
        waitFor(() -> Db.seed.calls.contains("1,"));

        click(detail.qualificationLayout);
        Activity web = next(detail);
        assertTrue(web instanceof SupplierQualificationActivity);
        assertTrue(text(web).contains("食品安全认证"));
        // The food-safety page gets a web_url that carries the supplier id.
        assertTrue(web.getIntent().getStringExtra("web_url").endsWith("iosAttestation?supId=1"));
    }

    /** One opening period, a fee that is no number, no photos, empty texts; from the menu no phone row. */
    @Test
    public void hoursAndMoneyRules_andTheMenuHidesThePhoneRow() throws Exception {
        SupplierDetailActivity detail = open("2", true);
        assertEquals("08:00-22:00", tv(detail, R.id.supplier_detail_open_close));
        // Supplier 2's fee is not a number and shows as 0, without the currency sign.
        assertEquals("0", tv(detail, R.id.supplier_detail_delivery_float));
        assertEquals("¥15.0", tv(detail, R.id.supplier_detail_leastprice));
        // Opened as from the menu, the phone row's parent is hidden.
        assertEquals(View.GONE, ((View) detail.supplierPhoneTxt.getParent()).getVisibility());
        // The empty description hides its arrow, while the notice keeps its arrow.
        assertEquals(View.GONE, detail.supplierDescArrowImg.getVisibility());
        assertEquals(View.VISIBLE, detail.noticeArrowImg.getVisibility());
        assertEquals(0, detail.topBackground.getAdapter().getCount());

        // A minimum price the server leaves out shows 0; an opening time that is no whole hour shows as sent.
        Db.supplier("2").leastPrice = null;
        Db.supplier("2").startTime = "8:30";
        // A new page is opened so that it loads the changed record.
        detail = open("2", true);
        assertEquals("8:30-22:00", tv(detail, R.id.supplier_detail_open_close));
        assertEquals("0", tv(detail, R.id.supplier_detail_leastprice));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndReloads() throws Exception {
        StubServer.down = true;
        SupplierDetailActivity detail = start(SupplierDetailActivity.class, new Intent().putExtra("supplierId", "1"));
        View reload = detail.findViewById(R.id.progress_layout_reload_btn);
        waitFor(() -> reload.isShown());
        StubServer.down = false;
        click(reload);
        waitFor(() -> "好味快餐".equals(tv(detail, R.id.supplier_detail_name)));
        // After the reload the name row shows.
        assertTrue(detail.supplierNameTxt.isShown());

        // A supplier the server no longer knows leaves the page empty; its food safety row still opens.
        SupplierDetailActivity gone = start(SupplierDetailActivity.class, new Intent().putExtra("supplierId", "99"));
        // For the unknown id 99 the page stays empty, but the food-safety row shows.
        waitFor(gone.qualificationLayout::isShown);
        click(gone.qualificationLayout);
        assertTrue(next(gone).getIntent().getStringExtra("web_url").endsWith("iosAttestation?supId=99"));
    }

    @Test
    public void theFavouriteNeedsALogin_thenTheServerKeepsItOnce() throws Exception {
        SupplierDetailActivity detail = open("2", false);
        menu(detail, R.id.supplier_detail_more_fav);
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登陆后可收藏店铺", shadowOf(gate).getMessage().toString());
        click(gate.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The gate's positive button starts LoginActivity for a result with request code 11.
        assertEquals(11, login.requestCode);

        // The page stays open; after the login the same popup item reaches the server.
        login("1");
        menu(detail, R.id.supplier_detail_more_fav);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // User 1 already held supplier 1 as a favourite, so adding 2 gives [1, 2].
        assertEquals("[1, 2]", Db.user("1").favourites.toString());
        menu(detail, R.id.supplier_detail_more_fav);
        waitFor(() -> "已收藏过该商家".equals(ShadowToast.getTextOfLatestToast()));
        // A second request is refused with a toast and adds nothing.
        assertEquals(2, Db.user("1").favourites.size());
    }

    @Test
    public void weiboGetsTheNameAndLink_weixinNeedsItsClient() throws Exception {
        SupplierDetailActivity detail = open("1", false);
        menu(detail, R.id.supplier_detail_more_share);
        SupplierShareActivity share = (SupplierShareActivity) next(detail);
        // In share mode the error panel is hidden.
        assertEquals(View.GONE, share.errorLayout.getVisibility());
        click(share.shareToWeibo);
        String text = ((SendMultiMessageToWeiboRequest) WeiboShareSDK.lastRequest(app)).multiMessage.textObject.text;
        assertTrue(text.contains("好味快餐") && text.contains("shopDish?supId=1"));
        // Sharing finishes the share screen.
        assertTrue(share.isFinishing());

        share = (SupplierShareActivity) next(menu(detail, R.id.supplier_detail_more_share));
        click(share.shareToWeixin);
        // Without the Weixin package installed, the share shows a toast and starts nothing.
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Application) app).getNextStartedActivity());

        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Once a package with this name is installed in the shadow package manager, the client
        // counts as present.
        shadowOf(app.getPackageManager()).installPackage(wx);
        share = (SupplierShareActivity) next(menu(detail, R.id.supplier_detail_more_share));
        click(share.shareToWeixinFriend);
        Intent sent = shadowOf((Application) app).getNextStartedActivity();
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
        assertEquals("好味快餐", sent.getStringExtra("_wxobject_title"));
        assertEquals(1, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertTrue(sent.getStringExtra("_wxwebpageobject_webpageUrl").endsWith("shopDish?supId=1"));
    }

    @Test
    public void anErrorRowIsReported_aNetworkFailureKeepsThePanel() throws Exception {
        storeCity("1", "北京", "Y");
        SupplierDetailActivity detail = open("1", false);
        menu(detail, R.id.supplier_detail_more_error);
        SupplierShareActivity panel = (SupplierShareActivity) next(detail);
        // Opened from the error item, the same screen hides its share part.
        assertEquals(View.GONE, panel.shareLayout.getVisibility());
        StubServer.down = true;
        click(panel.errorPhoneTxt);
        waitFor(() -> "提交失败,请检查网络连接是否正常".equals(ShadowToast.getTextOfLatestToast()));
        // With the server down the panel stays open and no feedback is stored.
        assertTrue(!panel.isFinishing() && Db.seed.feedbacks.isEmpty());

        StubServer.down = false;
        click(panel.errorAddressTxt);
        // A successful report finishes the panel.
        waitFor(panel::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Db.FeedbackRec rec = Db.seed.feedbacks.get(0);
        // The stored record has type E, the tapped row's text as desc, and supplier 1.
        assertEquals("E 地址有误 1", rec.type + " " + rec.desc + " " + rec.supId);
    }
}
