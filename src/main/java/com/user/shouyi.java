/*
 * Shows the user's points earnings. onCreate starts two independent requests. get_mm_list_data
 * fetches page 1 of the earnings data and fills four totals plus a non-paging list. get_user_info
 * stores message_mask, which go_tuijian later passes to the invite screen. The two replies can
 * arrive in either order, and go_tuijian sends an empty message_mask until the user info has
 * arrived.
 */
package com.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.adapter.my_shouyi_listAdapter;
import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.shouyi_bean;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.zhouyou.recyclerview.XRecyclerView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class shouyi extends myBaseActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouyi);
        context = shouyi.this;
        ((TextView) findViewById(R.id.common_title)).setText("积分收益");

        get_mm_list_data();
        get_user_info();
    }


    /**
     * Asks for the user info with cid "1" and keeps only message_mask from the reply. A fault is
     * only logged.
     */
    public void get_user_info() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                user_info_bean _info = gson.fromJson(result, user_info_bean.class);

                print.object(_info);

                // State 0 is read as success; for any other state message_mask keeps its previous
                // value.
                if (_info.getState() == 0) {

                    message_mask = _info.getData().getMessage_mask();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("cid", "1");
        Observable observable = HttpMethods.getInstance().getHttpService().get_user_info(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /*获取收益数据*/
    public void get_mm_list_data() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                    Gson gson = new Gson();
                    shouyi_bean _info = gson.fromJson(result, shouyi_bean.class);

                    // The four totals go into the total, t1, t2 and t3 views, each turned into
                    // text by joining it to an empty string.
                    myfunction.setView(context,R.id.total,""+_info.getTotleInstegral());
                    myfunction.setView(context,R.id.t1,""+_info.getAiInstegral());
                    myfunction.setView(context,R.id.t2,""+_info.getExtensionInstegral());
                    myfunction.setView(context,R.id.t3,""+_info.getOutInstegral());

                    // The list is set up inside the callback, so each successful reply creates a
                    // new adapter. Pull-to-refresh, load-more and nested scrolling are all off, so
                    // only page 1 is ever shown.
                    XRecyclerView mm_recyclerview_mmcc = findViewById(R.id.mm_recyclerview_mmcc);
                    mm_recyclerview_mmcc.setNestedScrollingEnabled(false);
                    mm_recyclerview_mmcc.setFocusable(false);
                    mm_recyclerview_mmcc.setLayoutManager(new LinearLayoutManager(context));
                    mm_recyclerview_mmcc.setPullRefreshEnabled(false);
                    mm_recyclerview_mmcc.setLoadingMoreEnabled(false);
                    my_shouyi_listAdapter mAdapter_mmcc = new my_shouyi_listAdapter(context);
                    mm_recyclerview_mmcc.setAdapter(mAdapter_mmcc);
                    mAdapter_mmcc.setListAll(_info.getData());

            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
            }
        });
        Map<String, Object> map = new HashMap<>();
        // Always asks for page 1. This screen shows a summary, and the full paged list is on
        // shouyi_mingxi.
        map.put("pages", 1);
        Observable observable = HttpMethods.getInstance().getHttpService().get_shouyi_list(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /*收益明细*/
    public void shouyi_mingxi(View view) {
        // Opens the earnings detail screen, which loads its own data.
        startActivity(new Intent(shouyi.this, shouyi_mingxi.class));
    }


    /**
     * Empty until get_user_info succeeds with state 0.
     */
    String message_mask="";
    /*邀请好友*/
    public void go_tuijian(View view) {
        // The invite screen receives the mask under the "message_mask" extra.
        Intent intent = new Intent(context, yaoqing_haoyou.class);
        intent.putExtra("message_mask", message_mask);
        startActivity(intent);
    }


}
