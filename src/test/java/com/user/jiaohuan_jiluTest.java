/*
 * Sets up a user with 10 points who places two sell orders and cancels the newer one, then opens
 * jiaohuan_jilu. It checks the buy and sell totals and the first two rows, newest first. The
 * cancelled 77.00 order must lead, marked as cancelled, and the 88.00 order must follow, still
 * open.
 */
package com.user;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;

import org.junit.Test;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;

public class jiaohuan_jiluTest extends AppTest {

    /** The records list the user's orders, newest first, with the buy and sell totals. */
    @Test
    public void recordsListTheUsersOrdersAndTotals() throws Exception {
        String token = loginAs(newUser(), "123456");
        api("/api/Ai/ai_add_do", token);
        String aiId = api("/api/Ai/ai_detail", token).getAsJsonObject("data").get("ai_id").getAsString();
        api("POST /api/Ai/ai_instegral_receive", token, "id", aiId);
        api("POST /api/Ai/bussiness_sale", token, "price", "88.00", "amount", "2");
        api("POST /api/Ai/bussiness_sale", token, "price", "77.00", "amount", "3");
        // The first entry on page 1 of the user's order list is the later 77.00 order, so
        // cancelling it leaves the 88.00 one open.
        api("POST /api/Ai/business_delete", token, "id",
                api("/api/Ai/business_user_list", token, "pages", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("business_id").getAsString());

        jiaohuan_jilu records = open(jiaohuan_jilu.class, null);
        RecyclerView list = records.findViewById(R.id.mm_recyclerview);
        // Waiting for position 1 makes sure both rows are bound before they are read.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("买入 0", ((TextView) records.findViewById(R.id.buy_totle)).getText().toString());
        // The sell total counts both orders, the cancelled one included, while the buy total stays
        // 0.
        assertEquals("卖出 2", ((TextView) records.findViewById(R.id.sales_totle)).getText().toString());
        assertRow(list, 0, "卖出", "77.00", "3", "已撤销");
        assertRow(list, 1, "卖出", "88.00", "2", "进行中");
    }

    /**
     * The texts are matched in order to the type, price, amount and status views of the row at
     * that position.
     */
    private static void assertRow(RecyclerView list, int position, String... texts) {
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        int[] ids = {R.id.business_type, R.id.business_price, R.id.business_stock, R.id.status_text};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
    }
}
