/*
 * Covers the host's fifth tab for a new user. The test waits for the profile summary, checks that
 * each menu entry starts its own screen, and changes the nickname through the API. It then expects
 * a second tap on the fifth footer to show the new name. Last, logging out must clear the saved
 * token and user id, finish the host and start user_login.
 */
package com.dorlevan;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.FensaLio.update_password;
import com.FensaLio.user_login;
import com.base.mmApplication;
import com.belranix.cc_robotcc.R;
import com.user.shouyi;
import com.user.user_info;
import com.user.user_qianbao;
import com.user.user_tuandui_mingxi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testutil.AppTest;
import zalreno.CookiesSaveInterceptor;
import zalreno.SharePreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab in mm_TabHome. */
public class HomeIndexFragment5Test extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next activity start that the application's shadow recorded, so each call consumes
     * one start, in order.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsSummaryOpensEntriesReloadsOn103AndLogsOut() throws Exception {
        String mobile = newUser();
        String token = loginAs(mobile, "123456");
        mm_TabHome home = open(mm_TabHome.class, new Intent().putExtra("select", 5));
        // The mobile view may not be inflated or filled yet, hence the null check inside the wait.
        idleUntil(() -> home.findViewById(R.id.show_mobile) != null && text(home, R.id.show_mobile).equals(mobile));
        // The default nickname is the prefix plus the mobile from index 7 on; for an eleven-digit
        // mobile, that is its last four digits.
        assertEquals("用户" + mobile.substring(7), text(home, R.id.show_nickname));
        assertEquals("0.00", text(home, R.id.show_money));
        assertEquals("0.00", text(home, R.id.show_jifen));
        assertTrue(home.findViewById(R.id.logout).getHeight() > 0); // reachable on the host's default screen

        // Parallel arrays: a click on entries[i] must start screens[i].
        int[] entries = {R.id.user_info, R.id.user_qianbao, R.id.user_tuandui, R.id.shouyi, R.id.update_password};
        Class<?>[] screens = {user_info.class, user_qianbao.class, user_tuandui_mingxi.class, shouyi.class, update_password.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            Intent started = next();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // update_password also receives the mobile as its "tel" extra.
            if (screens[i] == update_password.class) assertEquals(mobile, started.getStringExtra("tel"));
        }

        // a new nickname shows when the fifth footer is tapped again (bus code 103)
        api("/api/common/sendSms", token, "mobile", mobile);
        // The edit needs the SMS code the server issued on the line above.
        api("POST /api/User/edit_user", token, "nickname", "新名字", "mobile", mobile,
                "mobile_verify_code", server().lastCode(mobile), "name", "测试", "alipay", "");
        home.findViewById(R.id.footer_5_linear).performClick();
        idleUntil(() -> text(home, R.id.show_nickname).equals("新名字"));

        home.findViewById(R.id.logout).performClick();
        // The "x" default makes a missing key fail the check, so logout must have stored empty
        // strings.
        assertEquals("", SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "x"));
        assertEquals("", SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.user_id, "x"));
        assertTrue(home.isFinishing());
        assertEquals(user_login.class.getName(), next().getComponent().getClassName());
    }
}
