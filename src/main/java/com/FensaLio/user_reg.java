/*
 * Registration screen that signs up a new account by phone number. A checkbox listener keeps
 * is_checked in step with the agreement box. send_tel_message asks the server to text a code, and
 * on a reply state of 0 it starts the 60-second TimeCount, which locks the code button and shows
 * the seconds left. true_reg checks the form fields in a fixed order, posts them as one map, and
 * parses the JSON reply into user_reg_bean, where state 0 means success. Both requests go through
 * HttpMethods.toSubscribe with callbacks that show dialog messages, while transport failures are
 * only logged.
 */
package com.FensaLio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.send_message_bean;
import com.rendador.user_reg_bean;
import com.google.gson.Gson;
import com.user.single_details;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

//注册
public class user_reg extends myBaseActivity {

    /**
     * Set to this activity in onCreate and used to start other screens.
     */
    private Context context;
    private TextView btnGetcode;
    /**
     * Mirrors the agreement checkbox and starts false, so true_reg rejects the form until the box
     * is checked.
     */
    private Boolean is_checked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's setContentView also creates mmdialog, so every dialog this screen shows
        // depends on this call coming first.
        setContentView(R.layout.user_reg);
        context = this;
        TextView common_title = findViewById(R.id.common_title);
        common_title.setText("注册");

        // 60000 ms in all with a tick every 1000 ms; built before the button listener so mmmtime
        // exists when a code request succeeds.
        mmmtime = new TimeCount(60000, 1000);
        btnGetcode = findViewById(R.id.btn_getcode);
        btnGetcode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                send_tel_message();
            }
        });

        CheckBox cb_st = findViewById(R.id.cb_st);
        cb_st.setOnCheckedChangeListener(new CBOnCheckedChangListenter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown, which would keep updating this closed screen's button.
        mmmtime.cancel();
    }

    //设置勾选
    private class CBOnCheckedChangListenter implements CheckBox.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Copies the new state both ways, so unchecking the box blocks registration again.
            if (isChecked) {
                is_checked = true;
            } else {
                is_checked = false;
            }
        }
    }

    //注册协议
    public void zhuce_xieyi(View v) {
        Intent intent = new Intent(context, single_details.class);
        // The id travels as a String extra, so the receiving screen has to read it back with a
        // String getter.
        intent.putExtra("news_id", "29");
        context.startActivity(intent);
    }

    //去登录
    public void go_login(View v) {
        // Closing this screen returns to the one below it in the back stack.
        finish();
    }

    // 实现一个倒计时每秒减 1，返回给 textiew 的 text
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetcode.setBackgroundColor(Color.parseColor("#ffffff"));
            // Disabled on each tick so another code request cannot start before the countdown
            // ends.
            btnGetcode.setClickable(false);
            // Integer division truncates, e.g. 42300 ms left shows "(42) 秒".
            btnGetcode.setText("(" + millisUntilFinished / 1000 + ") 秒");
        }

        @Override
        public void onFinish() {
            // Restores the label and clickability once the full 60 s has run.
            btnGetcode.setText("获取验证码");
            btnGetcode.setClickable(true);
            btnGetcode.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    // 计时器
    private TimeCount mmmtime;

    //注册
    public void true_reg(View v) {
        //先是验证内容
        if (!is_checked) {
            // Checks run in this order and stop at the first failure, so only one error shows at a
            // time, and the agreement is checked before any field.
            mmdialog.showError("请阅读注册协议");
            return;
        }
        String str_mobile = getEditTextString(R.id.username);
        if (str_mobile.isEmpty()) {
            mmdialog.showError("请输入手机号");
            return;
        }
        String str_password = getEditTextString(R.id.password);
        if (str_password.isEmpty()) {
            mmdialog.showError("请输入密码");
            return;
        }
        String password_res = getEditTextString(R.id.password_res);
        if (password_res.isEmpty()) {
            mmdialog.showError("请输入重复密码");
            return;
        }
        String str_code = getEditTextString(R.id.code);
        if (str_code.isEmpty()) {
            mmdialog.showError("请输入短信验证码");
            return;
        }
        String str_name = getEditTextString(R.id.xingming);
        if (str_name.isEmpty()) {
            mmdialog.showError("请输入姓名");
            return;
        }
        String str_zfb = getEditTextString(R.id.zhifubao);
        if (str_zfb.isEmpty()) {
            mmdialog.showError("请输入支付宝");
            return;
        }
        // The only optional field: an empty invitation code is still sent, as the value of
        // message_mask.
        String yaoqingma = getEditTextString(R.id.yaoqingma);

        //回调相关信息
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                print.string(result);
                Gson gson = new Gson();
                user_reg_bean temp_bean = gson.fromJson(result, user_reg_bean.class);
                // State 0 is the server's success code; any other value shows the msg the server
                // returned.
                if (temp_bean.getState() == 0) {
                    //注册成功了
                    mmdialog.showSuccess("注册成功");
                    myfunction.yanchi_finish(context);
                } else {
                    mmdialog.showError(temp_bean.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Network or parsing failures reported here reach only the log; the user sees no
                // dialog.
                print.string("errorMsg=" + errorMsg);
            }
        });
        // Keys are the server's field names, so the Alipay account goes under alipay and the
        // invitation code under message_mask.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", str_mobile);
        paramsMap.put("mobile_verify_code", str_code);
        paramsMap.put("password", str_password);
        paramsMap.put("re_password", password_res);
        paramsMap.put("message_mask", yaoqingma);
        paramsMap.put("name", str_name);
        paramsMap.put("alipay", str_zfb);
        // Builds the request from the shared HttpService; toSubscribe then runs it and routes the
        // outcome to the callbacks above.
        Observable observable = HttpMethods.getInstance().getHttpService().mm_reg_user(paramsMap);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    //获取验证码
    public void send_tel_message() {
        // Same read as getEditTextString; only the phone field is needed to request a code.
        String str_mobile = ((EditText) findViewById(R.id.username)).getText().toString();
        if (str_mobile.isEmpty()) {
            mmdialog.showError("请输入手机号");
            return;
        }

        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                send_message_bean temp_bean = gson.fromJson(result, send_message_bean.class);
                if (temp_bean.getState() == 0) {
                    mmdialog.showSuccess("验证码发送成功");
                    // The countdown starts only after the server confirms the send, so a rejected
                    // request leaves the button usable right away.
                    mmmtime.start();
                } else {
                    mmdialog.showError(temp_bean.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
            }
        });
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", str_mobile);
        Observable observable = HttpMethods.getInstance().getHttpService().send_tel_message(paramsMap);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }
}
