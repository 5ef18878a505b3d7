/*
 * A screen titled 机器人 that only sets its layout and title. Its click handler test001 does nothing.
 */
package com.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;

public class zzz_test extends myBaseActivity {

    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zzz_test);
        this.context = this;
        ((TextView) this.findViewById(R.id.common_title)).setText("机器人");

    }


    public void test001(View view){
    }

}
