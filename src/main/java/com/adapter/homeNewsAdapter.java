/*
 * Binds a list of news beans to ListView rows. getView reuses a recycled row when one is passed,
 * fills in the title and time, and attaches a click that starts single_details with the item id as
 * the string extra "news_id". The list is held by reference, so changes to it appear after the
 * owner calls notifyDataSetChanged.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;
import com.rendador.news_data_bean;
import com.user.single_details;

import java.util.List;

/**
 * News rows of the home tab's ListView. A tap opens the article in single_details.
 */
public class homeNewsAdapter extends android.widget.BaseAdapter {
    private List<news_data_bean.DataBean> list;
    private Context context;

    public homeNewsAdapter(List<news_data_bean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only for new rows. The false flag lets the parent supply layout params
        // without attaching the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_row, parent, false);
        }
        final news_data_bean.DataBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.news_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.news_time)).setText(item.getTime());
        // The listener is replaced on each bind, so a recycled row never opens its previous item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, single_details.class);
                // The id is sent as a string, so the receiver must read it as a string extra.
                intent.putExtra("news_id", "" + item.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
