package com.user;

import android.content.Intent;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;

import testutil.AppTest;
import zalreno.HttpMethods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class single_detailsTest extends AppTest {

    /** Job 10: the screen loads the server's page for its news_id, and that page is the article. */
    @Test
    public void showsArticleForItsId() throws Exception {
        single_details screen = open(single_details.class, new Intent().putExtra("news_id", "3"));
        assertEquals("详情", ((TextView) screen.findViewById(R.id.common_title)).getText().toString());

        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.mm_webview)).getLastLoadedUrl();
        assertEquals(HttpMethods.BASE_URL + "/home/Article/detail?id=3", url);
        try (InputStream in = new URL(url).openStream()) {
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page, page.contains("<title>新手如何领取免费机器人</title>"));
        }
    }
}
