/*
 * Shows a paged news list for the category passed in the launching intent under "cat_id".
 * Pull-to-refresh sets page_now to 1 and load-more increments it, and both then call
 * get_mm_list_data. That method sends the page and category to the list service and passes the
 * parsed list, or null on failure, to mm_handle_adapter. mm_handle_adapter replaces or appends the
 * adapter contents and stops the running indicator. page_now is shared by the listener, the
 * request and the delayed update, so an empty or failed page moves it back.
 */
package com.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.adapter.mmNewsListAdapter;
import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.news_data_bean;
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

public class news_list extends myBaseActivity {
    private Context context;
    private XRecyclerView mRecyclerView;
    private mmNewsListAdapter mAdapter;
    /**
     * 1-based page number sent as "pages". It is raised before each load-more request and lowered
     * again when that page comes back null or empty.
     */
    private int page_now = 1;


    /**
     * The default "1" is always replaced in onCreate by the intent extra, so the category really
     * comes from the caller.
     */
    private String cat_id="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_list);
        context = news_list.this;
        ((TextView) findViewById(R.id.common_title)).setText("资讯列表");

        // "1" and "2" each get their own title; any other value keeps the generic list title set
        // just above.
        cat_id=getIntent().getStringExtra("cat_id");
        if (cat_id.equals("1")){
            /*最新资讯*/
            ((TextView) findViewById(R.id.common_title)).setText("最新资讯");
        }else
        if (cat_id.equals("2")){
            /*公告列表*/
            ((TextView) findViewById(R.id.common_title)).setText("公告列表");
        }

        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its content inside the layout.
        layoutManager.setAutoMeasureEnabled(true);
        /*设置垂直/纵*/
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new mmNewsListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        /*设置开启能力*/
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        // Both callbacks change page_now before requesting, so the request always asks for the
        // page the user just moved to.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                page_now++;
                get_mm_list_data();
            }
        });
        /*马上加载*/
        mRecyclerView.setRefreshing(true);
    }


    /*获取资讯列表*/
    public void get_mm_list_data() {
        // On success the JSON reply is read into news_data_bean and its data list is handed on; on
        // fault null is handed on so the refresh or load-more indicator still stops.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                news_data_bean _info = gson.fromJson(result, news_data_bean.class);
                List<news_data_bean.DataBean> mm_mydata = _info.getData();
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
                mm_handle_adapter(null);
            }
        });
        Map<String, Object> map = new HashMap<>();
        // page_now is read when the request is built, so a later change does not alter a request
        // already sent.
        map.put("pages", page_now);
        map.put("cat_id", cat_id);
        Observable observable = HttpMethods.getInstance().getHttpService().get_news_list(map);
        // Subscribing starts the request; the result arrives later through the listener built
        // above.
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /*处理数据*/
    public void mm_handle_adapter(final List<news_data_bean.DataBean> mm_mydata) {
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

        // The update runs one second later for the page that was current when the result arrived.
        // Page 1 replaces the whole list, and any other page is appended.
        final int page = page_now;
        // new Handler() uses the looper of the thread that calls this method, and the Runnable
        // runs there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The empty-state view is hidden first and shown again only for an empty first
                // page, so a stale empty notice never stays over loaded rows.
                findViewById(R.id.no_data).setVisibility(View.GONE);

                if (page == 1) {
                    if (mm_mydata.size()==0){
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    //第一页
                    mAdapter.setListAll(mm_mydata);
                    /*下拉刷新完成*/
                    mRecyclerView.refreshComplete();
                } else {
                    // An empty later page means the list has ended. For example, if page 3 is
                    // empty, page_now goes back to 2, so the next load-more asks for page 3 again.
                    if (mm_mydata.size() == 0) {
                        /*设置加载更多完成*/
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        // Tells the user there is no more data, while the rows already shown stay
                        // as they are.
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now = page - 1;
                        return;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        /*设置加载更多完成*/
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);
    }



}
