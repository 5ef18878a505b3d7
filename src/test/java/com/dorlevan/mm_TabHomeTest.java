/*
 * Checks how the host switches tabs: by footers, by the go_ka_3 and go_ka_5 buttons, by bus event
 * 10012 even while the host is paused, by a logout event that finishes it, and after recreation.
 * assertShown requires exactly one visible fragment in main_content, of the tab's class, and only
 * that tab's footer icon in its hover image. The 1100 ms and 2300 ms idles give pending switches
 * and delays time to run before each check.
 */
package com.dorlevan;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.belranix.cc_robotcc.R;
import com.rendador.bus_bean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab bar. */
public class mm_TabHomeTest extends AppTest {
    /**
     * All five arrays are indexed by tab number minus one: the footer, icon view, plain icon, lit
     * icon and fragment class of each tab.
     */
    private static final int[] FOOTERS = {R.id.footer_1_linear, R.id.footer_2_linear, R.id.footer_3_linear, R.id.footer_4_linear, R.id.footer_5_linear};
    private static final int[] IMAGES = {R.id.footer_1_image, R.id.footer_2_image, R.id.footer_3_image, R.id.footer_4_image, R.id.footer_5_image};
    private static final int[] ICONS = {R.mipmap.foot_1, R.mipmap.foot_2, R.mipmap.foot_3, R.mipmap.foot_4, R.mipmap.foot_5};
    private static final int[] LIT = {R.mipmap.foot_1_hover, R.mipmap.foot_2_hover, R.mipmap.foot_3_hover, R.mipmap.foot_4_hover, R.mipmap.foot_5_hover};
    private static final Class<?>[] TABS = {HomeIndexFragment1.class, HomeIndexFragment2.class, HomeIndexFragment3.class, HomeIndexFragment4.class, HomeIndexFragment5.class};

    @Test
    public void footersAndTabButtonsSwitchTabs() throws Exception {
        loginAs(newUser(), "123456");
        mm_TabHome home = open(mm_TabHome.class, null);
        // Each click moves to a different tab than the one before it, and every tab is checked
        // once.
        for (int tab = 5; tab >= 1; tab--) {
            home.findViewById(FOOTERS[tab - 1]).performClick();
            idleFor(1100);
            assertShown(home, tab);
        }
        // go_ka_3 is found in the host's view tree while tab 1 is shown.
        home.findViewById(R.id.go_ka_3).performClick();
        idleFor(1100);
        assertShown(home, 3);
        home.findViewById(R.id.footer_4_linear).performClick();
        idleFor(1100);
        // go_ka_5 is looked up in the shown fragment's own view, here the fourth tab's.
        shownFragment(home).getView().findViewById(R.id.go_ka_5).performClick();
        idleFor(1100);
        assertShown(home, 5);
    }

    @Test
    public void bus10012ReturnsToTab1AndLogoutClosesHost() throws Exception {
        loginAs(newUser(), "123456");
        ActivityController<mm_TabHome> tab = Robolectric.buildActivity(mm_TabHome.class).setup();
        mm_TabHome home = tab.get();
        home.findViewById(R.id.footer_2_linear).performClick();
        idleFor(1100);
        // After event 10012, tab 1 must be shown once 2300 ms have passed.
        EventBus.getDefault().post(new bus_bean(10012, "领取成功"));
        idleFor(2300);
        assertShown(home, 1);
        // the user leaves the app before the delay is over
        home.findViewById(R.id.footer_2_linear).performClick();
        EventBus.getDefault().post(new bus_bean(10012, "领取成功"));
        // The host is paused and stopped before the wait runs out. After it resumes, tab 1 must
        // still be the one shown.
        tab.pause().stop();
        idleFor(2300);
        tab.restart().resume();
        assertShown(home, 1);
        // A bus_bean with code 0 and this text must finish the host.
        EventBus.getDefault().post(new bus_bean(0, "退出登陆aaa"));
        assertTrue(home.isFinishing());
    }

    /** Recreated (on rotation, say), the host takes back the tabs it had instead of adding new ones over them. */
    @Test
    public void recreatedHostShowsOneTab() throws Exception {
        loginAs(newUser(), "123456");
        ActivityController<mm_TabHome> tab = Robolectric.buildActivity(mm_TabHome.class).setup();
        tab.get().findViewById(R.id.footer_2_linear).performClick();
        idleFor(1100);
        // Tabs 1 and 2 had been added before recreation. Exactly two in main_content afterwards
        // means the restored fragments were reused and none were added on top.
        mm_TabHome home = tab.recreate().get();
        idleFor(1100);
        assertShown(home, 1);
        assertEquals(2, home.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.main_content).count());
    }

    /**
     * Returns the only unhidden fragment in main_content, or null if none is visible. A second
     * visible fragment fails the assertion.
     */
    private static Fragment shownFragment(mm_TabHome home) {
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content && !f.isHidden()) {
                assertEquals("one tab shows", null, shown);
                shown = f;
            }
        }
        return shown;
    }

    private static void assertShown(mm_TabHome home, int tab) {
        assertEquals(TABS[tab - 1], shownFragment(home).getClass());
        for (int i = 1; i <= 5; i++) {
            ImageView icon = home.findViewById(IMAGES[i - 1]);
            // getCreatedFromResId names the mipmap that the icon's drawable was loaded from.
            assertEquals("icon " + i, i == tab ? LIT[i - 1] : ICONS[i - 1], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}
