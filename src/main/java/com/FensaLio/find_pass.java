/*
 * Lets a user reset a forgotten password by phone. Tapping the code button runs send_tel_message,
 * which posts the entered number. Once the server answers with state 0, it starts a 60-second
 * TimeCount that locks the button and shows the seconds left. update_passss then posts the number,
 * the code and both password fields; a state-0 reply shows the server message and finishes the
 * screen through myfunction.yanchi_finish. Both requests go through HttpMethods, and their replies
 * arrive in listener callbacks as strings parsed with Gson.
 */
package com.FensaLio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.common_bean;
import com.rendador.send_message_bean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class find_pass extends myBaseActivity {

    private Context context;
    /**
     * Phone number from the launching Intent's "tel" extra, or null when the extra is absent; both
     * requests on this screen read the number from the tel view instead.
     */
    private String tel = "";
    private TextView btnGetcode;
    /**
     * Countdown of 60000 ms ticking every 1000 ms, built in onCreate so onDestroy always has one
     * to cancel.
     */
    private TimeCount mmmtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_pass);
        context = this;

        ((TextView)findViewById(R.id.common_title)).setText("找回密码");
        tel = getIntent().getStringExtra("tel");
        mmmtime = new TimeCount(60000, 1000);
        btnGetcode= findViewById(R.id.btn_getcode);
        btnGetcode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                send_tel_message();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown, which would keep updating this closed screen's button.
        mmmtime.cancel();
    }

    public void denglu(View view){
        startActivity(new Intent(this, user_login.class));
    }


    public void zhuce(View view){
        startActivity(new Intent(this, user_reg.class));
    }



    /**
     * Fields are checked only for emptiness, in this order: phone, code, new password, repeated
     * password; the first empty one shows its prompt and returns before any request is built.
     */
    public void update_passss(View view) {
        String mobile = myfunction.getView(context, R.id.tel);
        if(mobile.isEmpty()){
            mmdialog.showError("请输入手机号");
            return;
        }
        String code = ((TextView) findViewById(R.id.code)).getText().toString();
        if (code.isEmpty()) {
            mmdialog.showError("请输入验证码");
            return;
        }
        String pass = ((TextView)findViewById(R.id.pass)).getText().toString();
        if(pass.isEmpty()){
            mmdialog.showError("请输入新密码");
            return;
        }
        String pass_res = ((TextView)findViewById(R.id.pass_res)).getText().toString();
        if(pass_res.isEmpty()){
            mmdialog.showError("请输入重复密码");
            return;
        }

        OnSuccessAndFaultSub onSubscriber=new OnSuccessAndFaultSub(new OnSuccessAndFaultListener()  {
            @Override
            public void onSuccess(String result) {
                common_bean notice=new Gson().fromJson(result, common_bean.class);
                // State 0 means the reset worked. The server message is shown either way, as an
                // error on any other state, and the screen closes only on 0.
                if (notice.getState()==0) {
                    mmdialog.showSuccess(notice.getMsg());
                    myfunction.yanchi_finish(context);
                } else {
                    mmdialog.showError(notice.getMsg());
                }
            }
            @Override
            public void onFault(String errorMsg) {
                // A transport failure is only logged; no dialog tells the user.
                print.string("errorMsg="+errorMsg);
            }
        });

        Map<String, Object> maps=new HashMap<String,Object>();
        maps.put("mobile", mobile);
        maps.put("mobile_verify_code", code);
        maps.put("password", pass);
        maps.put("re_password", pass_res);

        Observable observable = HttpMethods.getInstance().getHttpService().find_passwrd(maps);
        HttpMethods.getInstance().toSubscribe(observable, onSubscriber);
    }

    public void send_tel_message() {

        // The number comes from the tel view; an empty entry stops here, so no request is sent.
        String user_name = myfunction.getView(context, R.id.tel);
        if(user_name.isEmpty()){
            mmdialog.showError("请输入电话");
            return;
        }

        OnSuccessAndFaultSub onSubscriber=new OnSuccessAndFaultSub(new OnSuccessAndFaultListener()  {
            @Override
            public void onSuccess(String result) {
                send_message_bean notice=new Gson().fromJson(result, send_message_bean.class);
                if (notice.getState()==0) {
                    mmdialog.showSuccess("验证码发送成功");
                    // The countdown starts only after the server confirms the send, so until that
                    // reply arrives the button stays clickable and each tap posts another request.
                    mmmtime.start();
                } else {
                    mmdialog.showError(notice.getMsg());
                }
            }
            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg="+errorMsg);
            }
        });

        Map<String, Object> maps=new HashMap<String,Object>();
        maps.put("mobile", user_name);

        Observable observable = HttpMethods.getInstance().getHttpService().send_tel_message(maps);
        HttpMethods.getInstance().toSubscribe(observable, onSubscriber);
    }

    /**
     * Drives btnGetcode for one code request: each tick disables it and shows the whole seconds
     * left, and finishing re-enables it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            btnGetcode.setBackgroundColor(Color.parseColor("#ffffff"));
            btnGetcode.setClickable(false);
            // l is the time left in milliseconds and integer division truncates it, so l = 45300
            // shows "(45) 秒".
            btnGetcode.setText("(" + l / 1000 + ") 秒");
        }

        @Override
        public void onFinish() {
            // Restores the label and click handling after the 60 seconds so a new code can be
            // requested.
            btnGetcode.setText("获取验证码");
            btnGetcode.setClickable(true);
            btnGetcode.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
