// Stand-in for the unserved PrimWeb library, written for this project: its start-up only switches WebView
// debugging (remote inspection of the app's web pages) on or off.
package com.prim.primweb.core;

import android.content.Context;
import android.webkit.WebView;

public class PrimWeb {
    public static void init(Context context, boolean debug) {
        WebView.setWebContentsDebuggingEnabled(debug);
    }
}
