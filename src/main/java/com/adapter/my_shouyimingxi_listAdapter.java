package com.adapter;

import android.content.Context;

/**
 * Rows of the points income detail: the same rows as the points income screen.
 */
public class my_shouyimingxi_listAdapter extends my_shouyi_listAdapter {

    public my_shouyimingxi_listAdapter(Context context) {
        super(context);
    }
}
