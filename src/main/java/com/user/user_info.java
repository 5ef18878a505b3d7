/*
 * Lets the user view and edit their profile. onCreate loads the profile into the fields and shows
 * the user's level. The code button asks the server to text a verification code and, on success,
 * starts a 60-second countdown that locks the button. submit_ccc checks five fields and posts them
 * together with the code, then closes the screen on success. The countdown timer and the button
 * are fields because the timer's callbacks, the SMS reply and onDestroy all use them.
 */
package com.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.common_bean;
import com.rendador.send_message_bean;
import com.rendador.user_info_bean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class user_info extends myBaseActivity {

    private Context context;
    private String tel = "";
    /**
     * Kept as a field so the TimeCount callbacks can change its label and clickability.
     */
    private TextView btnGetcode;
    /**
     * Created in onCreate, before any click, so send_tel_message's success path and onDestroy
     * always find it set.
     */
    private TimeCount mmmtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info);
        this.context = this;
        ((TextView) this.findViewById(R.id.common_title)).setText("个人信息");


        // 60000 ms in total with 1000 ms ticks gives about sixty one-second updates.
        mmmtime = new TimeCount(60000, 1000);

        btnGetcode = this.findViewById(R.id.btn_getcode);
        // Wired in code, unlike the submit handler, which takes a View parameter.
        btnGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取验证码
                send_tel_message();
            }
        });

        this.get_user_info();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown, which would keep updating this closed screen's button.
        mmmtime.cancel();
    }

    public void get_user_info() {


        OnSuccessAndFaultSub onSuccessAndFaultSub_reg = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                user_info_bean myobj = gson.fromJson(result, user_info_bean.class);
                print.object(myobj);
                if (myobj.getState() == 0) {


                    // Reads the level from the reply root, not from getData(). The level "100"
                    // shows no_jifen. Any other level shows yes_jifen and writes it with a "v"
                    // prefix, e.g. "3" becomes "v3".
                    if(myobj.getAi_level().equals("100")){
                        findViewById(R.id.no_jifen).setVisibility(View.VISIBLE);
                        findViewById(R.id.yes_jifen).setVisibility(View.GONE);
                    }
                    else {
                        myfunction.setView(context, R.id.show_gengji, "v" + myobj.getAi_level());
                        
                        findViewById(R.id.no_jifen).setVisibility(View.GONE);
                        findViewById(R.id.yes_jifen).setVisibility(View.VISIBLE);


                    }

                    // Uses a full-width colon, e.g. user id 42 shows as "ID：42".
                    myfunction.setView(context, R.id.show_id, "ID：" + myobj.getData().getUser_id());

                    // Pre-fills the editable fields, so submit_ccc resends the current values when
                    // the user edits nothing.
                    myfunction.setView(context, R.id.nickname, myobj.getData().getNickname());
                    myfunction.setView(context, R.id.mobile, myobj.getData().getMobile());
                    myfunction.setView(context, R.id.xingming, myobj.getData().getName());
                    myfunction.setView(context, R.id.zhifubao, myobj.getData().getAlipay());

                }
            }

            @Override
            public void onFault(String errorMsg) {
                // 这里处理错误的数据
                print.string("errorMsg=" + errorMsg);

            }
        });


        Map<String, Object> MapParameter = new HashMap<>();
        MapParameter.put("cid", "1");
        Observable observable = HttpMethods.getInstance().getHttpService().get_user_info(MapParameter);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub_reg);


    }

    /**
     * Checks nickname, phone, code, name and Alipay in that order. The first empty field shows its
     * own message and stops, so only one error appears at a time.
     */
    public void submit_ccc(View view) {

        String str_nickname = ((TextView) this.findViewById(R.id.nickname)).getText().toString();
        if (str_nickname.isEmpty()) {
            mmdialog.showError("请输入昵称");
            return;
        }
        String str_tel = ((TextView) this.findViewById(R.id.mobile)).getText().toString();
        if (str_tel.isEmpty()) {
            mmdialog.showError("请输入电话");
            return;
        }
        String str_code = ((TextView) this.findViewById(R.id.code)).getText().toString();
        if (str_code.isEmpty()) {
            mmdialog.showError("请输入验证码");
            return;
        }
        String str_xingming = ((TextView) this.findViewById(R.id.xingming)).getText().toString();
        if (str_xingming.isEmpty()) {
            mmdialog.showError("请输入姓名");
            return;
        }
        String str_zhifubao = ((TextView) this.findViewById(R.id.zhifubao)).getText().toString();
        if (str_zhifubao.isEmpty()) {
            mmdialog.showError("请输入支付宝");
            return;
        }


        OnSuccessAndFaultSub onSuccessAndFaultSub_reg = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                common_bean tmp_obj = gson.fromJson(result, common_bean.class);
                // On state 0 the screen closes after a delay through yanchi_finish. Otherwise the
                // server message is shown as an error and the form stays open.
                if (tmp_obj.getState() == 0) {
                    mmdialog.showSuccess("保存成功");
                    myfunction.yanchi_finish(context);

                } else {
                    mmdialog.showError(tmp_obj.getMsg());
                }


            }

            @Override
            public void onFault(String errorMsg) {
                // 这里处理错误的数据
                print.string("errorMsg=" + errorMsg);
                // No loading prompt was shown for this request, so only the error dialog appears.
                mmdialog.showError("请求失败");

            }
        });


        // The code typed by the user is sent as mobile_verify_code with the same mobile number the
        // form holds. The code may have been requested for a different number.
        Map<String, Object> MapParameter = new HashMap<>();
        MapParameter.put("nickname", str_nickname);
        MapParameter.put("name", str_xingming);
        MapParameter.put("alipay", str_zhifubao);
        MapParameter.put("mobile", str_tel);
        MapParameter.put("mobile_verify_code", str_code);


        Observable observable = HttpMethods.getInstance().getHttpService().update_info(MapParameter);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub_reg);


    }




    /**
     * Reads the number at click time and checks only that it is not empty.
     */
    public void send_tel_message() {


        String str_tel = ((TextView) this.findViewById(R.id.mobile)).getText().toString();
        if (str_tel.isEmpty()) {
            mmdialog.showError("请输入电话");
            return;
        }


        OnSuccessAndFaultSub onSuccessAndFaultSub_reg = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                send_message_bean tmp_obj = gson.fromJson(result, send_message_bean.class);
                if (tmp_obj.getState() == 0) {
                    mmdialog.showSuccess("验证码发送成功");
                    // The countdown starts only after the server confirms. A fault or a non-zero
                    // state leaves the button usable for another try.
                    mmmtime.start();

                } else {
                    mmdialog.showError(tmp_obj.getMsg());
                }

            }

            @Override
            public void onFault(String errorMsg) {
                // 这里处理错误的数据
                print.string("errorMsg=" + errorMsg);

            }
        });


        Map<String, Object> MapParameter = new HashMap<>();
        MapParameter.put("mobile", str_tel);


        Observable observable = HttpMethods.getInstance().getHttpService().send_tel_message(MapParameter);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub_reg);


    }


    /**
     * An inner class, so it can reach btnGetcode on the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the original label and makes the button tappable again once the 60 seconds
            // run out.
            btnGetcode.setText("获取验证码");
            btnGetcode.setClickable(true);
            btnGetcode.setBackgroundColor(Color.parseColor("#ffffff"));
        }


        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnGetcode.setBackgroundColor(Color.parseColor("#ffffff"));
            // Reapplied on every tick, so repeated taps during the countdown do not send more
            // codes.
            btnGetcode.setClickable(false);
            // Integer division drops the fraction, e.g. 59400 ms left shows "(59) 秒".
            btnGetcode.setText("(" + millisUntilFinished / 1000 + ") 秒");
        }
    }

}
