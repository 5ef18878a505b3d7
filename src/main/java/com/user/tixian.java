/*
 * Runs the withdrawal screen. onCreate sends two requests back to back. The user-info reply fills
 * in the available balance and the saved Alipay account, or opens user_info and closes this screen
 * when no account is saved. The description reply renders server HTML in the web view.
 * liji_tixiann checks the two input fields, shows a loading prompt and posts the withdrawal, then
 * reports the server's answer.
 */
package com.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.common_bean;
import com.rendador.tx_des_bean;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.itheima.view.BridgeWebView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class tixian extends myBaseActivity {


    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian);
        this.context = this;
        ((TextView) this.findViewById(R.id.common_title)).setText("提现");


        // The replies can arrive in either order, because each callback only touches its own
        // views.
        this.get_user_info();
        this.get_desc();

    }

    /**
     * Fetches the withdrawal notes with a fixed page 1 and cid "1", and shows the reply's data
     * string as HTML.
     */
    public void get_desc() {
        OnSuccessAndFaultSub onSuccessAndFaultSub_reg = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                tx_des_bean myobj = gson.fromJson(result, tx_des_bean.class);

                //样式
                BridgeWebView mm_web_view = findViewById(R.id.mm_webview);
                // Blanks the view with an empty document before the real content is loaded into
                // it.
                mm_web_view.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                // The inline style limits images to the view's width (max-width 100% with auto
                // height), so wide pictures scale down. Using HttpMethods.BASE_URL as the base
                // lets relative links in the server HTML resolve against the API host.
                mm_web_view.loadDataWithBaseURL(HttpMethods.BASE_URL, "<style>img{max-width:100%; height:auto;background:#f2f2f2;}</style>" + myobj.getData(), "text/html", "utf-8", null);
                // A plain WebViewClient keeps link taps inside this view instead of handing them
                // to a browser app.
                mm_web_view.setWebViewClient(new WebViewClient());
                mm_web_view.setWebChromeClient(new WebChromeClient());
            }

            @Override
            public void onFault(String errorMsg) {
                // 这里处理错误的数据
                print.string("errorMsg=" + errorMsg);

            }
        });


        Map<String, Object> MapParameter = new HashMap<>();
        MapParameter.put("page", 1);
        MapParameter.put("cid", "1");
        Observable observable = HttpMethods.getInstance().getHttpService().get_desc(MapParameter);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub_reg);
    }

    /**
     * Takes a View, so it can serve as a click handler. The only check on each field is that it is
     * not empty, so the amount goes to the server as raw text with no number check.
     */
    public void liji_tixiann(View view) {
        String str_money = ((TextView) this.findViewById(R.id.money)).getText().toString();
        if (str_money.isEmpty()) {
            mmdialog.showError("请输入提现金额");
            return;
        }
        String str_zhifubao_hao = ((TextView) this.findViewById(R.id.zhifubao_hao)).getText().toString();
        if (str_zhifubao_hao.isEmpty()) {
            mmdialog.showError("请输入支付宝账号");
            return;
        }
        // The loading prompt appears only after both checks pass, so an early return never leaves
        // a spinner behind.
        mmdialog.showLoading("请求中...");

        OnSuccessAndFaultSub onSuccessAndFaultSub_reg = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                common_bean myobj = gson.fromJson(result, common_bean.class);
                // State 0 means accepted. Any other state shows the server's message as an error.
                if (myobj.getState()==0){
                    mmdialog.showSuccess("提交成功");
                    //延迟退出
                    myfunction.yanchi_finish(context);
                }
                else    {
                    mmdialog.showError(myobj.getMsg());
                }

            }

            @Override
            public void onFault(String errorMsg) {
                // 这里处理错误的数据
                print.string("errorMsg=" + errorMsg);
                // The error replaces the loading prompt.
                mmdialog.showError("请求失败");

            }
        });


        Map<String, Object> MapParameter = new HashMap<>();
        // The server receives the amount, the account number and a fixed bank name (支付宝).
        MapParameter.put("money_num", str_money);
        MapParameter.put("money_bank_num", str_zhifubao_hao);
        MapParameter.put("money_bank_name", "支付宝");

        Observable observable = HttpMethods.getInstance().getHttpService().tixian_c(MapParameter);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub_reg);
    }

    /**
     * Requests the profile with cid "1". A reply whose state is not 0 changes nothing on screen.
     */
    public void get_user_info() {

        OnSuccessAndFaultSub onSuccessAndFaultSub_reg = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                user_info_bean myobj = gson.fromJson(result, user_info_bean.class);
                print.object(myobj);
                if (myobj.getState() == 0) {

                    ((TextView) findViewById(R.id.zuigao)).setText("可用余额 " + myobj.getData().getUser_money() + "元");

                    String alipay = myobj.getData().getAlipay();
                    // A null or empty Alipay account sends the user to fill it in. Calling finish
                    // means going back from that screen does not return to this form. return stops
                    // any further handling.
                    if (alipay == null || alipay.isEmpty()) {
                        //必须去填写
                        startActivity(new Intent(context, user_info.class));
                        finish();
                        return;
                    } else {
                        //已有支付宝账号
                        ((TextView) findViewById(R.id.zhifubao_hao)).setText(alipay);

                    }


                }
            }

            @Override
            public void onFault(String errorMsg) {
                // 这里处理错误的数据
                print.string("errorMsg=" + errorMsg);

            }
        });


        Map<String, Object> MapParameter = new HashMap<>();
        MapParameter.put("cid", "1");
        Observable observable = HttpMethods.getInstance().getHttpService().get_user_info(MapParameter);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub_reg);


    }


}
