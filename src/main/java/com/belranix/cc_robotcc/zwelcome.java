/*
 * Shows the welcome layout, then opens mm_TabHome with the extra "select" set to 1 and finishes
 * itself. It does this either at once or after a three-second delay, so in both paths the welcome
 * screen is removed once home is started.
 */
package com.belranix.cc_robotcc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.base.mmApplication;
import com.base.myBaseActivity;
import com.dorlevan.mm_TabHome;

import zalreno.CookiesSaveInterceptor;
import zalreno.SharePreferencesUtils;

public class zwelcome extends myBaseActivity {

    private Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zwelcome);

        // When the stored user_id, read with an empty default, equals the literal "156926", the
        // delay is skipped. The return then keeps the delayed task from also being posted, which
        // would open the home screen a second time.
        if(SharePreferencesUtils.getString(
                mmApplication.mmApp, CookiesSaveInterceptor.user_id, "")
                .equals("156926"))
        {
            Intent intent=new Intent(context, mm_TabHome.class);
            intent.putExtra("select",1);
            startActivity(intent);
            this.finish();
            return;
        }
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so run() starts the home activity on the UI thread 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(context, mm_TabHome.class);
                intent.putExtra("select",1);
                startActivity(intent);
                zwelcome.this.finish();
            }
        },3000);
    }
}
