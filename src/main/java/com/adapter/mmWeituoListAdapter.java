/*
 * Shows each open order's unit price and quantity. For the user's own orders it also shows a
 * cancel button. A cancel tap is handed to the public listener field, which the owning screen
 * sets. The adapter itself sends no request.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.belranix.cc_robotcc.R;
import com.rendador.jifen_weiduo_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class mmWeituoListAdapter extends BaseAdapter<jifen_weiduo_bean.DataBean> {

    public interface chexiao_listener {
        void chexiao(jifen_weiduo_bean.DataBean item);
    }

    /**
     * May stay null, and cancel taps are then ignored.
     */
    public chexiao_listener listener;

    public mmWeituoListAdapter(Context context) {
        super(context, R.layout.mm_weituo_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final jifen_weiduo_bean.DataBean item) {
        viewHolder.setText(R.id.business_price, "单价 " + item.getBusiness_price());
        viewHolder.setText(R.id.business_stock, "数量 " + item.getBusiness_stock());
        View chexiao = viewHolder.getView(R.id.chexiao);
        // Only the user's own orders can be cancelled.
        chexiao.setVisibility(item.getIs_self() == 1 ? View.VISIBLE : View.GONE);
        // Re-attached with each item, so a reused row cancels the order it now shows.
        chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.chexiao(item);
            }
        });
    }
}
