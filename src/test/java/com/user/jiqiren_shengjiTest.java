/*
 * Drives jiqiren_shengji. For a user whose robot paid 110 points after ten days, the level list
 * loads four rows. Choosing level 2 and paying with points costs 100 and raises the shown level,
 * and level 4 at 800 points is refused with the level unchanged. A user without a robot sees no
 * level, and submitting with no row chosen asks for a level. choose taps a row, submits, and picks
 * the points item from the payment sheet.
 */
package com.user;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Upgrading the robot by points; a level beyond the user's points is refused. */
public class jiqiren_shengjiTest extends AppTest {

    @Test
    public void upgradeIsPaidAndShown_oneBeyondThePointsIsRefused() throws Exception {
        String token = loginAs(newUser(), "123456");
        api("/api/Ai/ai_add_do", token);
        // Advancing ten days before the claim makes it 110 points instead of 10.
        server().advanceDays(10);
        int id = api("/api/Ai/ai_detail", token).getAsJsonObject("data").get("ai_id").getAsInt();
        api("POST /api/Ai/ai_instegral_receive", token, "id", "" + id);   // 110 points

        jiqiren_shengji screen = open(jiqiren_shengji.class, null);
        TextView level = screen.findViewById(R.id.now_level);
        ListView rows = screen.findViewById(R.id.mm_common_listview);
        idleUntil(() -> rows.getAdapter().getCount() == 4);
        assertEquals("当前等级 1级", level.getText().toString());

        // Row index 1 is level 2. Paying 100 of the 110 points leaves 10.00, which is read back
        // from ai_home below.
        choose(screen, rows, 1, 0);     // 2级, 100 points
        idleUntil(() -> level.getText().toString().equals("当前等级 2级"));
        assertEquals("升级成功", latestDialogText());
        assertEquals("10.00", api("/api/Ai/ai_home", token).get("totle_instegral").getAsString());

        // Row 3 is level 4 at 800 points, more than the 10 left, so the server refuses and the
        // level stays at 2.
        choose(screen, rows, 3, 0);     // 4级, 800 points
        idleUntil(() -> "积分不足".equals(latestDialogText()));
        assertEquals("当前等级 2级", level.getText().toString());
    }

    @Test
    public void withoutRobotShowsNone_andSubmitAsksForALevel() throws Exception {
        loginAs(newUser(), "123456");
        jiqiren_shengji screen = open(jiqiren_shengji.class, null);
        TextView level = screen.findViewById(R.id.now_level);
        // The level text starts empty and is filled once the load answers.
        idleUntil(() -> level.getText().length() > 0);
        assertEquals("当前等级 无", level.getText().toString());
        screen.findViewById(R.id.shengji_submit).performClick();
        assertEquals("请选择等级", latestDialogText());
    }

    /** Taps a level row, the submit button and the pay item of the sheet. */
    private static void choose(jiqiren_shengji screen, ListView rows, int row, int payItem) {
        // getView builds a row view for that position, so performItemClick fires the list's item
        // click with the id equal to the position.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        screen.findViewById(R.id.shengji_submit).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // The sheet item at payItem must read as points before it is clicked.
        assertEquals("积分", sheet.getListView().getAdapter().getItem(payItem).toString());
        shadowOf(sheet).clickOnItem(payItem);
    }
}
