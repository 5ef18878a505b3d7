package com.adapter;

import android.content.Context;

import com.belranix.cc_robotcc.R;
import com.rendador.tuandui_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Rows of the team detail. The rows are tuandui_bean.LevelBean items: level name, friends and
 * robots at that level.
 */
public class mmTuanduiMingxiListAdapter<T> extends BaseAdapter<T> {

    public mmTuanduiMingxiListAdapter(Context context) {
        super(context, R.layout.mingxi_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
        tuandui_bean.LevelBean bean = (tuandui_bean.LevelBean) item;
        viewHolder.setText(R.id.item_text, bean.getLevel_name())
                .setText(R.id.item_num, bean.getFriends() + "人")
                .setText(R.id.item_time, bean.getAi_num() + "台");
    }
}
