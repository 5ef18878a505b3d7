/*
 * Counts the articles in category 1 by paging the API until a page holds fewer than 10. It then
 * checks that news_list shows 10, loads the rest on scroll, toasts when nothing is left, opens
 * single_details with the first article's id, and shows no_data for category 99. A second test
 * fails one load-more and expects loading to end, with the next load-more fetching the same page
 * again.
 */
package com.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;
import com.google.gson.JsonArray;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The news list. */
public class news_listTest extends AppTest {

    @Test
    public void loadsPagesOpensRowsAndShowsNoData() throws Exception {
        int total = 0;
        // Pages hold 10 rows, and a short page is the last: 12 rows come back as 10, then 2. A
        // full last page costs one more request that returns none.
        for (int page = 1; ; page++) {
            JsonArray rows = api("/api/Article/article_list", null, "cat_id", "1", "pages", "" + page).getAsJsonArray("data");
            total += rows.size();
            if (rows.size() < 10) break;
        }
        final news_list list = open(news_list.class, new Intent().putExtra("cat_id", "1"));
        assertEquals("最新资讯", ((TextView) list.findViewById(R.id.common_title)).getText().toString());
        final RecyclerView rv = list.findViewById(R.id.mm_recyclerview);
        // The first load must show exactly one page.
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);

        // Scrolling to the end loads the next page; once all are in, a further load adds nothing.
        rv.smoothScrollToPosition(9);
        final int all = total;
        idleUntil(() -> rv.getAdapter().getItemCount() == all);
        rv.smoothScrollToPosition(all - 1);
        idleUntil(() -> "没有数据了...".equals(ShadowToast.getTextOfLatestToast()));
        // The extra load must not add any rows.
        assertEquals(all, rv.getAdapter().getItemCount());

        // Scrolls back to the top and idles briefly so the first row is laid out and can be
        // clicked.
        rv.scrollToPosition(0);
        idleFor(100);
        View first = rv.getLayoutManager().findViewByPosition(0);
        first.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(single_details.class.getName(), next.getComponent().getClassName());
        String firstId = api("/api/Article/article_list", null, "cat_id", "1", "pages", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        // The row passes its article id as the "news_id" extra.
        assertEquals(firstId, next.getStringExtra("news_id"));
        assertEquals(View.GONE, list.findViewById(R.id.no_data).getVisibility());

        // Category 99 is expected to hold no articles.
        final news_list empty = open(news_list.class, new Intent().putExtra("cat_id", "99"));
        idleUntil(() -> empty.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextAsksForThatPage() throws Exception {
        news_list list = open(news_list.class, new Intent().putExtra("cat_id", "1"));
        XRecyclerView rv = list.findViewById(R.id.mm_recyclerview);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(9);
        idleFor(100);
        // Only the next request to this path fails, so the retry reaches the server normally.
        server().failNext("/api/Article/article_list");
        // Calls the scroll callback directly with the list at its end, which starts a load-more
        // without a real fling.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // flag reads the list's loadingMore field, which must clear even though the request
        // failed.
        idleUntil(() -> !flag(rv, "loadingMore"));
        // A second attempt must ask for page 2 again; if that page were skipped, the count would
        // not reach 12.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idleUntil(() -> rv.getAdapter().getItemCount() == 12);   // page 2 holds the last 2 of the 12 rows
    }
}
