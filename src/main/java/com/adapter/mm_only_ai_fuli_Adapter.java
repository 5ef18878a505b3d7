/*
 * ListView adapter over an ArrayList of welfare text beans. getCount and getItem read the list
 * directly. getView reuses the recycled row when one is passed, or else inflates
 * mm_only_ai_fuli_item, then writes the bean's three texts into it.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;
import com.rendador.ai_fuli_bean;

import java.util.ArrayList;

/**
 * ListView adapter of the robot tab's welfare items: name, value and description of each.
 */
public class mm_only_ai_fuli_Adapter extends android.widget.BaseAdapter {
    /**
     * Held by reference, not copied, so later changes to the caller's list show up after
     * notifyDataSetChanged.
     */
    private ArrayList<ai_fuli_bean.TextListBean> mm_data_Array;
    private Context context;

    public mm_only_ai_fuli_Adapter(ArrayList<ai_fuli_bean.TextListBean> mm_data_Array, Context context) {
        this.mm_data_Array = mm_data_Array;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mm_data_Array.size();
    }

    @Override
    public Object getItem(int position) {
        return mm_data_Array.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is passed. The false flag leaves attaching to the
        // ListView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mm_only_ai_fuli_item, parent, false);
        }
        // A recycled row keeps its old texts until the three setText calls below overwrite them,
        // so every field must be set on each bind.
        ai_fuli_bean.TextListBean item = mm_data_Array.get(position);
        ((TextView) convertView.findViewById(R.id.fuli_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.fuli_value)).setText(item.getValue());
        ((TextView) convertView.findViewById(R.id.fuli_desc)).setText(item.getDesc());
        return convertView;
    }
}
