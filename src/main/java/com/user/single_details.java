/*
 * Shows the server's article page for the id passed in the starting Intent inside a web view under
 * a fixed title.
 */
package com.user;

import android.os.Bundle;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.itheima.view.BridgeWebView;

import zalreno.HttpMethods;

/**
 * Article screen. Shows the server's page for the "news_id" extra in a web view.
 */
public class single_details extends myBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_details);
        ((TextView) findViewById(R.id.common_title)).setText("详情");

        // A missing extra gives null, which string concatenation turns into the text "null" in the
        // URL.
        String news_id = getIntent().getStringExtra("news_id");
        BridgeWebView mm_webview = findViewById(R.id.mm_webview);
        // With a WebViewClient set, links inside the article load in this same view.
        mm_webview.setWebViewClient(new WebViewClient());
        mm_webview.loadUrl(HttpMethods.BASE_URL + "/home/Article/detail?id=" + news_id);
    }
}
