/*
 * Robolectric tests of signing in and out: SMS code login with the agreement dialog a first login
 * shows, registration, forgotten and changed passwords, logout from the settings, forced sign-out
 * by a newer login, by push type 15 or by an unknown token, and WeChat login and binding. The
 * screens are driven through their views, while the outcome is read from three places: the user
 * stored by UserManager, the "Authorization" token in the preferences and the test server's
 * records and SMS codes. Each SMS code is read back from the server after the screen's request, so
 * a code button is pressed and its answer awaited before the code is typed. WeChat itself is never
 * involved; its answer is handed to WXEntryActivity as a built intent.
 */
package com.ixrizo.community.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.jpush.MyReceiver;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.mine.activity.ModifyPwdActivity;
import com.ixrizo.community.mine.activity.SettingActivity;
import com.ixrizo.community.regist.RegisterActivity;
import com.ixrizo.community.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;


/** Login, registration, password, logout, WeChat login and forced sign-out. */
public class LoginTest extends StandInTestBase {

    /** The showing dialog (newest first) that holds the view. */
    private static Dialog dialogWith(int id) {
        // Walks the shown dialogs from the newest back, ignoring dismissed ones, and returns null
        // when none holds the view.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** The stored user; LekaUtils.CURR_USER is read afresh from it on every getInstance(). */
    private static LoginBean user() {
        // Null when no user is stored, which the decline and sign-out checks rely on.
        return UserManager.sharedInstance().getCurrentLoginUser(RuntimeEnvironment.getApplication());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Comparing with text.equals keeps a missing toast (null) from matching.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code button is disabled from the first countdown tick, a second after the stand-in's answer arrived. */
    private static void waitForCountdown(View codeButton) throws InterruptedException {
        // Each poll moves the main looper clock on by one second, so the countdown ticks without
        // real waiting; the button turns disabled on the first tick.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return !codeButton.isEnabled();
        });
    }

    private static String authorization() {
        // The null default tells "never stored" apart from the empty string a logout leaves
        // (checked in logoutFromSettingsDropsToken).
        return prefs().getString("Authorization", null);
    }

    /** The answer code of a call with the token, "200" on success. */
    private static String codeOf(String path, String token, String... form) {
        try {
            // A call that returns counts as "200"; any failure is caught below and read from its
            // message.
            post(path, token, form);
            return "200";
        } catch (Throwable e) {
            // The JSON body is taken from the first '{' of the message and its httpCode returned,
            // for example "999" for a token the server no longer knows; a message without '{'
            // makes substring throw and the test fails.
            return JSONObject.parseObject(e.getMessage().substring(e.getMessage().indexOf('{'))).getString("httpCode");
        }
    }

    /** LoginActivity up to the stand-in's answer to the login: the agreement dialog of a first login. */
    private static LoginActivity loginOnScreen(String phone) throws Exception {
        // Steps must run in this order: the phone is typed before the code is asked for, the
        // countdown means the server has answered and stored the code, and only then is that code
        // read and typed.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.tv_login_name, phone);
        click(a.findViewById(R.id.tv_get_code));
        waitForCountdown(a.findViewById(R.id.tv_get_code));
        type(a, R.id.tv_login_pwd, server.getLastSmsCode(phone));
        click(a.findViewById(R.id.tv_login));
        // Returns while the agreement dialog is still open, so the caller chooses to accept
        // (btn_open) or decline (btn_no).
        waitFor(() -> dialogWith(R.id.btn_open) != null);
        return a;
    }

    private static Intent wechatAnswer(String state, int errCode) throws Exception {
        // The code is made from the state, so state "wechat_sdk_demo_test" yields
        // "wx-code-wechat_sdk_demo_test", the value the bind screen must receive.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-" + state;
        resp.state = state;
        resp.errCode = errCode;
        Bundle b = new Bundle();
        // toBundle writes the response fields into the bundle that becomes the intent's extras.
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        // The bytes returned by this reflective call are passed as the _mmessage_checksum extra;
        // the content, version and package given to it are the same values put in the other extras
        // below.
        byte[] sum = (byte[]) Class.forName("com.tencent.mm.opensdk.channel.a.a")
                .getMethod("a", String.class, int.class, String.class).invoke(null, content, 0x27000D00, pkg);
        // The intent targets WXEntryActivity directly, standing where WeChat would deliver its
        // answer to the app.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00).putExtra("_mmessage_appPackage", pkg).putExtra("_mmessage_checksum", sum);
    }

    @Test
    public void phoneCodeLoginCreatesUserAndAgreementStoresSession() throws Exception {
        String phone = "13800060001";
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Asking for a code with an empty phone only shows a toast, and the server records no code
        // for the number.
        click(a.findViewById(R.id.tv_get_code));
        waitForToast("请填写手机号");
        assertNull(server.getLastSmsCode(phone));
        type(a, R.id.tv_login_name, phone);
        // With a phone but no code, login is refused with a toast before any request.
        click(a.findViewById(R.id.tv_login));
        waitForToast("请输入验证码");
        a.finish();

        a = loginOnScreen(phone);
        assertNull("a first login stores nothing before the agreement", authorization());
        // Accepting the agreement finishes the login screen and stores the user and its token.
        dialogWith(R.id.btn_open).findViewById(R.id.btn_open).performClick();
        assertTrue(a.isFinishing());
        assertEquals(phone, user().getAccount());
        String token = authorization();
        // The stored token must be accepted by an authenticated call for this user.
        assertEquals("200", codeOf("v1/my/getSettingDetails", token, "id", user().getUserId()));
        // saveOneLogin reached the stand-in: the next login no longer asks
        waitFor(() -> {
            try {
                post("v1/user/sendSmsValidCode", null, "telephone", phone);
                return "YES".equals(((JSONObject) post("v1/user/codeLogin", null, "account", phone,
                        "verificationCode", server.getLastSmsCode(phone))).getString("isOneLogin"));
            } catch (Exception e) {
                // Checked exceptions of the calls are rethrown as AssertionError so a failed
                // request fails the test.
                throw new AssertionError(e);
            }
        });
        // after a logout, a returning user is stored by the login itself, without the agreement
        UserManager.sharedInstance().logout(RuntimeEnvironment.getApplication());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.tv_login_name, phone);
        click(again.findViewById(R.id.tv_get_code));
        waitForCountdown(again.findViewById(R.id.tv_get_code));
        type(again, R.id.tv_login_pwd, server.getLastSmsCode(phone));
        click(again.findViewById(R.id.tv_login));
        waitFor(again::isFinishing);
        assertTrue(UserManager.sharedInstance().isAutoLogin(again));
        assertEquals("200", codeOf("v1/my/getSettingDetails", authorization(), "id", user().getUserId()));
    }

    @Test
    public void loginRefusesShortPhoneAndWrongCodeAndDecliningAgreementClearsUser() throws Exception {
        String phone = "13800060002";
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A seven-digit phone is refused with a toast before any request.
        type(a, R.id.tv_login_name, "1380006");
        type(a, R.id.tv_login_pwd, "123456");
        click(a.findViewById(R.id.tv_login));
        waitForToast("请输入正确的手机号");
        type(a, R.id.tv_login_name, phone);
        click(a.findViewById(R.id.tv_get_code));
        // Only the code's arrival on the server is awaited here, since the wrong code typed next
        // does not depend on the countdown.
        waitFor(() -> server.getLastSmsCode(phone) != null);
        // Picks a code sure to differ from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(a, R.id.tv_login_pwd, "000000".equals(server.getLastSmsCode(phone)) ? "111111" : "000000");
        click(a.findViewById(R.id.tv_login));
        waitForToast("验证码错误或已过期");
        assertFalse(a.isFinishing());
        a.finish();

        a = loginOnScreen(phone);
        // Declining the agreement finishes the screen and leaves neither a stored user nor a
        // token.
        dialogWith(R.id.btn_no).findViewById(R.id.btn_no).performClick();
        assertTrue(a.isFinishing());
        assertNull(user());
        assertNull(authorization());
    }

    @Test
    public void wechatLoginBindsAPhoneThenLogsInDirectly() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No WeChat app is present under Robolectric, so the button only shows the not-installed
        // toast; WeChat's answers are then simulated with wechatAnswer.
        click(login.findViewById(R.id.img_wechat));
        waitForToast("您还未安装微信");

        // A cancelled answer shows the cancel toast and finishes the entry screen at once.
        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class,
                wechatAnswer("wechat_sdk_demo_test", BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertEquals("操作取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());

        // signed out, a WeChat account the stand-in has not seen opens the bind screen with the sign-in and its code
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer("wechat_sdk_demo_test", 0)).setup().get();
        // The sign-in for an unknown WeChat account leads to the bind screen, with the WeChat code
        // passed as the "code" extra.
        waitFor(() -> shadowOf(wx).peekNextStartedActivity() != null);
        Intent next = shadowOf(wx).getNextStartedActivity();
        assertEquals(LoginBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-code-wechat_sdk_demo_test", next.getStringExtra("code"));
        assertTrue(wx.isFinishing());

        String phone = "13800060003";
        // The bind screen is built from the very intent the entry screen started, so it receives
        // the same code.
        LoginBindPhoneActivity b = Robolectric.buildActivity(LoginBindPhoneActivity.class, next).setup().get();
        // A short phone is refused before any code is sent.
        type(b, R.id.ed_phone, "1380006");
        click(b.findViewById(R.id.tv_code));
        waitForToast("请输入正确手机号");
        type(b, R.id.ed_phone, phone);
        click(b.findViewById(R.id.tv_code));
        waitForCountdown(b.findViewById(R.id.tv_code));
        type(b, R.id.ed_code, server.getLastSmsCode(phone));
        click(b.findViewById(R.id.btn_sure));
        // Binding a new phone shows the same agreement dialog as a first login, and accepting it
        // stores that phone's user.
        waitFor(() -> dialogWith(R.id.btn_open) != null);
        dialogWith(R.id.btn_open).findViewById(R.id.btn_open).performClick();
        assertTrue(b.isFinishing());
        assertEquals(phone, user().getAccount());
        letAnswersArrive();   // the agreement reached the stand-in

        // the stand-in keeps the binding: signed out again, the same WeChat account logs that user straight in
        UserManager.sharedInstance().logout(RuntimeEnvironment.getApplication());
        assertNull(user());
        // The second answer for the same WeChat account finishes the entry screen without starting
        // any other screen, because the server already knows the binding.
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer("wechat_sdk_demo_test", 0)).setup().get();
        waitFor(again::isFinishing);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(phone, user().getAccount());
        assertEquals("200", codeOf("v1/my/getSettingDetails", authorization(), "id", user().getUserId()));
    }

    @Test
    public void loginHelpOpensTipPageOrDialsHotline() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The title's right button opens a sheet holding the no-code tip and the online help
        // items.
        click(a.findViewById(R.id.tv_right_title));
        Dialog sheet = dialogWith(R.id.tv_no_code);
        sheet.findViewById(R.id.tv_no_code).performClick();
        // The tip intent is taken from the login screen's record and used to build the tip page,
        // whose back image finishes it.
        Intent tip = shadowOf(a).getNextStartedActivity();
        assertEquals(NoCodeTipActivity.class.getName(), tip.getComponent().getClassName());
        NoCodeTipActivity page = Robolectric.buildActivity(NoCodeTipActivity.class, tip).setup().get();
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());

        // The online item closes the sheet and opens a second dialog holding the phone number.
        sheet.findViewById(R.id.tv_online).performClick();
        assertFalse(sheet.isShowing());
        Dialog phone = dialogWith(R.id.tv_phone);
        phone.findViewById(R.id.tv_phone).performClick();
        // The call is read from the application's record of started activities and must be
        // ACTION_CALL to the hotline number.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02200000000", call.getDataString());
    }

    @Test
    public void registerChecksFormAndStandInRefusesSecondAccount() throws Exception {
        String phone = "13800060004";
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.tv_register_name, phone);
        type(a, R.id.tv_register_pwd, "abc12345");
        type(a, R.id.tv_confirm_register_pwd, "abc12346");
        // Different passwords are refused first; with them matching, the unchecked agreement box
        // is refused next.
        click(a.findViewById(R.id.tv_register));
        waitForToast("注册密码与确认密码不一致");
        type(a, R.id.tv_confirm_register_pwd, "abc12345");
        click(a.findViewById(R.id.tv_register));
        waitForToast("请同意 华尼乐伽用户协议");
        ((CheckBox) a.findViewById(R.id.cv_box)).setChecked(true);
        type(a, R.id.tv_invitation_code, "654321");
        // With the box checked and an invitation code, registration finishes the screen without
        // logging anyone in.
        click(a.findViewById(R.id.tv_register));
        waitFor(a::isFinishing);
        assertNull("registering logs nobody in", authorization());

        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.tv_register_name, phone);
        type(again, R.id.tv_register_pwd, "xyz12345");
        type(again, R.id.tv_confirm_register_pwd, "xyz12345");
        ((CheckBox) again.findViewById(R.id.cv_box)).setChecked(true);
        // The server refuses a second registration of the same phone, and the screen stays open.
        click(again.findViewById(R.id.tv_register));
        waitForToast("该手机号已注册");
        assertFalse(again.isFinishing());
    }

    @Test
    public void forgottenPasswordResetOnlyAfterCodeCheck() throws Exception {
        String phone = "13800060005";
        // The account is registered directly on the server so the reset applies to an existing
        // user.
        post("v1/user/register", null, "account", phone, "password", "old12345");
        ForgetActivity f = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        // The next button stays disabled until a phone is typed.
        assertFalse(f.findViewById(R.id.btn_next).isEnabled());
        type(f, R.id.ed_phone, "1380006");
        click(f.findViewById(R.id.tv_code));
        waitForToast("请输入正确手机号");
        type(f, R.id.ed_phone, phone);
        assertTrue(f.findViewById(R.id.btn_next).isEnabled());
        click(f.findViewById(R.id.tv_code));
        waitForToast("验证码发送成功，请注意查收");
        String code = server.getLastSmsCode(phone);
        // A wrong code chosen as in the login test is refused before the real code is typed.
        type(f, R.id.ed_code, "000000".equals(code) ? "111111" : "000000");
        click(f.findViewById(R.id.btn_next));
        waitForToast("验证码错误或已过期");
        type(f, R.id.ed_code, code);
        click(f.findViewById(R.id.btn_next));
        waitFor(() -> shadowOf(f).peekNextStartedActivity() != null);
        Intent reset = shadowOf(f).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        // The reset screen receives the verified phone as the "phone" extra.
        assertEquals(phone, reset.getStringExtra("phone"));

        ResetPwdActivity r = Robolectric.buildActivity(ResetPwdActivity.class, reset).setup().get();
        // An empty password is refused with a toast before any request.
        click(r.findViewById(R.id.btn_sure));
        waitForToast("请输入密码");
        type(r, R.id.ed_pwd, "new12345");
        click(r.findViewById(R.id.btn_sure));
        waitForToast("密码重置成功");
        // Success opens the login screen and finishes both the reset and the forgotten-password
        // screens.
        assertEquals(LoginActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertTrue(r.isFinishing());
        assertTrue(f.isFinishing());

        // the checked code is used up: a second reset without a new check is refused
        ResetPwdActivity r2 = Robolectric.buildActivity(ResetPwdActivity.class, reset).setup().get();
        type(r2, R.id.ed_pwd, "other123");
        click(r2.findViewById(R.id.btn_sure));
        waitForToast("请先验证手机号");
        assertFalse(r2.isFinishing());
    }

    @Test
    public void changePasswordWithSmsCode() throws Exception {
        String phone = "13800060006";
        // The account is registered with a known password and logged in before the change screen
        // opens.
        post("v1/user/register", null, "account", phone, "password", "old12345");
        logIn(phone);
        ModifyPwdActivity a = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(a, R.id.ed_new_pwd, "new12345");
        type(a, R.id.ed_agin_new_pwd, "new12346");
        // A mismatched confirmation is refused before any code is sent.
        click(a.findViewById(R.id.tv_submit));
        waitForToast("新密码与确认密码不一致");
        type(a, R.id.ed_agin_new_pwd, "new12345");
        type(a, R.id.ed_phone_number, phone);
        // The code goes to the typed phone; once it is typed back, submitting finishes the screen.
        click(a.findViewById(R.id.tv_send_code));
        waitForToast("发送成功");
        type(a, R.id.ed_verification_code, server.getLastSmsCode(phone));
        click(a.findViewById(R.id.tv_submit));
        waitFor(a::isFinishing);
    }

    @Test
    public void logoutFromSettingsDropsToken() throws Exception {
        String phone = "13800060007";
        String token = logIn(phone).getToken();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The exit item shows only while someone is logged in; bindWechatFromSettings checks that
        // it is hidden when signed out.
        View exit = s.findViewById(R.id.tv_exist);
        assertEquals(View.VISIBLE, exit.getVisibility());
        click(exit);
        waitFor(() -> user() == null);
        assertTrue(s.isFinishing());
        Intent home = shadowOf(s).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Logging out leaves an empty string, not null, under "Authorization".
        assertEquals("", authorization());
        // The dropped token is now unknown to the server, which answers "999".
        assertEquals("999", codeOf("v1/my/getSettingDetails", token));
    }

    @Test
    public void signedOutByNewerLoginOrPush15AndByLostToken() throws Exception {
        // 998: the account logged in elsewhere
        String phone = "13800060008";
        logIn(phone);
        // A second code login for the same account made directly on the server replaces the
        // session the app holds.
        post("v1/user/sendSmsValidCode", null, "telephone", phone);
        post("v1/user/codeLogin", null, "account", phone, "verificationCode", server.getLastSmsCode(phone));
        // Opening the settings makes an authenticated request, after which the app clears the
        // stored user.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        waitFor(() -> user() == null);
        // Confirming the sign-out dialog sends the user to the login screen.
        dialogWith(R.id.x_btn_login_out_ok).findViewById(R.id.x_btn_login_out_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        // The screen is torn down before the next part starts.
        c.pause().stop().destroy();

        // push type 15 opened from the notification
        logIn("13800060009");
        ActivityController<SettingActivity> c2 = Robolectric.buildActivity(SettingActivity.class).setup();
        // The bind state loading shows the settings have answered before the push arrives.
        waitFor(() -> "未绑定".contentEquals(((TextView) c2.get().findViewById(R.id.tv_bind_state)).getText()));
        Dialog before = dialogWith(R.id.x_btn_login_out_ok);
        // The receiver gets the notification-opened intent with type "15" in its extra, as a push
        // opened from the notification bar.
        new MyReceiver().onReceive(c2.get(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"15\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(user());
        assertNotNull(dialogWith(R.id.x_btn_login_out_ok));
        // The push must clear the user and show a sign-out dialog other than any that was showing
        // before.
        assertNotSame(before, dialogWith(R.id.x_btn_login_out_ok));
        c2.pause().stop().destroy();

        // 999: the token is no longer known
        String token = logIn("13800060010").getToken();
        // The token is logged out on the server first, so the settings' request finds it unknown
        // and they open the login screen.
        post("v1/user/logout", token);
        SettingActivity s3 = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> shadowOf(s3).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(s3).getNextStartedActivity().getComponent().getClassName());
        assertNull(user());
    }

    @Test
    public void bindWechatFromSettings() throws Exception {
        SettingActivity out = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Signed out, the exit item is hidden and binding WeChat sends the user to log in.
        assertEquals(View.GONE, out.findViewById(R.id.tv_exist).getVisibility());
        click(out.findViewById(R.id.ll_bind_wechat));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        out.finish();

        logIn("13800060011");
        ActivityController<SettingActivity> sc = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity s = sc.get();
        // The bind state must be loaded before the bind item is clicked.
        waitFor(() -> "未绑定".contentEquals(((TextView) s.findViewById(R.id.tv_bind_state)).getText()));
        click(s.findViewById(R.id.ll_bind_wechat));
        waitForToast("您还未安装微信");

        // WeChat's answer binds that account to the signed-in user; the settings show it once back in front
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer("wechat_bind_setting", 0)).setup().get();
        waitFor(wx::isFinishing);
        assertEquals(SettingActivity.class.getName(), shadowOf(wx).getResultIntent().getComponent().getClassName());
        assertEquals("13800060011", user().getAccount());
        // Pausing and resuming the settings makes them load the bind state again, now bound.
        sc.pause().resume();
        waitFor(() -> "已绑定".contentEquals(((TextView) s.findViewById(R.id.tv_bind_state)).getText()));
    }
}
