/*
 * Drives the two order pages inside the fourth tab against the test server. One user's sell order,
 * placed through the API, appears on another user's buy page and is filled there. Orders beyond
 * the balance or the points are refused with the server's message. A user's own order can be
 * cancelled after a confirm dialog. Pages are found in the host's fragment manager by the state in
 * their "data_bean" argument, and rows by the owner's user id in the adapter's list, which is then
 * mapped to the bound view holder.
 */
package com.dorlevan;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.adapter.mmWeituoListAdapter;
import com.belranix.cc_robotcc.R;
import com.google.gson.JsonObject;
import com.rendador.jifen_weiduo_bean;
import com.rendador.tablayout_bean;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;

public class HomeIndexFragment4_FragmentTest extends AppTest {
    /**
     * Built on the first call to page and shared by every later lookup in the same test, so both
     * pages belong to one host. It stays null until then.
     */
    private ActivityController<mm_TabHome> tab;

    @After
    public void closeTab() {
        // The guard covers tests that never ask for a page.
        if (tab != null) tab.pause().stop().destroy();
    }

    /** A sell order by one user is listed for another, whose matching buy fills it. */
    @Test
    public void sellOrderIsListedForAnotherUserAndAMatchingBuyFillsIt() throws Exception {
        String sellerToken = loginAs(newUser(), "123456");
        // Gives the seller the 10 points it needs to sell 5.
        earnRobotPoints(sellerToken);
        int sellerId = home(sellerToken).get("user_id").getAsInt();
        // The order is placed through the API, so the buy page has to load it from the server.
        api("POST /api/Ai/bussiness_sale", sellerToken, "price", "1.00", "amount", "5");
        // The buyer is a fixed account rather than a new one, so its balances are read before the
        // trade and the checks below are relative.
        String buyerToken = loginAs("13800000000", "123456");
        JsonObject before = home(buyerToken);

        HomeIndexFragment4_Fragment buy = page("cc0");
        // The list fills asynchronously, so the test waits until the seller's row is bound.
        idleUntil(() -> row(buy, sellerId) != null);
        // A row that belongs to another user hides its cancel button.
        assertEquals(View.GONE, row(buy, sellerId).findViewById(R.id.chexiao).getVisibility());
        // Matches the sell order's price and amount: 1.00 × 5 costs 5 in money and brings 5
        // points, which the balance checks below expect.
        submit(buy, "1.00", "5");
        idleUntil(() -> "委托已全部成交".equals(latestDialogText()));
        // Once the order is filled, it drops out of the list.
        idleUntil(() -> row(buy, sellerId) == null);

        JsonObject after = home(buyerToken), seller = home(sellerToken);
        // The buyer gains 5 points and pays 5. The seller started from 10 points, so it keeps 5
        // and receives 5 in money.
        assertEquals(before.get("user_instegral").getAsDouble() + 5, after.get("user_instegral").getAsDouble(), 0.001);
        assertEquals(before.get("user_money").getAsDouble() - 5, after.get("user_money").getAsDouble(), 0.001);
        assertEquals(5.0, seller.get("user_instegral").getAsDouble(), 0.001);
        assertEquals(5.0, seller.get("user_money").getAsDouble(), 0.001);
    }

    /** An order beyond the balance (buy page) or the points (sell page) shows the server's refusal. */
    @Test
    public void orderBeyondBalanceOrPointsShowsTheRefusal() throws Exception {
        loginAs(newUser(), "123456");
        // A new user has neither money nor points, so 2.00 × 3 is refused on the buy page (cc0)
        // for the balance and on the sell page (cc1) for the points.
        submit(page("cc0"), "2.00", "3");
        idleUntil(() -> "余额不足".equals(latestDialogText()));
        submit(page("cc1"), "2.00", "3");
        idleUntil(() -> "积分不足".equals(latestDialogText()));
    }

    /**
     * One's own sell order, placed on the sell page, is listed on the buy page when the user switches to it; its
     * cancel button asks first, then cancels it and the points come back.
     */
    @Test
    public void ownOrderIsListedOnTheOtherPageAndCancelledAfterTheConfirm() throws Exception {
        String token = loginAs(newUser(), "123456");
        earnRobotPoints(token);
        int me = home(token).get("user_id").getAsInt();
        // The buy page is fetched before the tab switch, so the same fragment instance can be
        // watched afterwards.
        HomeIndexFragment4_Fragment buy = page("cc0");
        TabLayout tabs = tab.get().findViewById(R.id.tablayout_tl);
        tabs.getTabAt(1).select();
        // Puts 4 of the 10 points on sale; cancelling it later must return them.
        submit(page("cc1"), "99.00", "4");
        idleUntil(() -> "委托已提交".equals(latestDialogText()));

        // Returning to the buy tab must reload its list, which now holds the user's own order.
        tabs.getTabAt(0).select();
        idleUntil(() -> row(buy, me) != null);
        // The user's own row shows a cancel button, and tapping it opens a confirm dialog rather
        // than cancelling at once.
        row(buy, me).findViewById(R.id.chexiao).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你确定要撤销吗?", latestDialogText());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "撤销成功".equals(latestDialogText()));
        idleUntil(() -> row(buy, me) == null);
        // The 4 held points come back, restoring the full 10.
        assertEquals(10.0, home(token).get("user_instegral").getAsDouble(), 0.001);
    }

    /** A new user's robot brings its first day's 10 points. */
    private static void earnRobotPoints(String token) throws IOException {
        // Adds the robot, reads its id from the detail, then claims its points with that id. A
        // state of 0 from the claim is required.
        api("/api/Ai/ai_add_do", token);
        String aiId = api("/api/Ai/ai_detail", token).getAsJsonObject("data").get("ai_id").getAsString();
        assertEquals(0, api("POST /api/Ai/ai_instegral_receive", token, "id", aiId).get("state").getAsInt());
    }

    /**
     * Returns the data object of the user's home record, from which the tests read user_id,
     * user_instegral and user_money.
     */
    private static JsonObject home(String token) throws IOException {
        return api("/api/User/user_home", token).getAsJsonObject("data");
    }

    /** The exchange tab's page with that state, as mm_TabHome shows it. */
    private HomeIndexFragment4_Fragment page(String state) {
        if (tab == null) tab = Robolectric.buildActivity(mm_TabHome.class, new Intent().putExtra("select", 4)).setup();
        for (Fragment f : tab.get().getSupportFragmentManager().getFragments()) {
            // Only the fourth tab's fragment holds the order pages, as its child fragments.
            if (!(f instanceof HomeIndexFragment4)) continue;
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                // Each page carries a tablayout_bean under "data_bean", and its state string is
                // compared with the requested one.
                if (((tablayout_bean) p.getArguments().getSerializable("data_bean")).getState().equals(state)) {
                    return (HomeIndexFragment4_Fragment) p;
                }
            }
        }
        // If no page has that state, the test fails here.
        throw new AssertionError("no page " + state);
    }

    private static void submit(HomeIndexFragment4_Fragment page, String price, String amount) {
        ((EditText) page.getView().findViewById(R.id.price)).setText(price);
        ((EditText) page.getView().findViewById(R.id.amount)).setText(amount);
        // The server answers later, so callers wait for the resulting dialog text.
        page.getView().findViewById(R.id.submit).performClick();
    }

    /** The shown row of that user's open order, or null. */
    private static View row(HomeIndexFragment4_Fragment page, int userId) {
        RecyclerView list = page.getView().findViewById(R.id.mm_recyclerview);
        // Searches the adapter's data rather than the views, comparing business_user_id as a
        // string with the numeric id.
        List<jifen_weiduo_bean.DataBean> rows = ((mmWeituoListAdapter) list.getAdapter()).getList();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getBusiness_user_id().equals(String.valueOf(userId))) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // A matching order whose row is not bound yet gives null, so a waiting caller
                // keeps polling.
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }
}
