/*
 * Starts the tab host on its fourth tab for a newly registered, logged-in user. It checks that the
 * tab strip holds exactly two pages, buy before sell, and that tapping top_right starts
 * jiaohuan_jilu. The test builds the activity through its own controller, so it also ends the
 * activity's lifecycle itself.
 */
package com.dorlevan;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.belranix.cc_robotcc.R;
import com.user.jiaohuan_jilu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeIndexFragment4Test extends AppTest {

    /** The exchange tab shows a buy and a sell page; top_right opens the records. */
    @Test
    public void exchangeTabShowsBuyAndSellPagesAndOpensRecords() throws Exception {
        loginAs(newUser(), "123456");
        // The "select" extra of 4 picks the fourth tab at launch, and setup() runs create, start
        // and resume so the views exist before they are looked up.
        ActivityController<mm_TabHome> tab = Robolectric.buildActivity(mm_TabHome.class, new Intent().putExtra("select", 4)).setup();
        mm_TabHome home = tab.get();
        TabLayout tabs = home.findViewById(R.id.tablayout_tl);
        assertEquals(2, tabs.getTabCount());
        assertEquals("买入", tabs.getTabAt(0).getText());
        assertEquals("卖出", tabs.getTabAt(1).getText());

        home.findViewById(R.id.top_right).performClick();
        // The application's shadow records each started activity, so the component of the next one
        // names the screen the tap opened.
        assertEquals(jiaohuan_jilu.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // This test owns the controller, so it pauses, stops and destroys the host itself.
        tab.pause().stop().destroy();
    }
}
