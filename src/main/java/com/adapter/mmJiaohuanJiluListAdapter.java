/*
 * Fills each row of the exchange record list from a jiaohuan_bean item: order side, price,
 * quantity, time and status text, each in its own view of mm_jiaohuan_jilu_item.
 */
package com.adapter;

import android.content.Context;

import com.belranix.cc_robotcc.R;
import com.rendador.jiaohuan_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class mmJiaohuanJiluListAdapter extends BaseAdapter<jiaohuan_bean.DataBean> {

    public mmJiaohuanJiluListAdapter(Context context) {
        super(context, R.layout.mm_jiaohuan_jilu_item);
    }

    /**
     * Any business_type other than 1 shows the sell label, not only 2.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, jiaohuan_bean.DataBean item) {
        // business_type 1 is a buy order, 2 a sell order.
        viewHolder.setText(R.id.business_type, item.getBusiness_type() == 1 ? "买入" : "卖出");
        viewHolder.setText(R.id.business_price, item.getBusiness_price());
        // Concatenating with an empty string turns the int count into text before it is set.
        viewHolder.setText(R.id.business_stock, "" + item.getBusiness_stock());
        viewHolder.setText(R.id.add_time_str, item.getAdd_time_str());
        viewHolder.setText(R.id.status_text, item.getStatusText());
    }
}
