/*
 * Opens single_details with a news_id extra of "3", then checks the common title text and that the
 * WebView's last loaded URL is the server's article page built from HttpMethods.BASE_URL with that
 * same id.
 */
package com.user;

import android.content.Intent;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;

import org.junit.Test;

import testutil.AppTest;
import zalreno.HttpMethods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class single_detailsTest extends AppTest {

    /** The screen loads the server's page for its news_id. */
    @Test
    public void showsArticleForItsId() throws Exception {
        single_details screen = open(single_details.class, new Intent().putExtra("news_id", "3"));
        assertEquals("详情", ((TextView) screen.findViewById(R.id.common_title)).getText().toString());

        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.mm_webview)).getLastLoadedUrl();
        assertEquals(HttpMethods.BASE_URL + "/home/Article/detail?id=3", url);
    }
}
