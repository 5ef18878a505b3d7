/*
 * Lets a signed-in user change a password, with an SMS check tied to the phone number passed in
 * the launching Intent. The code button runs send_tel_message, which posts that number; once the
 * server answers state 0, it starts a 60-second TimeCount that locks the button. update_passss
 * checks the old password, the new password and the code, then posts them with the same number. A
 * state-0 reply shows the server message and finishes the screen through myfunction.yanchi_finish,
 * and any other state shows that message as an error.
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

public class update_password extends myBaseActivity {

    private Context context;
    /**
     * Phone number from the Intent's "tel" extra; both requests send it unchecked as mobile, so it
     * is null when the extra is absent.
     */
    private String tel = "";
    private TextView btnGetcode;
    private TimeCount mmmtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_password);
        context = this;

        ((TextView)findViewById(R.id.common_title)).setText("修改密码");
        tel = getIntent().getStringExtra("tel");
        // Countdown of 60000 ms at 1000 ms steps, held so onDestroy can cancel it.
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
     * Fields are checked only for emptiness, in this order: old password, new password, code; the
     * first empty one shows its prompt and returns before any request.
     */
    public void update_passss(View view) {
        String old_password = ((TextView)findViewById(R.id.old_pass)).getText().toString();
        if(old_password.isEmpty()){
            mmdialog.showError("请输入老密码");
            return;
        }
        String new_password = ((TextView)findViewById(R.id.new_pass)).getText().toString();
        if(new_password.isEmpty()){
            mmdialog.showError("请输入新密码");
            return;
        }
        String code = ((TextView) findViewById(R.id.code)).getText().toString();
        if (code.isEmpty()) {
            mmdialog.showError("请输入验证码");
            return;
        }

        OnSuccessAndFaultSub onSubscriber=new OnSuccessAndFaultSub(new OnSuccessAndFaultListener()  {
            @Override
            public void onSuccess(String result) {
                common_bean notice=new Gson().fromJson(result, common_bean.class);
                if (notice.getState()==0) {
                    mmdialog.showSuccess(notice.getMsg());
                    myfunction.yanchi_finish(context);
                } else {
                    mmdialog.showError(notice.getMsg());
                }
            }
            @Override
            public void onFault(String errorMsg) {
                // A transport failure is only logged; the user sees no dialog.
                print.string("errorMsg="+errorMsg);
            }
        });


        Map<String, Object> maps=new HashMap<String,Object>();
        // The number is the tel field set in onCreate, not text read from a view.
        maps.put("mobile", tel);
        maps.put("mobile_verify_code", code);
        maps.put("password", old_password);
        maps.put("new_password", new_password);

        Observable observable = HttpMethods.getInstance().getHttpService().update_passwrd(maps);
        HttpMethods.getInstance().toSubscribe(observable, onSubscriber);

    }

    /**
     * Runs no input check of its own: tel is posted as it came from the Intent, even when empty or
     * null.
     */
    public void send_tel_message() {

        OnSuccessAndFaultSub onSubscriber=new OnSuccessAndFaultSub(new OnSuccessAndFaultListener()  {
            @Override
            public void onSuccess(String result) {
                send_message_bean notice=new Gson().fromJson(result, send_message_bean.class);
                if (notice.getState()==0) {
                    mmdialog.showSuccess("验证码发送成功");
                    // The button locks only after the server confirms the send; until then
                    // repeated taps post repeated requests.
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
        maps.put("mobile", tel);

        Observable observable = HttpMethods.getInstance().getHttpService().send_tel_message(maps);
        HttpMethods.getInstance().toSubscribe(observable, onSubscriber);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            btnGetcode.setBackgroundColor(Color.parseColor("#ffffff"));
            btnGetcode.setClickable(false);
            // Integer division truncates the milliseconds left, so l = 30999 shows "(30) 秒".
            btnGetcode.setText("(" + l / 1000 + ") 秒");
        }

        @Override
        public void onFinish() {
            // Restores the label and click handling once the 60 seconds run out.
            btnGetcode.setText("获取验证码");
            btnGetcode.setClickable(true);
            btnGetcode.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
