/*
 * Builds a user whose robot paid 10 points, then 30 more three days later. It checks that
 * shouru_mingxi lists both rows, newest first, with a total of 40.00. Picking the newest row's
 * date as both start and end and searching must leave only that row. A second test fails the next
 * load of user_instegral_list during a search and expects refreshing to end. rows reads the
 * adapter's data, and pick drives the date picker dialog.
 */
package com.user;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;
import com.rendador.jifen_mingxi_bean;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;

/** The income detail lists the point rows, and a date range narrows them. */
public class shouru_mingxiTest extends AppTest {

    @Test
    public void listsRows_andADateRangeNarrowsThem() throws Exception {
        String token = loginAs(newUser(), "123456");
        api("/api/Ai/ai_add_do", token);
        int id = api("/api/Ai/ai_detail", token).getAsJsonObject("data").get("ai_id").getAsInt();
        api("POST /api/Ai/ai_instegral_receive", token, "id", "" + id);   // 10 points today
        // The three-day gap puts the two rows on different dates, so a one-day range can separate
        // them.
        server().advanceDays(3);
        api("POST /api/Ai/ai_instegral_receive", token, "id", "" + id);   // 30 points three days later

        shouru_mingxi screen = open(shouru_mingxi.class, null);
        XRecyclerView list = screen.findViewById(R.id.mm_recyclerview);
        // The test also waits for a child view so that getChildAt(0) below is bound.
        idleUntil(() -> rows(list).size() == 2 && list.getChildCount() > 0);
        assertEquals("40.00", ((TextView) screen.findViewById(R.id.total_jifen)).getText().toString());
        assertEquals("30.00", ((TextView) list.getChildAt(0).findViewById(R.id.integral_num)).getText().toString());
        // The first 10 characters of the newest row's time string are taken as its yyyy-MM-dd day.
        String day = rows(list).get(0).getIntegral_time_str().substring(0, 10);

        // Using the same day for start and end gives a one-day range.
        pick(screen, R.id.start_time, day);
        pick(screen, R.id.end_time, day);
        assertEquals(day, ((TextView) screen.findViewById(R.id.start_time)).getText().toString());
        screen.findViewById(R.id.sousuo).performClick();
        idleUntil(() -> rows(list).size() == 1);
        assertEquals("30.00", rows(list).get(0).getIntegral_num());
    }

    @Test
    public void aFailedRefreshEnds() throws Exception {
        loginAs(newUser(), "123456");
        shouru_mingxi screen = open(shouru_mingxi.class, null);
        XRecyclerView list = screen.findViewById(R.id.mm_recyclerview);
        // A new user has no rows, so no_data shows once the first load is done, and only then is
        // the failure set up.
        idleUntil(() -> screen.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        server().failNext("/api/Ai/user_instegral_list");
        // Calls sousuobbb directly with a null view to start a new load.
        screen.sousuobbb(null);
        idleUntil(() -> !flag(list, "refreshing"));
    }

    @SuppressWarnings("unchecked")
    private static List<jifen_mingxi_bean.DataBean> rows(XRecyclerView list) {
        return ((HelperRecyclerViewAdapter<jifen_mingxi_bean.DataBean>) list.getAdapter()).getList();
    }

    /** Taps the date field and sets the picker to day (yyyy-MM-dd). */
    private static void pick(shouru_mingxi screen, int field, String day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = day.split("-");
        // DatePickerDialog counts months from 0, so the month is lowered by one; for example,
        // 2019-03-05 sets 2019, 2, 5.
        picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short idle lets the picker's result reach the field.
        idleFor(10);
    }
}
