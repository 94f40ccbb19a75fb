/*
 * Covers the person tab and the screens it opens. Each test starts through personTab and, when a
 * session is needed, seeds it with login first. nextClass reads which screen a click started, and
 * positive accepts the newest dialog. Tests check both screen text and what Db holds afterwards.
 * The last test replaces the session on the server, so the account screen is refused and
 * verifyUserInfo logs out.
 */
package com.pc.myappdemo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.ui.address.AddressMgrActivity;
import com.pc.myappdemo.ui.login.LoginActivity;
import com.pc.myappdemo.ui.main.MainActivity;
import com.pc.myappdemo.ui.more.AccountBalanceActivity;
import com.pc.myappdemo.ui.more.AccountMgrActivity;
import com.pc.myappdemo.ui.more.FavoriteActivity;
import com.pc.myappdemo.ui.more.FeedbackActivity;
import com.pc.myappdemo.ui.more.MoreWebActivity;
import com.pc.myappdemo.ui.more.SupplierJoinActivity;
import com.pc.myappdemo.ui.suppliers.SupplierMenuActivity;
import com.pc.myappdemo.utils.MD5Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.SmsGateway;

/** The person tab, account settings, favourites, supplier join, session check. */
public class PersonTest extends AccountScreens {

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees the next start.
     */
    private static String nextClass(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clicks the positive button of the most recently shown dialog.
     */
    private static void positive() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void loggedOutTheTabOffersLoginAlsoForTheEntriesThatNeedAnAccount() throws Exception {
        MainActivity main = personTab();
        assertEquals(View.GONE, main.findViewById(R.id.person_user_layout).getVisibility());
        click(main.findViewById(R.id.person_favorite));
        // Logged out, favourites opens login with request code 5, while feedback opens without an
        // account.
        assertTrue(open(main, 5) instanceof LoginActivity);
        click(main.findViewById(R.id.person_feedback));
        assertEquals(FeedbackActivity.class.getName(), nextClass(main));
    }

    @Test
    public void loggedInTheTabShowsTheUserAndOpensItsEntries() throws Exception {
        login("1");
        MainActivity main = personTab();
        // Name and phone appear on consecutive lines of the user area.
        assertTrue(text(main.findViewById(R.id.person_user_layout)).contains("张三\n13800000001"));
        int[] rows = {R.id.person_address, R.id.person_favorite, R.id.person_balance, R.id.person_feedback,
                R.id.person_supplier_join};
        Class<?>[] screens = {AddressMgrActivity.class, FavoriteActivity.class, AccountBalanceActivity.class,
                FeedbackActivity.class, SupplierJoinActivity.class};
        // Each row must start its own screen, and nextClass consumes that start before the next
        // click.
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextClass(main));
        }
        click(main.findViewById(R.id.person_agreement));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreWebActivity.class.getName(), web.getComponent().getClassName());
        // The agreement opens the web screen, with its title passed as an extra.
        assertEquals("用户协议", web.getStringExtra("web_title"));
        click(main.findViewById(R.id.person_clear_cache));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountSettingsChangeNicknameAndPassword() throws Exception {
        login("1");
        MainActivity main = personTab();
        click(main.findViewById(R.id.person_user_layout));
        // The user area opens account settings with request code 10.
        Activity account = open(main, 10);
        assertTrue(account instanceof AccountMgrActivity);
        type(account, R.id.account_name, "张三丰");
        click(account.findViewById(R.id.account_name_btn));
        toast("昵称修改成功");
        assertEquals("张三丰", UserMananger.getUserInfo(app).getName());
        assertEquals("张三丰", Db.user("1").name);

        // A wrong old password is refused, and the server keeps the previous password.
        type(account, R.id.account_pwd_old, "654321");
        type(account, R.id.account_pwd_new, "1234567");
        click(account.findViewById(R.id.account_pwd_btn));
        toast("原密码错误");
        type(account, R.id.account_pwd_old, "123456");
        click(account.findViewById(R.id.account_pwd_btn));
        toast("密码设置成功");
        // The server now holds the MD5 of the new password.
        assertEquals(MD5Utils.md5("1234567"), Db.user("1").password);
    }

    @Test
    public void accountSettingsBindPhoneAndWeiboThenLogOut() throws Exception {
        // Account 2, with a Weibo account set up for binding below.
        login("2");
        weiboAccount("wb-9", "李四微博");
        MainActivity main = personTab();
        click(main.findViewById(R.id.person_user_layout));
        Activity account = open(main, 10);
        type(account, R.id.account_phone_new, "13900000005");
        click(account.findViewById(R.id.account_phone_code_btn));
        // The code is sent on another thread, so the test polls for it before typing it.
        waitFor(() -> SmsGateway.lastCode("13900000005") != null);
        type(account, R.id.account_phone_code, SmsGateway.lastCode("13900000005"));
        click(account.findViewById(R.id.account_phone_btn));
        toast("手机绑定成功");
        // trim drops the newline that text adds after each text.
        assertEquals("已绑定手机 13900000005", text(account.findViewById(R.id.account_phone)).trim());
        assertEquals("13900000005", UserMananger.getUserInfo(app).getTelephone());

        click(account.findViewById(R.id.account_weibo_btn));
        toast("微博绑定成功");
        assertEquals("wb-9", Db.user("2").weibo);
        assertEquals("已绑定微博", ((TextView) account.findViewById(R.id.account_weibo)).getText().toString());

        // Logging out finishes with 205, and the main screen acts on it once returnResult delivers
        // it.
        click(account.findViewById(R.id.account_logout_btn));
        assertTrue(account.isFinishing());
        assertEquals(205, shadowOf(account).getResultCode());
        returnResult(main, account);
        assertFalse(UserMananger.isLogin(app));
        assertEquals(View.VISIBLE, main.findViewById(R.id.person_login_layout).getVisibility());
    }

    @Test
    public void aWeiboAccountWithoutPasswordSetsItsFirst() throws Exception {
        // Signing in with a new Weibo account creates a user without a password.
        weiboAccount("wb-3", "新用户");
        Activity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.login_weibo_btn));
        waitFor(login::isFinishing);
        Activity account = start(AccountMgrActivity.class, new Intent());
        // With no password, the section shows a set-password title and hides the old-password
        // field.
        waitFor(() -> "设置密码".equals(text(account.findViewById(R.id.account_pwd_title)).trim()));
        assertEquals(View.GONE, account.findViewById(R.id.account_pwd_old).getVisibility());
        type(account, R.id.account_pwd_new, "abc123");
        click(account.findViewById(R.id.account_pwd_btn));
        toast("密码设置成功");
        // Once a password exists, the old-password field appears.
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_pwd_old).getVisibility());
        assertEquals(MD5Utils.md5("abc123"), Db.user(UserMananger.getUserId(app)).password);
    }

    @Test
    public void favouritesAreListedOpenTheMenuAndCanBeRemoved() throws Exception {
        login("1");
        MainActivity main = personTab();
        click(main.findViewById(R.id.person_favorite));
        Activity favourites = next(main);
        ListView list = favourites.findViewById(R.id.favorite_list);
        // Seeded account 1 has one favourite, and the test polls until it loads.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(text(favourites).contains("好味快餐"));
        // A tap opens that supplier's menu, passing id 1 as an extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent menu = shadowOf(favourites).getNextStartedActivity();
        assertEquals(SupplierMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("1", menu.getStringExtra("supplierId"));

        // A long press asks for confirmation before removing the favourite.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        positive();
        toast("已取消收藏");
        waitFor(() -> list.getAdapter().getCount() == 0);
        // The empty view shows, and the server list is empty too.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.favorite_empty).getVisibility());
        assertTrue(Db.user("1").favourites.isEmpty());
    }

    @Test
    public void supplierJoinChecksTheFormShowsTheAnswerThenTheSuccessPage() throws Exception {
        MainActivity main = personTab();
        click(main.findViewById(R.id.person_supplier_join));
        Activity join = next(main);
        // Each submit shows one error, fixed in turn: the space in the username, the non-Chinese
        // name, then the short phone.
        type(join, R.id.supplier_join_username, "shop 1");
        type(join, R.id.supplier_join_pwd, "abc123");
        type(join, R.id.supplier_join_pwd_2, "abc123");
        type(join, R.id.supplier_join_contact_name, "Wang");
        type(join, R.id.supplier_join_phone, "12345");
        type(join, R.id.supplier_join_shopname, "王记小吃");
        type(join, R.id.supplier_join_address, "北京市东城区1号");
        click(join.findViewById(R.id.supplier_join_submit_btn));
        assertEquals("用户名只能由字母或数字组成", error(join, R.id.supplier_join_username).toString());
        type(join, R.id.supplier_join_username, "shop1");
        click(join.findViewById(R.id.supplier_join_submit_btn));
        assertEquals("姓名必须为中文", error(join, R.id.supplier_join_contact_name).toString());
        type(join, R.id.supplier_join_contact_name, "王五");
        click(join.findViewById(R.id.supplier_join_submit_btn));
        assertEquals("电话格式不正确", error(join, R.id.supplier_join_phone).toString());
        type(join, R.id.supplier_join_phone, "010-12345678");
        click(join.findViewById(R.id.supplier_join_submit_btn));
        // A progress dialog shows while submitting, so the test waits for the answer dialog that
        // follows.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        assertEquals("申请已提交，我们会尽快审核",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        positive();
        assertTrue(text(join).contains("我们会尽快审核并与您联系"));
        // The application carries city id 1, taken from the stored city.
        assertEquals("1", Db.seed.applies.get(0).cityId);
        assertEquals("shop1", Db.seed.applies.get(0).username);
    }

    @Test
    public void anExpiredSessionIsLoggedOutAndTheAccountServerRefusesIt() throws Exception {
        login("1");
        // Checks the session on another thread; a matching session keeps the user logged in.
        UserMananger.verifyUserInfo();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserMananger.isLogin(app));

        // The server session no longer matches the stored one.
        Db.user("1").session = "signed-in-elsewhere";
        Activity account = start(AccountMgrActivity.class, new Intent());
        type(account, R.id.account_name, "王二");
        click(account.findViewById(R.id.account_name_btn));
        toast("用户身份已过期,请重新登录");
        // The server refused the rename.
        assertEquals("张三", Db.user("1").name);
        // Cleared so the next toast can only come from verifyUserInfo.
        ShadowToast.reset();
        UserMananger.verifyUserInfo();
        waitFor(() -> !UserMananger.isLogin(app));
        assertEquals("用户身份已过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
