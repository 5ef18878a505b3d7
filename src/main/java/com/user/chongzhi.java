/*
 * Opens the server's recharge page inside a BridgeWebView under the common title bar.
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
 * Recharge screen. It only shows the server's recharge page; no payment is taken here.
 */
public class chongzhi extends myBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chongzhi);
        ((TextView) this.findViewById(R.id.common_title)).setText("充值");

        BridgeWebView mm_webview = this.findViewById(R.id.mm_webview);
        // With a WebViewClient set, link clicks load inside this web view instead of being handed
        // to an outside browser.
        mm_webview.setWebViewClient(new WebViewClient());
        // The path is appended to HttpMethods.BASE_URL, so the page follows whatever server that
        // constant names.
        mm_webview.loadUrl(HttpMethods.BASE_URL + "/home/Pay/recharge");
    }

}
