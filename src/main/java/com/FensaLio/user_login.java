/*
 * Signs a user in with phone and password. user_login posts both fields through HttpMethods. On a
 * state-0 reply it stores the returned user id and token in shared preferences under the
 * CookiesSaveInterceptor keys, opens mm_TabHome with "select" set to 1, and finishes; other states
 * show the server message as an error.
 */
package com.FensaLio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.mmApplication;
import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.user_login_bean;
import com.google.gson.Gson;
import com.dorlevan.mm_TabHome;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zalreno.CookiesSaveInterceptor;
import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;
import zalreno.SharePreferencesUtils;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class user_login extends myBaseActivity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login);
        context=this;

        ((TextView)findViewById(R.id.common_title)).setText("登陆");
        // Hides the returncc view on this screen.
        findViewById(R.id.returncc).setVisibility(View.GONE);
    }



    public void user_login(View view){

        // Neither field is checked before sending, so empty input still reaches the server and is
        // answered through the same state check.
        final String mobile = ((EditText)findViewById(R.id.user_name)).getText().toString();
        final String password = ((EditText)findViewById(R.id.password)).getText().toString();

        OnSuccessAndFaultSub onSubscriber=new OnSuccessAndFaultSub(new OnSuccessAndFaultListener()  {
            @Override
            public void onSuccess(String result) {
                user_login_bean user_login_bean=new Gson().fromJson(result, user_login_bean.class);
                if(user_login_bean.getState()==0) {
                    // Appending "" turns the id into text for the string store; an id of 42 is
                    // saved as "42".
                    SharePreferencesUtils.setString(mmApplication.mmApp, CookiesSaveInterceptor.user_id,user_login_bean.getData().getUser_id()+"");
                    String token=user_login_bean.getData().getToken();
                    SharePreferencesUtils.setString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, token);
                    // Both stored values are written before the next screen is started.
                    Intent intent=new Intent(context,mm_TabHome.class);
                    intent.putExtra("select",1);
                    startActivity(intent);
                    finish();
                    mmdialog.showSuccess(user_login_bean.getMsg());
                    myfunction.yanchi_finish(context);
                }else{
                    mmdialog.showError(user_login_bean.getMsg());
                }
            }
            @Override
            public void onFault(String errorMsg) {
                // A transport failure is only logged; no dialog appears.
                print.string("errorMsg="+errorMsg);
            }
        });

        Map<String, Object> maps=new HashMap<String,Object>();
        maps.put("mobile",mobile);
        maps.put("password",password);

        Observable observable = HttpMethods.getInstance().getHttpService().mmcc_user_login(maps);
        HttpMethods.getInstance().toSubscribe(observable, onSubscriber);
    }

    public void mm_reg(View v){
        startActivity(new Intent(this,user_reg.class));
    }

    public void find_pass(View v){
        startActivity(new Intent(this, find_pass.class));
    }

}
