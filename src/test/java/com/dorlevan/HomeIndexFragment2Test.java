/*
 * Checks the tab opened with select 2 through its panels: which of wei_gou_mai, yi_gou_mai and
 * yi_guo_qi is visible, the points total, and the dialog each action leaves. State is arranged
 * either by clicking in the tab or by calling the API with the login token before opening the tab.
 * Results are checked on screen and through the API. Server switches such as setAiOpen and
 * advanceDays change conditions for the whole server, so the closed case restores its switch in
 * finally.
 */
package com.dorlevan;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The robot tab (HomeIndexFragment2 in mm_TabHome, tab 2). */
public class HomeIndexFragment2Test extends AppTest {

    private static mm_TabHome openTab(String mobile) throws Exception {
        loginAs(mobile, "123456");
        // loginAs runs before the activity opens, so the tab starts for this user.
        return open(mm_TabHome.class, new Intent().putExtra("select", 2));
    }

    private static String text(mm_TabHome tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private static boolean shown(mm_TabHome tab, int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsWelfareListAndTotal_orCloseContentWhenClosed() throws Exception {
        mm_TabHome tab = openTab(newUser());
        ListView list = tab.findViewById(R.id.mm_common_listview);
        // Waits for the adapter, a laid-out row and the wei_gou_mai panel together, so every later
        // check reads loaded data.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0 && shown(tab, R.id.wei_gou_mai));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("新人福利", ((TextView) list.getChildAt(0).findViewById(R.id.fuli_name)).getText().toString());
        // A new user's total is "0.00", always with two decimals.
        assertEquals("0.00", text(tab, R.id.total_jifen));

        // With the switch off, the tab shows web content containing 福利活动 and leaves the list
        // without an adapter; finally turns it back on for later tests.
        server().setAiOpen(false);
        try {
            mm_TabHome closed = openTab(newUser());
            idleUntil(() -> shown(closed, R.id.mm_webview));
            ShadowWebView web = shadowOf((android.webkit.WebView) closed.findViewById(R.id.mm_webview));
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains("福利活动"));
            assertNull(((ListView) closed.findViewById(R.id.mm_common_listview)).getAdapter());
        } finally {
            server().setAiOpen(true);
        }
    }

    @Test
    public void claimRobotThenPoints_secondClaimShowsRefusal() throws Exception {
        mm_TabHome tab = openTab(newUser());
        idleUntil(() -> shown(tab, R.id.wei_gou_mai));
        tab.findViewById(R.id.lingqu_ai).performClick();
        // Claiming swaps the panels: yi_gou_mai appears, wei_gou_mai hides, and the level reads
        // 1级.
        idleUntil(() -> shown(tab, R.id.yi_gou_mai) && !shown(tab, R.id.wei_gou_mai));
        assertEquals("领取成功", latestDialogText());
        assertEquals("1级", text(tab, R.id.ai_level));

        tab.findViewById(R.id.lingqu_jifen).performClick();
        // The first points claim adds 10.00; a second claim the same day is refused and leaves the
        // total at 10.00.
        idleUntil(() -> text(tab, R.id.total_jifen).equals("10.00"));
        assertEquals("领取成功，获得10.00积分", latestDialogText());

        tab.findViewById(R.id.lingqu_jifen).performClick();
        idleUntil(() -> "暂无可领取的积分，请明天再来".equals(latestDialogText()));
        assertEquals("10.00", text(tab, R.id.total_jifen));
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        String token = loginAs(newUser(), "123456");
        // The robot is added through the API so the tab opens straight into yi_gou_mai.
        api("/api/Ai/ai_add_do", token);
        mm_TabHome tab = open(mm_TabHome.class, new Intent().putExtra("select", 2));
        idleUntil(() -> shown(tab, R.id.yi_gou_mai));
        tab.findViewById(R.id.del_ai).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你确定要操作吗?", latestDialogText());
        // Before confirming, ai_status is still 0: the click alone only opens the confirmation
        // dialog.
        assertEquals(0, api("/api/Ai/ai_detail", token).get("ai_status").getAsInt());

        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "删除成功".equals(latestDialogText()));
        // Only after the positive button does ai_status become 1.
        assertEquals(1, api("/api/Ai/ai_detail", token).get("ai_status").getAsInt());
        idleUntil(() -> shown(tab, R.id.wei_gou_mai) && !shown(tab, R.id.yi_gou_mai)); // the panel follows the delete
    }

    @Test
    public void expiredRobotRenewsByPoints() throws Exception {
        String token = loginAs(newUser(), "123456");
        api("/api/Ai/ai_add_do", token);
        server().advanceDays(31); // the robot's 30 days are over
        int id = api("/api/Ai/ai_detail", token).getAsJsonObject("data").get("ai_id").getAsInt();
        // Points for this robot's id are claimed through the API, so the tab opens with a total of
        // 300.00.
        api("POST /api/Ai/ai_instegral_receive", token, "id", "" + id);
        mm_TabHome tab = open(mm_TabHome.class, new Intent().putExtra("select", 2));
        idleUntil(() -> shown(tab, R.id.yi_guo_qi) && text(tab, R.id.total_jifen).equals("300.00"));
        assertTrue(tab.findViewById(R.id.xufei).isShown());
        String before = text(tab, R.id.ai_end_time_str);

        tab.findViewById(R.id.xufei).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // The renew sheet lists payment by points first, with the label "积分 " including its
        // trailing space.
        assertEquals("积分 ", sheet.getListView().getAdapter().getItem(0).toString());
        shadowOf(sheet).clickOnItem(0);
        idleUntil(() -> latestDialogText() != null && latestDialogText().startsWith("续费成功"));
        // The new end time must sort after the old one as text.
        assertTrue(text(tab, R.id.ai_end_time_str).compareTo(before) > 0);
        assertTrue(shown(tab, R.id.yi_gou_mai) && !shown(tab, R.id.yi_guo_qi));
        // Renewing by points takes the total from 300.00 down to 200.00.
        assertEquals("200.00", api("/api/Ai/ai_home", token).get("totle_instegral").getAsString());
    }
}
