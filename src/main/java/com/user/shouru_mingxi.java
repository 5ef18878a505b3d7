/*
 * Shows income details: a header with total and daily points, and below it a paged list that can
 * be narrowed to a date range. get_jifen_details fills the header once, using an unfiltered
 * request to the same service. The list works like the news list: refresh and load-more set
 * page_now, get_mm_list_data requests that page, and mm_handle_adapter replaces or appends rows
 * after a short delay. The date pickers only store the chosen dates. The dates reach the server
 * after sousuobbb sets is_sousuo and starts a refresh.
 */
package com.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.adapter.mmJIfenMingxiListAdapter;
import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.jifen_mingxi_bean;
import com.google.gson.Gson;
import com.zhouyou.recyclerview.XRecyclerView;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.selectday.CustomDatePicker;

public class shouru_mingxi extends myBaseActivity {
    private Context context;
    private XRecyclerView mRecyclerView;
    private mmJIfenMingxiListAdapter mAdapter;
    /**
     * 1-based page sent as "pages". It is incremented for load-more and rolled back when that page
     * is null or empty.
     */
    private int page_now = 1;

    /**
     * Date-only strings ("yyyy-MM-dd"). They start as today's date and are sent only once
     * is_sousuo is true.
     */
    private String select_start_time = "";
    private String select_end_time = "";

    /**
     * Nothing in this class sets it back to false, so after the first search every refresh and
     * load-more sends the date range.
     */
    private Boolean is_sousuo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouru_mingxi);
        context = shouru_mingxi.this;
        ((TextView) findViewById(R.id.common_title)).setText("收入明细");
        /*顶部积分汇总*/
        get_jifen_details();

        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        /*设置垂直/纵*/
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new mmJIfenMingxiListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        /*设置开启能力*/
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        // Refresh restarts at page 1, which replaces the rows; load-more moves to the next page,
        // which appends rows.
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


        // The current time is formatted with a space between date and time, and element 0 of the
        // split keeps only the date. These defaults are set after the first refresh has already
        // started, but that first request does not send dates because is_sousuo is still false.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        select_start_time=date.split(" ")[0];
        select_end_time=date.split(" ")[0];
    }


    /*开始时间*/
    public void start_time(View view) {
        // The picker is limited to the fixed range given below. Its result keeps only the part
        // before the space and shows it in the start_time field, so the stored value matches the
        // date-only default.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                select_start_time = time.split(" ")[0];
                ((TextView) findViewById(R.id.start_time)).setText(select_start_time);
            }
        }, "2019-01-01 00:00", "2200-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        // The picker opens on the date currently held in select_start_time.
        customDatePicker.show(select_start_time);
    }

    /*结束时间*/
    public void end_time(View view) {
        // Works like start_time but writes to select_end_time and the end_time field. Nothing here
        // checks that the end date falls after the start date.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                select_end_time = time.split(" ")[0];
                ((TextView) findViewById(R.id.end_time)).setText(select_end_time);
            }
        }, "2019-01-01 00:00", "2200-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        customDatePicker.show(select_end_time);
    }


    /**
     * Setting the refreshing state is used to start a refresh, as onCreate does for the first
     * load. Because is_sousuo is already true, that refresh sends the chosen dates and restarts at
     * page 1.
     */
    public void sousuobbb(View view) {
        is_sousuo = true;
        /*马上加载*/
        mRecyclerView.setRefreshing(true);
    }








    /*获取积分汇总*/
    public void get_jifen_details() {

        // Only the two totals from the reply are shown. A fault is only logged, so the header
        // keeps whatever text it had.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                jifen_mingxi_bean _info = gson.fromJson(result, jifen_mingxi_bean.class);

                ((TextView) findViewById(R.id.total_jifen)).setText(""+_info.getTotleInstegral());
                ((TextView) findViewById(R.id.day_jifen)).setText(""+_info.getDayInstegral());

            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
            }
        });
        // The map stays empty, so the totals are requested with no page and no date filter.
        Map<String, Object> map = new HashMap<>();
        Observable observable = HttpMethods.getInstance().getHttpService().get_jifen_mingi_list(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /*获取收入明细列表*/
    public void get_mm_list_data() {
        // A fault passes null so mm_handle_adapter can stop the indicator and roll back page_now.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                jifen_mingxi_bean _info = gson.fromJson(result, jifen_mingxi_bean.class);

                List<jifen_mingxi_bean.DataBean> mm_mydata = _info.getData();
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
                mm_handle_adapter(null);
            }
        });
        Map<String, Object> map = new HashMap<>();
        // page_now is read when this request is built.
        map.put("pages", page_now);
        // start_time and end_time are added together or not at all.
        if (is_sousuo){
            map.put("start_time", select_start_time);
            map.put("end_time", select_end_time);
        }

        Observable observable = HttpMethods.getInstance().getHttpService().get_jifen_mingi_list(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /*处理数据*/
    public void mm_handle_adapter(final List<jifen_mingxi_bean.DataBean> mm_mydata) {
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
        // Page 1 replaces the list, and any other page is appended.
        final int page = page_now;
        // The Runnable runs 1000 ms later on the looper of the calling thread, using the page
        // captured above.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The empty-state view is shown again only when page 1 comes back empty.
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
                    // An empty later page marks the end of the list. Moving page_now back to page
                    // minus 1 means the next load-more asks for the same page again. For example,
                    // an empty page 4 sets page_now to 3.
                    if (mm_mydata.size() == 0) {
                        /*设置加载更多完成*/
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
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
