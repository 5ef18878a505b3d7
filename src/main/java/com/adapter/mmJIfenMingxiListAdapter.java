/*
 * Writes a point record's text, amount and time into the mm_jifen_mingxi_item layout that the
 * constructor hands to the base adapter. HelperBindData gets each row's item, and the chained
 * setText calls fill the three views.
 */
package com.adapter;

import android.content.Context;

import com.belranix.cc_robotcc.R;
import com.rendador.jifen_mingxi_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Rows of the income detail list: text, amount and time of each point record.
 */
public class mmJIfenMingxiListAdapter extends BaseAdapter<jifen_mingxi_bean.DataBean> {

    public mmJIfenMingxiListAdapter(Context context) {
        super(context, R.layout.mm_jifen_mingxi_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, jifen_mingxi_bean.DataBean item) {
        // All three values go in exactly as the bean returns them, with no formatting.
        viewHolder.setText(R.id.integral_text, item.getIntegral_text())
                .setText(R.id.integral_num, item.getIntegral_num())
                .setText(R.id.integral_time_str, item.getIntegral_time_str());
    }
}
