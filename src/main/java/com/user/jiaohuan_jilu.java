/*
 * Shows the exchange records as a pull-to-refresh, load-more list that asks the server for one
 * page at a time, keyed by page_now. Refresh resets page_now to 1 and load-more increments it, and
 * then get_mm_list_data sends the request. The reply's buy and sales totals go to header views,
 * and its rows go through mm_handle_adapter. That method replaces the list on page 1 and appends
 * on later pages. It steps page_now back when a later page is empty or the request fails, so the
 * next load-more asks for the same page again.
 */
package com.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.adapter.mmJiaohuanJiluListAdapter;
import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.jiaohuan_bean;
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

public class jiaohuan_jilu extends myBaseActivity {
    private Context context;
    private XRecyclerView mRecyclerView;
    private mmJiaohuanJiluListAdapter mAdapter;
    /**
     * 1-based page number sent as "pages"; both loading callbacks change it, and mm_handle_adapter
     * may step it back.
     */
    private int page_now = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiaohuan_jilu);
        context = jiaohuan_jilu.this;
        ((TextView) findViewById(R.id.common_title)).setText("交换记录");

        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new mmJiaohuanJiluListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restart from the first page so the reply replaces the whole list.
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; mm_handle_adapter undoes this if the page comes
                // back empty or the request fails.
                page_now++;
                get_mm_list_data();
            }
        });
        /*马上加载*/
        mRecyclerView.setRefreshing(true);
    }

    /*获取交换记录*/
    public void get_mm_list_data() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                jiaohuan_bean _info = new Gson().fromJson(result, jiaohuan_bean.class);
                // Any non-zero state is treated as an error: its message is shown, and the totals
                // and list stay unchanged.
                if (_info.getState() != 0) {
                    mmdialog.showError(_info.getMsg());
                    return;
                }
                ((TextView) findViewById(R.id.buy_totle)).setText("买入 " + _info.getBuyTotle());
                ((TextView) findViewById(R.id.sales_totle)).setText("卖出 " + _info.getSalesTotle());
                // getData() may be null, which mm_handle_adapter treats the same as a failed
                // request.
                mm_handle_adapter(_info.getData());
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
                // Passing null ends the running indicator and, for a later page, undoes the page
                // step.
                mm_handle_adapter(null);
            }
        });
        Map<String, Object> map = new HashMap<>();
        // Example: after two load-mores page_now is 3, so this request sends pages=3.
        map.put("pages", page_now);
        Observable observable = HttpMethods.getInstance().getHttpService().get_jiaohuan_jilu_list(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    /*处理数据*/
    public void mm_handle_adapter(final List<jiaohuan_bean.DataBean> mm_mydata) {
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
        // The page is captured now because page_now can change during the one-second delay before
        // the Runnable runs.
        final int page = page_now;
        // The Handler binds to this thread's looper, and the rows are applied one second later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // no_data is hidden first and shown again only for an empty first page.
                findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page == 1) {
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else if (mm_mydata.size() == 0) {
                    mRecyclerView.loadMoreComplete();
                    myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                    // Example: load-more raised page_now from 2 to 3 and page 3 was empty, so
                    // page_now returns to 2 and the next pull asks for page 3 again.
                    page_now = page - 1;
                } else {
                    mAdapter.addItemsToLast(mm_mydata);
                    mRecyclerView.loadMoreComplete();
                }
            }
        }, 1000);
    }
}
