package com.user;

import android.os.Bundle;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;

/**
 * Invite screen. It shows the user's invitation code, which a friend types when registering.
 */
public class yaoqing_haoyou extends myBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yaoqing_haoyou);
        ((TextView) this.findViewById(R.id.common_title)).setText("邀请好友");

        ((TextView) this.findViewById(R.id.message_mask)).setText(getIntent().getStringExtra("message_mask"));
    }

}
