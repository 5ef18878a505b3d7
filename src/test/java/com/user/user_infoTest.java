/*
 * Drives the user_info screen against the test server. Each test registers and logs in a fresh
 * account and waits until the screen shows its mobile. It then edits fields and calls submit_ccc,
 * and reads the outcome from the newest dialog or from a replaced PromptDialog. The first test
 * also reads the saved profile back through the API with the login token.
 */
package com.user;

import android.view.View;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;
import com.google.gson.JsonObject;

import me.leefeng.promptlibrary.PromptDialog;

import org.junit.Test;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;

/** The profile loads, refuses an empty field and saves with an SMS code. */
public class user_infoTest extends AppTest {

    private static TextView view(user_info a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void loadsAndSavesWithCode() throws Exception {
        String mobile = newUser();
        String token = loginAs(mobile, "123456");
        user_info a = open(user_info.class, null);
        // The profile arrives asynchronously, so the mobile field matching is the sign that
        // loading ended before the other fields are checked.
        idleUntil(() -> view(a, R.id.mobile).getText().toString().equals(mobile));
        // newUser mobiles have 11 digits, so substring(7) keeps the last four: for 13912345678 the
        // expected nickname ends in 5678.
        assertEquals("用户" + mobile.substring(7), view(a, R.id.nickname).getText().toString());
        assertEquals("测试", view(a, R.id.xingming).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_jifen).getVisibility());

        view(a, R.id.nickname).setText("小明");
        view(a, R.id.zhifubao).setText("xm@alipay");
        // This submit comes before btn_getcode is pressed and no code has been typed, and it must
        // be refused with a dialog.
        a.submit_ccc(null);
        assertEquals("请输入验证码", latestDialogText());

        view(a, R.id.btn_getcode).performClick();
        idleUntil(() -> "验证码发送成功".equals(latestDialogText()));
        // The server keeps the last code it issued per mobile, so the test types that code the way
        // a user would.
        view(a, R.id.code).setText(server().lastCode(mobile));
        a.submit_ccc(null);
        idleUntil(() -> "保存成功".equals(latestDialogText()));

        JsonObject data = api("/api/User/getUserInfo", token).getAsJsonObject("data");
        assertEquals("小明", data.get("nickname").getAsString());
        assertEquals("xm@alipay", data.get("alipay").getAsString());
    }

    @Test
    public void aRefusedSaveShowsAnError() throws Exception {
        String mobile = newUser();
        loginAs(mobile, "123456");
        user_info a = open(user_info.class, null);
        idleUntil(() -> view(a, R.id.mobile).getText().toString().equals(mobile));
        String[] error = {null};
        // This subclass records showError's text instead of showing a dialog, so the test can wait
        // on error[0] for the server's refusal of code "0".
        a.mmdialog = new PromptDialog(a) {
            @Override
            public void showError(String text) {
                error[0] = text;
            }
        };
        view(a, R.id.zhifubao).setText("xm@alipay");
        view(a, R.id.code).setText("0");
        a.submit_ccc(null);
        idleUntil(() -> "验证码错误".equals(error[0]));
    }
}
