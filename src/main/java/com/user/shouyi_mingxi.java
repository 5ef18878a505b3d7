/*
 * Shows earnings details: three totals in the header and a paged list below that can be filtered
 * by date. get_top_data reads the totals from an unfiltered page-1 request. Refresh and load-more
 * set page_now, get_mm_list_data requests that page, and mm_handle_adapter replaces or appends
 * rows after a one-second delay. The date pickers only store dates. sousuobbb sets is_sousuo and
 * starts a refresh, and from then on each list request sends the chosen range.
 */
package com.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.adapter.my_shouyimingxi_listAdapter;
import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.shouyi_bean;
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

public class shouyi_mingxi extends myBaseActivity {
    private Context context;
    private XRecyclerView mRecyclerView;
    private my_shouyimingxi_listAdapter mAdapter;
    /**
     * 1-based page sent as "pages". It is raised for load-more and lowered when that page is null
     * or empty.
     */
    private int page_now = 1;
    private String key_word = "";
    /**
     * Once set by sousuobbb it stays true in this class, so every later request carries the dates.
     */
    private Boolean is_sousuo = false;

    /**
     * Date-only strings that default to today. They are sent only after a search has been started.
     */
    private String select_start_time = "";
    private String select_end_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouyi_mingxi);
        context = shouyi_mingxi.this;
        ((TextView) findViewById(R.id.common_title)).setText("收益明细");

        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        /*设置垂直/纵*/
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new my_shouyimingxi_listAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        /*设置开启能力*/
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        // Refresh resets to page 1, which replaces the rows; load-more moves to the next page,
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
        // Runs alongside the list refresh just started. Both requests go to the same service, and
        // either reply may arrive first.
        get_top_data();
        // The formatted time is split at the space to keep only the date part, which is the same
        // form the pickers store.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        select_start_time=date.split(" ")[0];
        select_end_time=date.split(" ")[0];
    }


    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /*搜索*/
    public void sousuobbb(View view) {
        // Starts a refresh the same way onCreate does, so the list restarts at page 1 with the
        // date range included.
        is_sousuo = true;
        /*马上加载*/
        mRecyclerView.setRefreshing(true);
    }


    /*开始时间*/
    public void start_time(View view) {
        // The picker result is cut at the space so only the date is stored and shown in the
        // start_time field.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                select_start_time = time.split(" ")[0];
                ((TextView) findViewById(R.id.start_time)).setText(select_start_time);
            }
        }, "2019-01-01 00:00", "2200-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        customDatePicker.show(select_start_time);
    }

    /*结束时间*/
    public void end_time(View view) {
        // Same as start_time but for select_end_time and the end_time field. The two dates are not
        // compared with each other.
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

    /*获取顶部的数据*/
    public void get_top_data() {
        // Fills three header totals: total, t3 and xiaohao. A fault is only logged and leaves the
        // header unchanged.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                shouyi_bean _info = gson.fromJson(result, shouyi_bean.class);
                myfunction.setView(context,R.id.total,""+_info.getAiInstegral());
                myfunction.setView(context,R.id.t3,""+_info.getExtensionInstegral());
                myfunction.setView(context,R.id.xiaohao,""+_info.getOutInstegral());
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
            }
        });
        Map<String, Object> map = new HashMap<>();
        // Always page 1 with no dates, so the header totals ignore any search.
        map.put("pages", 1);
        Observable observable = HttpMethods.getInstance().getHttpService().get_shouyi_list(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }




    /*获取收益明细列表*/
    public void get_mm_list_data() {
        // A fault passes null so the indicator stops and page_now is rolled back.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                shouyi_bean _info = gson.fromJson(result, shouyi_bean.class);

                List<shouyi_bean.DataBean> mm_mydata = _info.getData();
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
                mm_handle_adapter(null);
            }
        });
        Map<String, Object> map = new HashMap<>();
        // The page number is read when the request is built.
        map.put("pages", page_now);
        // The dates are added only after a search, and always as a pair.
        if (is_sousuo) {
            map.put("start_time", select_start_time);
            map.put("end_time", select_end_time);
        }

        Observable observable = HttpMethods.getInstance().getHttpService().get_shouyi_list(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }


    /*处理数据*/
    public void mm_handle_adapter(final List<shouyi_bean.DataBean> mm_mydata) {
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
        // The update runs 1000 ms later on the calling thread's looper, using the page captured
        // just above.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The empty-state view is hidden first and shown again only for an empty first
                // page.
                findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page == 1) {
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    //第一页
                    mAdapter.setListAll(mm_mydata);
                    /*下拉刷新完成*/
                    mRecyclerView.refreshComplete();
                } else {
                    // An empty later page ends the list. Moving page_now back to page minus 1
                    // makes the next load-more retry the same page; for example, an empty page 2
                    // sets page_now to 1.
                    if (mm_mydata.size() == 0) {
                        /*设置加载更多完成*/
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        // Tells the user there is no more data, while the rows already shown stay
                        // in place.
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
