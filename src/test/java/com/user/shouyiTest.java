/*
 * Builds a user who invited a friend, both with a robot and claimed points. It checks the team
 * screen, the points income screen with its date-filtered detail, and the invite screen. It also
 * checks a failing load-more in the detail and the title of zzz_test. Expected values come from
 * the API for the same user, so the screens are compared with server data. userWithFriend turns on
 * the server's robot switch, reads the user's invitation code, registers a friend with it, and
 * claims points for the friend first, then for the user.
 */
package com.user;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;
import com.google.gson.JsonObject;
import com.rendador.shouyi_bean;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;

/** Team, points income with its detail and the invite screen, the test screen. */
public class shouyiTest extends AppTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(android.app.Activity a, int id) {
        // Reads the data list of the HelperRecyclerViewAdapter on the view with that id; the
        // element type comes from the caller.
        return ((HelperRecyclerViewAdapter<T>) ((RecyclerView) a.findViewById(id)).getAdapter()).getList();
    }

    /** Claims a robot and its first day's points for that token. */
    private static void claimPoints(String token) throws Exception {
        api("/api/Ai/ai_add_do", token);
        String id = api("/api/Ai/ai_detail", token).getAsJsonObject("data").get("ai_id").getAsString();
        JsonObject claim = api("POST /api/Ai/ai_instegral_receive", token, "id", id);
        // The whole response is the assertion message, so a refused claim shows its reason.
        assertEquals(claim.toString(), 0, claim.get("state").getAsInt());
    }

    /** A user with a robot and a friend registered with the user's invitation code who claimed points too. */
    private static String userWithFriend() throws Exception {
        // The switch is turned on before any robot is added.
        server().setAiOpen(true);
        String mobile = newUser();
        // message_mask holds the invitation code, which is passed to newUser to register the
        // friend.
        String code = api("/api/User/getUserInfo", loginAs(mobile, "123456")).getAsJsonObject("data").get("message_mask").getAsString();
        claimPoints(loginAs(newUser(code), "123456"));
        // The user logs in a second time to claim its own points.
        claimPoints(loginAs(mobile, "123456"));
        return mobile;
    }

    @Test
    public void teamShowsTheInvitedFriend() throws Exception {
        userWithFriend();
        user_tuandui_mingxi a = open(user_tuandui_mingxi.class, null);
        RecyclerView list = a.findViewById(R.id.mm_recyclerview);
        // ren1 reading 1 is waited for together with a bound row, and with one friend ren2 is 1 as
        // well.
        idleUntil(() -> text(a, R.id.ren1).equals("1") && list.getChildCount() > 0);
        assertEquals("1", text(a, R.id.ren2));
        // One friend gives a single first-level row that counts one person.
        assertEquals("一级", ((TextView) list.getChildAt(0).findViewById(R.id.item_text)).getText().toString());
        assertEquals("1人", ((TextView) list.getChildAt(0).findViewById(R.id.item_num)).getText().toString());
    }

    @Test
    public void incomeDetailNarrowsByDateAndInviteShowsCode() throws Exception {
        String mobile = userWithFriend();
        String token = loginAs(mobile, "123456");
        // The income figures are read from the API as strings and compared with the screen as
        // text.
        JsonObject info = api("/api/Ai/user_ai_instegral", token);
        shouyi a = open(shouyi.class, null);
        idleUntil(() -> text(a, R.id.t1).equals(info.get("aiInstegral").getAsString()));
        assertEquals(info.get("totleInstegral").getAsString(), text(a, R.id.total));
        assertEquals(info.get("extensionInstegral").getAsString(), text(a, R.id.t2));
        List<shouyi_bean.DataBean> income = rows(a, R.id.mm_recyclerview_mmcc);
        // There are two income rows, the robot one first, then the promotion one.
        assertEquals(2, income.size());
        assertEquals("机器人收益", income.get(0).getIntegral_text());
        assertEquals("推广收益", income.get(1).getIntegral_text());

        // The handler is called directly with a null view, and the screen it starts is taken by
        // openNext.
        a.shouyi_mingxi(null);
        shouyi_mingxi detail = (shouyi_mingxi) openNext();
        idleUntil(() -> rows(detail, R.id.mm_recyclerview).size() == 2);
        // Both ends are set to 2019-01-01 (month 0), a day on which the user has no rows.
        for (int field : new int[]{R.id.start_time, R.id.end_time}) {
            detail.findViewById(field).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2019, 0, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleFor(10);
        }
        assertEquals("2019-01-01", text(detail, R.id.end_time));
        detail.sousuobbb(null);
        // An empty result shows no_data.
        idleUntil(() -> rows(detail, R.id.mm_recyclerview).isEmpty());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.no_data).getVisibility());

        a.go_tuijian(null);
        yaoqing_haoyou invite = (yaoqing_haoyou) openNext();
        String code = api("/api/User/getUserInfo", token).getAsJsonObject("data").get("message_mask").getAsString();
        // The invite screen must show the same code the API reports.
        assertEquals(code, text(invite, R.id.message_mask));
    }

    @Test
    public void aFailedLoadMoreInTheDetailEnds() throws Exception {
        loginAs(userWithFriend(), "123456");
        shouyi_mingxi detail = open(shouyi_mingxi.class, null);
        XRecyclerView list = detail.findViewById(R.id.mm_recyclerview);
        // The detail waits for its two rows before the failing load-more.
        idleUntil(() -> list.getChildCount() == 2);
        // Only the next detail request fails.
        server().failNext("/api/Ai/user_ai_instegral");
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // loadingMore must clear after the failure.
        idleUntil(() -> !flag(list, "loadingMore"));
    }

    @Test
    public void testScreenShowsItsTitle() {
        // zzz_test only has to show its common title.
        assertEquals("机器人", text(open(zzz_test.class, null), R.id.common_title));
    }
}
