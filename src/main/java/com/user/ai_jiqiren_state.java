/*
 * Reads the serialized ai_details_bean from the starting Intent. It writes the level, end time,
 * pending points, and today's and yesterday's earnings into labelled text views. Nothing is
 * fetched from the network.
 */
package com.user;

import android.os.Bundle;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.ai_details_bean;

import rennevia.myConfig.myfunction;

/**
 * Robot state: shows the robot passed in the "data_bean" extra.
 */
public class ai_jiqiren_state extends myBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_jiqiren_state);
        ((TextView) findViewById(R.id.common_title)).setText("机器人状态");

        // Callers start this screen only when the details hold a robot.
        ai_details_bean data_bean = (ai_details_bean) getIntent().getSerializableExtra("data_bean");
        // The data part is used without a null check, so it must be present in the passed bean.
        ai_details_bean.DataBean data = data_bean.getData();
        // Each setView casts this activity and looks the TextView up by id, so every id used here
        // must exist in the ai_jiqiren_state layout.
        myfunction.setView(this, R.id.ai_level, "等级 " + data.getAi_level() + "级");
        myfunction.setView(this, R.id.ai_end_time_str, "到期时间 " + data.getAi_end_time_str());
        myfunction.setView(this, R.id.ai_integral_wait, "待领取积分 " + data.getAi_integral_wait());
        myfunction.setView(this, R.id.jinri, "今日收益 " + data.getToday_money());
        myfunction.setView(this, R.id.zuori, "昨日收益 " + data.getYesterday_money());
    }
}
