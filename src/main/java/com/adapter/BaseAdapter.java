/*
 * Base RecyclerView adapter that keeps the context and a prompt dialog for subclasses. It also has
 * a helper that sizes grid items so a chosen number of columns fits the screen with equal gaps.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;

import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import me.leefeng.promptlibrary.PromptDialog;

import rennevia.myConfig.myfunction;

public class BaseAdapter<T> extends HelperRecyclerViewAdapter<T> {


    public Context context;
    public int itemWidth;
    public PromptDialog mmdialog;
    //列间距(dp)
    public int item_jianju = 10;
    public int item_num = 3;

    public BaseAdapter(Context context, int... layoutResId) {
        super(context, layoutResId);
        this.context = context;
        // The context must be an Activity; any other Context makes this cast throw.
        mmdialog = new PromptDialog((Activity) context);
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
    }

    //ca 为几列
    public void init_gridview_width(int ca) {
        item_num = ca;
        int width = myfunction.getScreenWidth(context);
        // Subtracts ca+1 gaps of item_jianju dp, one at each edge and one between each pair of
        // columns. For example, at 1080 px wide with a 30 px gap and 3 columns, (1080-120)/3 gives
        // 320 px. A ca of 0 divides by zero.
        width = width - ((ca + 1) * myfunction.dip2px(context, item_jianju));
        itemWidth = width / ca;
    }

    /**
     * Binds nothing; subclasses override it to fill each row.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
    }
}
