/*
 * Exercises the login, registration, password-reset and password-change screens by typing into
 * their fields, tapping their labelled buttons and waiting for the dialog text each action should
 * produce. Inherited helpers open screens, create users, log in and call the server API directly.
 * This lets each test compare what a screen stored or triggered with what the server reports.
 * Buttons are located by their visible text, so changing a label in a layout breaks these tests
 * even when the view ids stay the same.
 */
package com.FensaLio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.mmApplication;
import com.belranix.cc_robotcc.R;
import com.dorlevan.mm_TabHome;
import com.user.single_details;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testutil.AppTest;
import zalreno.CookiesSaveInterceptor;
import zalreno.SharePreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset password, change password, driven through their screens. */
public class account_screensTest extends AppTest {

    /** Taps the view showing this text that has a click handler (the layout's android:onClick). */
    private static void tap(Activity screen, String text) {
        // Searching from the decor view covers every view in the window, not just the content
        // layout.
        View v = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, v);
        v.performClick();
    }

    private static View find(View v, String text) {
        // Depth-first search in child order: a match needs equal text and an attached click
        // listener, so a plain label with the same text is skipped; returns null when nothing
        // matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps and waits for the dialog with this text. */
    private static void tapFor(Activity screen, String button, final String dialog) throws InterruptedException {
        tap(screen, button);
        // Waits until the most recent dialog shows exactly this text, so an older dialog with
        // other text left from an earlier step does not end the wait.
        idleUntil(() -> dialog.equals(latestDialogText()));
    }

    private static String nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static String freshMobile() {
        // Builds an 11-digit number from "137" plus the microsecond clock modulo 10^8, zero-padded
        // to 8 digits. For example, nanoTime 1234567890123456 gives 1234567890123, whose remainder
        // 67890123 yields "13767890123".
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    @Test
    public void login() throws Exception {
        String mobile = newUser();
        Activity screen = open(user_login.class, null);
        type(screen, R.id.user_name, mobile);
        type(screen, R.id.password, "000000");
        // A wrong password must show the error dialog and leave the login screen open.
        tapFor(screen, "登陆", "密码错误");
        assertFalse(screen.isFinishing());

        type(screen, R.id.password, "123456");
        tap(screen, "登陆");
        idleUntil(screen::isFinishing);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(mm_TabHome.class.getName(), home.getComponent().getClassName());
        // Successful login opens home on tab 1 and stores the token and user id, which are then
        // checked against the server's profile for that token.
        assertEquals(1, home.getIntExtra("select", 0));
        String token = SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "");
        assertEquals(mobile, api("/api/User/getUserInfo", token).getAsJsonObject("data").get("mobile").getAsString());
        assertEquals(api("/api/User/getUserInfo", token).getAsJsonObject("data").get("user_id").getAsString(),
                SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.user_id, ""));
    }

    @Test
    public void register() throws Exception {
        // Registration is reached through the login screen's link rather than opened directly.
        tap(open(user_login.class, null), "注册账号");
        Activity screen = openNext();
        assertEquals("注册", ((TextView) screen.findViewById(R.id.common_title)).getText().toString());
        // Validation order matters: with nothing filled in, the agreement checkbox is reported
        // before the missing phone number.
        tapFor(screen, "注册", "请阅读注册协议");
        screen.findViewById(R.id.cb_st).performClick();
        tapFor(screen, "注册", "请输入手机号");

        String mobile = freshMobile();
        type(screen, R.id.username, mobile);
        tapFor(screen, "获取验证码", "验证码发送成功");
        TextView getCode = screen.findViewById(R.id.btn_getcode);
        // After a code is sent, the button shows a countdown ending in ") 秒" and stops accepting
        // clicks.
        assertTrue(getCode.getText().toString().endsWith(") 秒"));
        assertFalse(getCode.isClickable());
        type(screen, R.id.password, "abc123");
        type(screen, R.id.password_res, "abc123");
        // The verification code comes from the server's record for this number, not from the
        // screen.
        type(screen, R.id.code, server().lastCode(mobile));
        type(screen, R.id.xingming, "张三");
        type(screen, R.id.zhifubao, "zs@example.com");
        tapFor(screen, "注册", "注册成功");
        idleUntil(screen::isFinishing);
        loginAs(mobile, "abc123");

        // The agreement link must open single_details with news_id 29.
        tap(screen, "《注册协议》");
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(single_details.class.getName(), article.getComponent().getClassName());
        assertEquals("29", article.getStringExtra("news_id"));
        Activity again = open(user_reg.class, null);
        // The already-have-account link only finishes the registration screen.
        tap(again, "已有账号，去登陆");
        assertTrue(again.isFinishing());
    }

    @Test
    public void resetPassword() throws Exception {
        tap(open(user_login.class, null), "忘记密码");
        Activity screen = openNext();
        // Empty phone is reported first; once a phone is typed, the missing code is reported next.
        tapFor(screen, "确定", "请输入手机号");
        String mobile = newUser();
        type(screen, R.id.tel, mobile);
        tapFor(screen, "确定", "请输入验证码");
        tapFor(screen, "获取验证码", "验证码发送成功");
        type(screen, R.id.code, server().lastCode(mobile));
        type(screen, R.id.pass, "654321");
        type(screen, R.id.pass_res, "654321");
        tapFor(screen, "确定", "密码重置成功");
        idleUntil(screen::isFinishing);
        // The new password must work for a fresh login.
        loginAs(mobile, "654321");
    }

    @Test
    public void changePassword() throws Exception {
        String mobile = newUser();
        loginAs(mobile, "123456");
        // The phone number arrives in the "tel" extra instead of being typed.
        Activity screen = open(update_password.class, new Intent().putExtra("tel", mobile));
        assertEquals("修改密码", ((TextView) screen.findViewById(R.id.common_title)).getText().toString());
        tapFor(screen, "获取验证码", "验证码发送成功");
        type(screen, R.id.old_pass, "999999");
        type(screen, R.id.new_pass, "777777");
        type(screen, R.id.code, server().lastCode(mobile));
        // A wrong old password is rejected even with a valid code, and the screen stays open for a
        // retry.
        tapFor(screen, "确定", "原密码错误");
        assertFalse(screen.isFinishing());

        type(screen, R.id.old_pass, "123456");
        tapFor(screen, "确定", "密码修改成功");
        idleUntil(screen::isFinishing);
        loginAs(mobile, "777777");
    }
}
