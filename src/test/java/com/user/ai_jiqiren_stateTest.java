/*
 * Gives a new user a robot and opens the host on its second tab. Once yi_gou_mai shows, it taps
 * jiqiren_state and checks the screen that opens. The expected end time is copied from the tab, so
 * the state screen must show the same text as the tab it was opened from.
 */
package com.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;
import com.dorlevan.mm_TabHome;

import org.junit.Test;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The robot state screen, opened from the robot tab with the robot as "data_bean". */
public class ai_jiqiren_stateTest extends AppTest {

    @Test
    public void showsTheRobotPassedIn() throws Exception {
        String token = loginAs(newUser(), "123456");
        api("/api/Ai/ai_add_do", token);
        mm_TabHome tab = open(mm_TabHome.class, new Intent().putExtra("select", 2));
        // yi_gou_mai becoming visible marks that the robot's data has reached the tab.
        idleUntil(() -> tab.findViewById(R.id.yi_gou_mai).getVisibility() == View.VISIBLE);
        String end = ((TextView) tab.findViewById(R.id.ai_end_time_str)).getText().toString();

        tab.findViewById(R.id.jiqiren_state).performClick();
        // The activity started by the tap must be ai_jiqiren_state.
        Activity state = openNext();
        assertTrue(state instanceof ai_jiqiren_state);
        assertEquals("机器人状态", text(state, R.id.common_title));
        assertEquals("等级 1级", text(state, R.id.ai_level));
        assertEquals(end, text(state, R.id.ai_end_time_str));
        // A robot at level 1 that has claimed nothing has 10 points waiting and no income yet.
        assertEquals("待领取积分 10", text(state, R.id.ai_integral_wait));
        assertEquals("今日收益 0.00", text(state, R.id.jinri));
        assertEquals("昨日收益 0.00", text(state, R.id.zuori));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
