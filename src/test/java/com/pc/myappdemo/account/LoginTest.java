/*
 * Drives login, registration and password reset through the person tab against the in-process
 * server, reading sent codes from SmsGateway and accounts from Db. loginFromPersonTab opens login
 * with request code 5, and loginWith types the credentials and submits. loggedIn waits for login
 * to finish with 201, passes the result back to the main screen and returns the text of the user
 * area. Each test checks both what the screens show and what the server stored.
 */
package com.pc.myappdemo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pc.myappdemo.R;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.ui.login.LoginActivity;
import com.pc.myappdemo.ui.login.RegisterActivity;
import com.pc.myappdemo.ui.login.ResetPwdActivity;
import com.pc.myappdemo.ui.main.MainActivity;
import com.pc.myappdemo.utils.MD5Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.SmsGateway;
import stubserver.StubServer;

/** Phone and Weibo login, registration and password reset, from the person tab. */
public class LoginTest extends AccountScreens {

    private Activity loginFromPersonTab(MainActivity main) throws Exception {
        assertEquals(View.VISIBLE, main.findViewById(R.id.person_login_layout).getVisibility());
        click(main.findViewById(R.id.person_login_btn));
        // open also checks that the start used request code 5.
        return open(main, 5);
    }

    private void loginWith(Activity login, String phone, String pwd) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, pwd);
        click(login.findViewById(R.id.login_btn));
    }

    /** Returns the login screen's 201 to the main screen and reads the name the person tab shows. */
    private String loggedIn(MainActivity main, Activity login) throws Exception {
        // Login finishes only after the server reply, which arrives on another thread.
        waitFor(login::isFinishing);
        assertEquals(201, shadowOf(login).getResultCode());
        // Results are not delivered automatically; returnResult passes it to the main screen so
        // the person tab updates.
        returnResult(main, login);
        assertEquals(View.GONE, main.findViewById(R.id.person_login_layout).getVisibility());
        return text(main.findViewById(R.id.person_user_layout));
    }

    @Test
    public void phoneLoginShowsTheUserOnThePersonTab() throws Exception {
        MainActivity main = personTab();
        Activity login = loginFromPersonTab(main);
        // Credentials of the seeded account whose id, "1", is checked below.
        loginWith(login, "13800000001", "123456");
        assertTrue(loggedIn(main, login).contains("张三"));
        assertEquals("1", UserMananger.getUserId(app));
    }

    @Test
    public void weiboLoginCreatesTheAccountOnFirstUseOnly() throws Exception {
        // Sets the account that the Weibo sign-in returns.
        weiboAccount("wb-7", "微博小王");
        MainActivity main = personTab();
        Activity login = loginFromPersonTab(main);
        click(login.findViewById(R.id.login_weibo_btn));
        assertTrue(loggedIn(main, login).contains("微博小王"));
        String id = UserMananger.getUserId(app);
        assertEquals("wb-7", Db.user(id).weibo);
        // Snapshot after the first sign-in; the second sign-in must neither add a user nor change
        // the logged-in id.
        int users = Db.seed.users.size();

        // Started directly, since only the stored session and the user count matter here.
        Activity again = start(LoginActivity.class, new Intent());
        click(again.findViewById(R.id.login_weibo_btn));
        waitFor(again::isFinishing);
        assertEquals(users, Db.seed.users.size());
        assertEquals(id, UserMananger.getUserId(app));
    }

    @Test
    public void registrationChecksTheFormAndTheCodeThenLogsIn() throws Exception {
        MainActivity main = personTab();
        Activity login = loginFromPersonTab(main);
        click(login.findViewById(R.id.login_reg_tv));
        Activity reg = open(login, 6);
        assertTrue(reg instanceof RegisterActivity);
        // Ten digits are rejected as a phone number.
        type(reg, R.id.reg_input_phone, "1390000007");
        type(reg, R.id.reg_input_password, "654321");
        click(reg.findViewById(R.id.reg_btn));
        assertEquals("请输入正确的手机号码", error(reg, R.id.reg_input_phone).toString());
        type(reg, R.id.reg_input_phone, "13900000007");
        // Five characters, one fewer than the minimum length.
        type(reg, R.id.reg_input_password, "65432");
        click(reg.findViewById(R.id.reg_btn));
        assertEquals("密码不能少于6位", error(reg, R.id.reg_input_password).toString());
        type(reg, R.id.reg_input_password, "654321");
        click(reg.findViewById(R.id.reg_btn));

        click(reg.findViewById(R.id.valid_code_btn));
        // The code is sent on another thread, so the test polls until the gateway has recorded it.
        waitFor(() -> SmsGateway.lastCode("13900000007") != null);
        // A seven-digit code can't match the one sent, so it is refused.
        type(reg, R.id.valid_input_code, "1234567");
        click(reg.findViewById(R.id.reg_code_submit));
        toast("验证码错误");
        type(reg, R.id.valid_input_code, SmsGateway.lastCode("13900000007"));
        click(reg.findViewById(R.id.reg_code_submit));
        waitFor(reg::isFinishing);
        assertEquals(202, shadowOf(reg).getResultCode());
        // Registration returns 202 to the login screen, which then finishes with 201 for the main
        // screen.
        returnResult(login, reg);
        assertTrue(loggedIn(main, login).contains("13900000007"));
        // The server stores the MD5 of the password, not the password itself.
        assertEquals(MD5Utils.md5("654321"), Db.user(UserMananger.getUserId(app)).password);
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        MainActivity main = personTab();
        Activity login = loginFromPersonTab(main);
        click(login.findViewById(R.id.login_forget_tv));
        Activity reset = next(login);
        assertTrue(reset instanceof ResetPwdActivity);
        type(reset, R.id.pwd_find_phone, "13800000002");
        click(reset.findViewById(R.id.pwd_find_code_btn));
        waitFor(() -> SmsGateway.lastCode("13800000002") != null);
        type(reset, R.id.pwd_find_code, SmsGateway.lastCode("13800000002"));
        click(reset.findViewById(R.id.pwd_find_next_btn));
        // The second step's fields exist only once the code is accepted.
        waitFor(() -> reset.findViewById(R.id.reset_pwd_new) != null);
        type(reset, R.id.reset_pwd_new, "newpw1");
        // The two entries differ, so the error lands on the repeat field.
        type(reset, R.id.reset_pwd_new_2, "newpw2");
        click(reset.findViewById(R.id.submit_reset_pwd_btn));
        assertEquals("两次输入的密码不一致", error(reset, R.id.reset_pwd_new_2).toString());
        type(reset, R.id.reset_pwd_new_2, "newpw1");
        click(reset.findViewById(R.id.submit_reset_pwd_btn));
        toast("密码重置成功，请重新登录");
        assertTrue(reset.isFinishing());

        // The login screen is still open underneath, and any password but the new one is refused.
        loginWith(login, "13800000002", "abcdef");
        toast("手机号或密码错误");
        loginWith(login, "13800000002", "newpw1");
        assertTrue(loggedIn(main, login).contains("李四"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequestAndANetworkErrorIsShown() throws Exception {
        // With the server down every request fails, so the empty-field checks must answer before
        // any request is made.
        StubServer.down = true;
        Activity login = start(LoginActivity.class, new Intent());
        // A single space counts as an empty phone number.
        loginWith(login, " ", "123456");
        assertNotNull(error(login, R.id.login_phone));
        loginWith(login, "13800000001", "");
        assertNotNull(error(login, R.id.login_pwd));
        // Gives any stray request time to fail and post a toast; none may appear.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        loginWith(login, "13800000001", "123456");
        toast("网络异常,请检查网络链接是否正常");
        assertFalse(UserMananger.isLogin(app));
    }

    @Test
    public void weiboSignInWithoutAnAccountIsCancelled() throws Exception {
        Activity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.login_weibo_btn));
        // No Weibo account is set, so sign-in is cancelled and the login screen stays open.
        toast("已取消微博登录");
        assertFalse(login.isFinishing());
    }

    @Test
    public void codesAreRefusedForAKnownPhoneOnRegistrationAndAnUnknownOneOnReset() throws Exception {
        // The seeded phone is already taken, so registration never sends it a code.
        Activity reg = start(RegisterActivity.class, new Intent());
        type(reg, R.id.reg_input_phone, "13800000001");
        type(reg, R.id.reg_input_password, "654321");
        click(reg.findViewById(R.id.reg_btn));
        click(reg.findViewById(R.id.valid_code_btn));
        toast("该手机号已注册");
        assertNull(SmsGateway.lastCode("13800000001"));

        Activity reset = start(ResetPwdActivity.class, new Intent());
        type(reset, R.id.pwd_find_phone, "13900000009");
        click(reset.findViewById(R.id.pwd_find_code_btn));
        toast("该手机号未注册");
        // No code was sent to this phone, so any code is wrong and step one stays on screen.
        type(reset, R.id.pwd_find_code, "123456");
        click(reset.findViewById(R.id.pwd_find_next_btn));
        toast("验证码错误");
        assertEquals(View.VISIBLE, reset.findViewById(R.id.pwd_find_step1).getVisibility());
    }
}
