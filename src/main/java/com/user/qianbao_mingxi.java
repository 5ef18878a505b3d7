/*
 * Pages through the wallet rows in the same way as the exchange list: pull-to-refresh sets
 * page_now to 1, load-more increments it, and get_mm_list_data sends it as "pages". Every reply
 * goes to mm_handle_adapter, and every failure goes there as null. That method ends the matching
 * indicator, shows no_data for an empty first page and shows a toast when a later page is empty.
 * The reply's state field is not read; only its data list decides what is shown.
 */
package com.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.adapter.mmQianbaoMingxiListAdapter;
import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.money_mingxi_bean;
import com.google.gson.Gson;
import com.zhouyou.recyclerview.XRecyclerView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

/**
 * Wallet detail: the user's money rows, page by page.
 */
public class qianbao_mingxi extends myBaseActivity {
    private XRecyclerView mRecyclerView;
    private mmQianbaoMingxiListAdapter mAdapter;
    /**
     * 1-based page number sent with each request.
     */
    private int page_now = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qianbao_mingxi);
        ((TextView) findViewById(R.id.common_title)).setText("钱包明细");

        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the RecyclerView size itself to its content when its layout asks for
        // wrap_content.
        layoutManager.setAutoMeasureEnabled(true);
        /*设置垂直/纵*/
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new mmQianbaoMingxiListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        /*设置开启能力*/
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 so the reply replaces the list.
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // Example: from page 2 this asks for page 3; an empty or failed reply sets it back
                // to 2.
                page_now++;
                get_mm_list_data();
            }
        });
        /*马上加载*/
        mRecyclerView.setRefreshing(true);
    }


    /*获取钱包明细*/
    public void get_mm_list_data() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                money_mingxi_bean _info = gson.fromJson(result, money_mingxi_bean.class);
                // A reply with no data key gives null here, which mm_handle_adapter handles like a
                // failed request.
                List<money_mingxi_bean.DataBean> mm_mydata = _info.getData();
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
                // Null makes mm_handle_adapter end the indicator and undo a load-more step.
                mm_handle_adapter(null);
            }
        });
        Map<String, Object> map = new HashMap<>();
        // Only the page number is sent with this request.
        map.put("pages", page_now);
        Observable observable = HttpMethods.getInstance().getHttpService().get_money_list(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /*处理数据*/
    public void mm_handle_adapter(final List<money_mingxi_bean.DataBean> mm_mydata) {
        // A null list (a reply without one, or a failed request) ends the running indicator; after a
        // load-more, page_now steps back so the next pull asks for that page again.
        if (mm_mydata == null) {
            if (page_now == 1) {
                mRecyclerView.refreshComplete();
            } else {
                page_now--;
                mRecyclerView.loadMoreComplete();
            }
            return;
        }

        // Page 1 replaces the list, and any other page is appended.
        final int page = page_now;
        // The rows are applied one second later, and page keeps the value from when the reply
        // arrived because page_now may move meanwhile.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Reset first so an empty-state view left from earlier does not cover rows from
                // this reply.
                findViewById(R.id.no_data).setVisibility(View.GONE);

                if (page == 1) {
                    // An empty first page still clears the adapter through setListAll, and no_data
                    // becomes visible.
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    //第一页
                    mAdapter.setListAll(mm_mydata);
                    /*下拉刷新完成*/
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
                        /*设置加载更多完成*/
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        // Shows a short toast in the list's context.
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        // An empty later page undoes the step from onLoadMore.
                        page_now = page - 1;
                        // Returning skips the append; the indicator has already been ended above.
                        return;
                    } else {
                        // Example: 10 rows are shown and a page of 10 more arrives, so the list
                        // grows to 20.
                        mAdapter.addItemsToLast(mm_mydata);
                        /*设置加载更多完成*/
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);
    }

}
