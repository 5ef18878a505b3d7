// Stand-in for the unserved com.itheima BridgeWebView, written for this project: a plain WebView with
// JavaScript on (the project uses no JS bridge).
package com.itheima.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
