/*
 * RecyclerView counterpart of homeNewsAdapter. It writes title and time into the same
 * item_news_row layout and starts single_details with the item id under the string extra
 * "news_id".
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belranix.cc_robotcc.R;
import com.rendador.news_data_bean;
import com.user.single_details;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Rows of news_list. A tap opens the article in single_details.
 */
public class mmNewsListAdapter extends BaseAdapter<news_data_bean.DataBean> {

    public mmNewsListAdapter(Context context) {
        super(context, R.layout.item_news_row);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final news_data_bean.DataBean item) {
        viewHolder.setText(R.id.news_title, item.getTitle()).setText(R.id.news_time, item.getTime());
        // Set on every bind, so a reused holder opens the item it now shows. context is the base
        // adapter's field.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, single_details.class);
                // Sent as a string, as homeNewsAdapter does, so single_details gets the same extra
                // type from both lists.
                intent.putExtra("news_id", "" + item.getId());
                context.startActivity(intent);
            }
        });
    }
}
