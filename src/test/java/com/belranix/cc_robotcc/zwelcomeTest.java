package com.belranix.cc_robotcc;

import android.app.Activity;
import android.content.Intent;

import com.FensaLio.user_login;
import com.base.mmApplication;
import com.dorlevan.mm_TabHome;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testutil.AppTest;
import zalreno.CookiesSaveInterceptor;
import zalreno.SharePreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class zwelcomeTest extends AppTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Job 1: splash for 3 s, then mm_TabHome on tab 1, which sends a user without token to user_login. */
    @Test
    public void splashThenHomeThenLoginWithoutToken() throws Exception {
        Activity splash = open(zwelcome.class, null);
        idleFor(2900);
        assertNull(nextStarted());
        idleFor(200);
        assertTrue(splash.isFinishing());
        Intent home = nextStarted();
        assertEquals(mm_TabHome.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("select", 0));

        Activity tabs = open(mm_TabHome.class, home);
        assertTrue(tabs.isFinishing());
        Intent next = nextStarted();
        while (next.getComponent() == null) next = nextStarted(); // the settings page HomeIndexFragment1 asks for
        assertEquals(user_login.class.getName(), next.getComponent().getClassName());
    }

    /** The stored id 156926 skips the delay; home must then open once, not again after 3 s. */
    @Test
    public void skipPathOpensHomeOnce() {
        SharePreferencesUtils.setString(mmApplication.mmApp, CookiesSaveInterceptor.user_id, "156926");
        Activity splash = open(zwelcome.class, null);
        assertTrue(splash.isFinishing());
        assertEquals(mm_TabHome.class.getName(), nextStarted().getComponent().getClassName());
        idleFor(3500);
        assertNull(nextStarted());
    }
}
