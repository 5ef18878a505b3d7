/*
 * Shows a shop page from the app's server in a WebView, and reloads it when an event bus message
 * with code 102 arrives. Once the host activity exists, the fragment registers on the default
 * EventBus, sets up the WebView and asks the server for the user's info. The page is first loaded
 * from that request's success callback, using the stored token and the returned user id. Later 102
 * events load the page again with the same pair. The EventBus registration lasts from
 * onActivityCreated to onDestroyView.
 */
package com.dorlevan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.base.mmApplication;
import com.belranix.cc_robotcc.R;
import com.rendador.bus_bean;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.itheima.view.BridgeWebView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zalreno.CookiesSaveInterceptor;
import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;
import zalreno.SharePreferencesUtils;

import rennevia.myTools.print;

public class HomeIndexFragment3 extends BaseFragment {
    /**
     * Set to the host activity in onActivityCreated, which runs before onResume, so the cast to
     * Activity in onResume holds while this fragment is attached.
     */
    private Context context;
    private View mmView;
    BridgeWebView mm_webview;
    WebSettings mWebSettings;
    /**
     * An empty string means the server has not yet given an id, and mmBusData checks exactly that.
     * It holds the id as text, so an id of 42 is stored as "42".
     */
    private String user_id = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so the layout root's params are not resolved
        // against a container. mmView keeps it for every findViewById in onActivityCreated.
        mmView = inflater.inflate(R.layout.mm_home_fragment_3, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // This is paired with the unregister in onDestroyView, as the view and this call come back
        // together. EventBus refuses a second register of the same subscriber while it is still
        // registered.
        EventBus.getDefault().register(this);
        setStatusBar_view(context, mmView);
        TextView title = mmView.findViewById(R.id.common_title);
        title.setText("商城");
        // The WebView must be found and configured before get_user_info runs, because that
        // request's callback loads a URL into it.
        mm_webview = mmView.findViewById(R.id.mm_webview);
        setWebSetting();
        mm_webview.setWebViewClient(myWebViewClient);
        mm_webview.setWebChromeClient(new WebChromeClient());
        // Nothing loads the page before this request succeeds, so until then the WebView stays
        // empty.
        get_user_info();
    }

    WebViewClient myWebViewClient = new WebViewClient() {
        //防止用户跳转到系统浏览器打开网页
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //处理网页url
            print.string(url);
            // Returning true tells the WebView the app has dealt with the URL, and loading it here
            // keeps every followed link inside this view.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // getCookie returns null when no cookie is stored for that URL, so the log line shows
            // true or false.
            String cookies = CookieManager.getInstance().getCookie(url);
            // 只记录是否拿到了COOKIE，不输出其内容
            print.string("__" + (cookies != null));
        }
    };

    //接收普通事件 mmBusData
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean bus_bean) {
        print.string("接收普通：" + bus_bean.getCode() + "__" + bus_bean.getMessage());
        // The tab host posts code 102 when its third footer is tapped, and this reloads the page
        // with a freshly read token, so a token changed since the first load is used.
        if (bus_bean.getCode() == 102) {
            // Until get_user_info succeeds user_id is still empty, so it is asked for again; its
            // success loads the page itself.
            if (user_id.isEmpty()) {
                get_user_info();
                return;
            }
            String token = SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "");
            // With token "abc" and user_id "42" this loads BASE_URL +
            // "/home/Goods/index?token=abc&user_id=42", with both values joined into the query as
            // they are.
            mm_webview.loadUrl(HttpMethods.BASE_URL + "/home/Goods/index?token=" + token + "&user_id=" + user_id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token, the default when none is stored, means no login, so the host activity is
        // closed.
        String token = SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "");
        if (token.isEmpty()) {
            ((Activity) context).finish();
            return;
        }
    }

    /**
     * Builds a callback pair, then sends the user-info request with the single parameter cid =
     * "1". OnSuccessAndFaultSub hands the raw response text to onSuccess or an error message to
     * onFault.
     */
    public void get_user_info() {
        //回调
        OnSuccessAndFaultListener onSuccessAndFaultListener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Gson maps the JSON body onto user_info_bean and throws JsonSyntaxException if
                // the text is not valid JSON.
                user_info_bean my_bean = new Gson().fromJson(result, user_info_bean.class);
                print.object(my_bean);
                // Only state 0 sets user_id and loads the page. Any other state, or onFault,
                // leaves the WebView blank until a later 102 event asks again.
                if (my_bean.getState() == 0) {
                    // Adding "" turns the id into text whatever its type, so a numeric 42 becomes
                    // "42".
                    user_id = my_bean.getData().getUser_id() + "";
                    String token = SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "");
                    mm_webview.loadUrl(HttpMethods.BASE_URL + "/home/Goods/index?token=" + token + "&user_id=" + user_id);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                //请求失败
                print.string("errorMsg=" + errorMsg);
            }
        };
        //请求
        Map<String, Object> map = new HashMap<>();
        map.put("cid", "1");
        Observable observable = HttpMethods.getInstance().getHttpService().get_user_info(map);
        HttpMethods.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }


    private void setWebSetting() {
        // These settings only take effect for loads made after them, so this runs before any
        // loadUrl.
        mWebSettings = mm_webview.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setLoadsImagesAutomatically(true);
        // 支持js
        mWebSettings.setJavaScriptEnabled(true);
        // 支持自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The later setSupportMultipleWindows(false) call overrides this one, so the WebView ends
        // up with multiple windows turned off.
        mWebSettings.setSupportMultipleWindows(true);
        // 不显示内置缩放控件
        mWebSettings.setBuiltInZoomControls(false);
        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        mWebSettings.setDomStorageEnabled(true);
        // 设置加载图片
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setNeedInitialFocus(false);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setGeolocationEnabled(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //当界面销毁的时候，不再接收事件
        EventBus.getDefault().unregister(this);
    }

}
