/*
 * Drives the home tab of mm_TabHome against the server's /api/index/home data and the version
 * check the tab triggers. The first test compares each displayed field, banner page and list row
 * with the JSON the server returns, follows each click to the screen it starts, and forces a
 * pull-to-refresh. The second sets the server's latest version to 1 and then 2. It checks that
 * only version 2 shows the update dialog, that accepting the dialog queues one download, and that
 * when installs are not permitted the settings page opens first and the check repeats on return.
 */
package com.dorlevan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;
import com.google.gson.JsonObject;
import com.user.news_list;
import com.user.single_details;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the update check it starts. */
public class HomeIndexFragment1Test extends AppTest {

    @After
    public void seedVersion() {
        // Runs after each test, so a test that lowered the version to 1 leaves it at 2 for
        // whatever runs next.
        server().setLatestVersion(2);
    }

    @Test
    public void homeTabShowsServerDataAndOpensScreens() throws Exception {
        server().setLatestVersion(1);
        loginAs(newUser(), "123456");
        JsonObject data = api("/api/index/home", null);
        final mm_TabHome home = open(mm_TabHome.class, null);
        final ListView news = home.findViewById(R.id.mmlissstvioew);
        // Waiting for an adapter ties the following checks to the completed first load rather than
        // to timing.
        idleUntil(() -> news.getAdapter() != null);

        assertEquals(data.getAsJsonArray("news").size(), news.getAdapter().getCount());
        idleUntil(() -> news.getChildCount() > 0);
        assertEquals(news.getAdapter().getCount(), news.getChildCount()); // every row is laid out, none cut off
        assertEquals(data.getAsJsonArray("notice").get(0).getAsJsonObject().get("title").getAsString(), text(home, R.id.one_gongao));
        // Counters get unit suffixes: ai_server gets 人 and both amounts get 元, so an ai_server of
        // 120 must show "120人".
        assertEquals(data.get("ai_server").getAsString() + "人", text(home, R.id.renshu));
        assertEquals(data.get("ai_totle").getAsString() + "元", text(home, R.id.jiaoyi));
        assertEquals(data.get("ai_money").getAsString() + "元", text(home, R.id.zhuanqu));
        String firstTitle = data.getAsJsonArray("news").get(0).getAsJsonObject().get("title").getAsString();
        assertEquals(firstTitle, ((TextView) news.getAdapter().getView(0, null, news).findViewById(R.id.news_title)).getText().toString());

        Banner banner = home.findViewById(R.id.mm_cc_banner);
        // The banner's first child is taken as its ViewPager, with one page per banner entry.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(data.getAsJsonArray("banner").size(), pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        // A banner page opens single_details with that banner's doc_id as news_id.
        assertOpened(single_details.class, "news_id", data.getAsJsonArray("banner").get(0).getAsJsonObject().get("doc_id").getAsString());

        home.findViewById(R.id.go_news).performClick();
        assertOpened(news_list.class, "cat_id", "1");

        home.findViewById(R.id.click_qq).performClick(); // the QQ chat for the number the home data stored
        String chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        // Requiring "&" after the number keeps a value that merely starts with the stored number
        // from matching.
        assertTrue(chat, chat.startsWith("mqqwpa://im/chat?") && chat.contains("uin=" + data.get("qq").getAsString() + "&"));

        news.getAdapter().getView(0, null, news).performClick();
        // List rows pass the news item's id as news_id, whereas banners pass doc_id.
        assertOpened(single_details.class, "news_id", data.getAsJsonArray("news").get(0).getAsJsonObject().get("id").getAsString());

        // A pull to refresh reloads: the list gets a new adapter. Robolectric draws no frames, so the spinner never
        // ends its pull animation, which is what calls the listener: start the spinner and call the listener the
        // tab registered, as the pull does; the tab ends the spinner.
        ListAdapter before = news.getAdapter();
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_container);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idleUntil(() -> news.getAdapter() != before);
        idleFor(1600);
        // After the reload plus 1.6 s of idle time, the spinner must have been switched off.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        // Installs are allowed first, so the first part sees only the version outcome and no
        // settings page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        loginAs(newUser(), "123456");
        server().setLatestVersion(1);
        final mm_TabHome same = open(mm_TabHome.class, null);
        idleUntil(() -> ((ListView) same.findViewById(R.id.mmlissstvioew)).getAdapter() != null);
        // With version 1 no dialog appears and there is nothing to wait on. Fifty rounds of 20 ms
        // looper idling plus 20 ms real sleep give about one second for the background reply
        // before absence is asserted.
        for (int i = 0; i < 50; i++) { // time for the version reply
            idleFor(20);
            Thread.sleep(20);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server().setLatestVersion(2);
        open(mm_TabHome.class, null);
        // A new tab opened with version 2 runs the check again; the wait ends at the first dialog
        // carrying text.
        idleUntil(() -> latestDialogText() != null);
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        JsonObject version = api("/apk/android_code.php", null);
        // The dialog body is updateLog, and the title is "发现新版本 " followed by the version name.
        assertEquals(version.get("updateLog").getAsString(), latestDialogText());
        assertEquals("发现新版本 " + version.get("server_app_version_name").getAsString(), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Accepting the dialog must enqueue exactly one DownloadManager request.
        assertEquals(1, shadowOf(dm).getRequestCount());

        // Installs not yet allowed: the settings page opens, and the check runs when the user comes back from it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        final mm_TabHome asks = open(mm_TabHome.class, null);
        // The settings page is started for a result, so the for-result queue is inspected rather
        // than the plain one.
        idleUntil(() -> shadowOf(asks).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult settings = shadowOf(asks).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Installs are re-allowed before the result is delivered, so the check run on return can
        // proceed to a new dialog distinct from the first.
        shadowOf(asks).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals(version.get("updateLog").getAsString(), latestDialogText());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next intent started from the application and checks its target class and one
     * string extra.
     */
    private static void assertOpened(Class<?> screen, String key, String value) {
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }
}
