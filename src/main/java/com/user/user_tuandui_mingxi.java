/*
 * Shows the team-detail list in a pull-to-refresh recycler view. A header request fills in two
 * team totals. Refresh resets page_now to 1 and refetches the list. mm_handle_adapter waits one
 * second, then either replaces the list (page 1) or appends to it (later pages). It uses page_now
 * to decide, so every fetch and the adapter step share that field.
 */
package com.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.adapter.mmTuanduiMingxiListAdapter;
import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.tuandui_bean;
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

public class user_tuandui_mingxi extends myBaseActivity {

    private Context context;
    private mmTuanduiMingxiListAdapter mAdapter;
    private XRecyclerView mRecyclerView;

    /**
     * Current page. Refresh sets it to 1 and load-more adds one. An empty later page sets it back
     * by one.
     */
    private int page_now = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_tuandui_mingxi);
        this.context = this;
        ((TextView) this.findViewById(R.id.common_title)).setText("团队明细");


        mRecyclerView = this.findViewById(R.id.mm_recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its content.
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new mmTuanduiMingxiListAdapter<>(this);  //绑定adapter
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setPullRefreshEnabled(true);
        // Only pull refresh is switched on. onLoadMore is wired, but loading more is turned off
        // here.
        mRecyclerView.setLoadingMoreEnabled(false);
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
        // Starts in the refreshing state. refreshComplete in mm_handle_adapter clears it.
        mRecyclerView.setRefreshing(true);

        this.get_mm_list_data_for_view();


    }

    /**
     * Calls the same endpoint as the list but uses only the two totals for the header.
     */
    public void get_mm_list_data_for_view() {
        OnSuccessAndFaultSub onSuccessAndFaultSub_reg = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                tuandui_bean myobj = gson.fromJson(result, tuandui_bean.class);


                ((TextView)findViewById(R.id.ren1)).setText(""+myobj.getTotle_friends());
                ((TextView)findViewById(R.id.ren2)).setText(""+myobj.getTotle_ai());



            }

            @Override
            public void onFault(String errorMsg) {
                // 这里处理错误的数据
                print.string("errorMsg=" + errorMsg);

            }
        });


        Map<String, Object> MapParameter = new HashMap<>();
        // The server expects the page under the key "pages". The first call sends 1.
        MapParameter.put("pages", this.page_now);
        Observable observable = HttpMethods.getInstance().getHttpService().get_tuandui_list(MapParameter);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub_reg);
    }

    public void get_mm_list_data() {


        OnSuccessAndFaultSub onSuccessAndFaultSub_reg = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                tuandui_bean myobj = gson.fromJson(result, tuandui_bean.class);

                // May be null when the reply has no level list. mm_handle_adapter handles that
                // case.
                List<tuandui_bean.LevelBean> mm_mydata = myobj.getLevel();


                mm_handle_adapter(mm_mydata);

            }

            @Override
            public void onFault(String errorMsg) {
                // 这里处理错误的数据
                print.string("errorMsg=" + errorMsg);
                // Passing null ends the refresh indicator so the list does not keep spinning after
                // a failure.
                mm_handle_adapter(null);

            }
        });


        Map<String, Object> MapParameter = new HashMap<>();
        MapParameter.put("pages", this.page_now);
        Observable observable = HttpMethods.getInstance().getHttpService().get_tuandui_list(MapParameter);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub_reg);


    }

    public void mm_handle_adapter(final List<tuandui_bean.LevelBean> mm_mydata) {
        // A null list (a reply without one, or a failed request) ends the refresh indicator.
        if (mm_mydata == null) {
            mRecyclerView.refreshComplete();
            return;
        }
        // The Handler posts to the creating thread's looper. The list changes after a 1000 ms
        // delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                //先隐藏无数据提示
                findViewById(R.id.no_data).setVisibility(View.GONE);
                // Page 1 replaces the whole list. An empty first page shows the no-data view.
                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    // For an empty later page, the step is undone, e.g. page_now 3 returns to 2,
                    // so the next load-more asks for page 3 again.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now--;
                        return;
                    }
                    mAdapter.addItemsToLast(mm_mydata);
                    mRecyclerView.loadMoreComplete();
                }


            }
        }, 1000);


    }


}
