/*
 * Checks that the tab opened with select 3 loads a web page whose URL combines the base URL, the
 * stored token and the user's id. It also checks that the page fetched from that URL reads as
 * logged in. Finally it checks that the page reloads when a bus_bean with code 102 is posted on
 * EventBus and when the fragment is detached and reattached. A controller builds the activity so
 * it can be driven to destroyed at the end.
 */
package com.dorlevan;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.belranix.cc_robotcc.R;
import com.rendador.bus_bean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.util.Scanner;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeIndexFragment3Test extends AppTest {

    /** The shop tab loads the shop page for the stored token and the user's id; bus 102 reloads it. */
    @Test
    public void shopTabLoadsTheUsersShopPageAndBus102ReloadsIt() throws Exception {
        String token = loginAs(newUser(), "123456");
        String userId = api("/api/User/getUserInfo", token).getAsJsonObject("data").get("user_id").getAsString();
        ActivityController<mm_TabHome> tab = Robolectric.buildActivity(mm_TabHome.class, new Intent().putExtra("select", 3)).setup();
        mm_TabHome home = tab.get();
        WebView web = home.findViewById(R.id.mm_webview);
        String shop = server().getBaseUrl() + "/home/Goods/index?token=" + token + "&user_id=" + userId;
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(shop, shadowOf(web).getLastLoadedUrl());
        // The "\\A" delimiter makes next() return the whole stream as one string; the page must
        // mention 积分 and must not ask the user to log in.
        try (Scanner page = new Scanner(new URL(shop).openStream(), "UTF-8").useDelimiter("\\A")) {
            String html = page.next();
            assertTrue(html, html.contains("积分") && !html.contains("请先登录"));
        }

        // Loading a blank page first proves that the later shop URL was loaded by the post and not
        // left over.
        web.loadUrl("about:blank");
        EventBus.getDefault().post(new bus_bean(102, "刷新页面"));
        // Checked without idling, so the reload has to happen during post() itself.
        assertEquals(shop, shadowOf(web).getLastLoadedUrl());

        // detached and attached again, the tab builds a new view, registers again and loads the page
        Fragment tab3 = home.getSupportFragmentManager().findFragmentById(R.id.main_content);
        home.getSupportFragmentManager().beginTransaction().detach(tab3).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(tab3).commitNow();
        WebView again = tab3.getView().findViewById(R.id.mm_webview);
        idleUntil(() -> shop.equals(shadowOf(again).getLastLoadedUrl()));
        // Driving the activity to destroyed keeps it from outliving this test.
        tab.pause().stop().destroy();
    }
}
