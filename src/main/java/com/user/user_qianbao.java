/*
 * Shows the wallet: onCreate requests the user-center data with an empty parameter map and writes
 * the balance into yueee. Three click handlers open the withdrawal, recharge and
 * transaction-detail screens.
 */
package com.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.ucenter_bean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myTools.print;

public class user_qianbao extends myBaseActivity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_qianbao);
        this.context = this;

        ((TextView) this.findViewById(R.id.common_title)).setText("我的钱包");

        // This class requests the balance only here, so it is not fetched again when the user
        // comes back from another screen.
        this.get_ucenter();

    }

    /**
     * Opens the withdrawal screen. That screen may forward to user_info when no Alipay account is
     * saved.
     */
    public void tixian(View view) {

        this.startActivity(new Intent(this, tixian.class));

    }

    public void chongzhi(View view) {

        this.startActivity(new Intent(this, chongzhi.class));

    }

    public void mingxi(View view) {

        this.startActivity(new Intent(this, qianbao_mingxi.class));

    }

    public void get_ucenter() {

        OnSuccessAndFaultSub onSuccessAndFaultSub_reg = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ucenter_bean myobj = gson.fromJson(result, ucenter_bean.class);

                ((TextView)findViewById(R.id.yueee)).setText(myobj.getData().getUser_money());

            }

            @Override
            public void onFault(String errorMsg) {
                // 这里处理错误的数据
                print.string("errorMsg=" + errorMsg);

            }
        });


        HashMap<String, Object> MapParameter = new HashMap<>();
        Observable observable = HttpMethods.getInstance().getHttpService().get_ucenter(MapParameter);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub_reg);


    }


}
