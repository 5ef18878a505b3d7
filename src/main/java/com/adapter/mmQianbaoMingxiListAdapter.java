/*
 * Writes a money record's text, amount and time into mingxi_list_item, the layout also used by the
 * points income and team lists, so id changes there affect all three.
 */
package com.adapter;

import android.content.Context;

import com.belranix.cc_robotcc.R;
import com.rendador.money_mingxi_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Rows of the wallet detail: text, amount and time of each money record.
 */
public class mmQianbaoMingxiListAdapter extends BaseAdapter<money_mingxi_bean.DataBean> {

    public mmQianbaoMingxiListAdapter(Context context) {
        super(context, R.layout.mingxi_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, money_mingxi_bean.DataBean item) {
        // Values are shown exactly as the bean returns them.
        viewHolder.setText(R.id.item_text, item.getMoney_text())
                .setText(R.id.item_num, item.getMoney_num())
                .setText(R.id.item_time, item.getMoney_time_str());
    }
}
