/*
 * Writes a points income record's text, amount and time into the shared mingxi_list_item layout.
 * my_shouyimingxi_listAdapter extends this class unchanged, so an edit here changes both screens.
 */
package com.adapter;

import android.content.Context;

import com.belranix.cc_robotcc.R;
import com.rendador.shouyi_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Rows of the points income screen.
 */
public class my_shouyi_listAdapter extends BaseAdapter<shouyi_bean.DataBean> {

    public my_shouyi_listAdapter(Context context) {
        super(context, R.layout.mingxi_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, shouyi_bean.DataBean item) {
        viewHolder.setText(R.id.item_text, item.getIntegral_text())
                .setText(R.id.item_num, item.getIntegral_num())
                .setText(R.id.item_time, item.getIntegral_time_str());
    }
}
