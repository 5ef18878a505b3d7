/*
 * Loads the user summary from get_ucenter when the view is created and again on each EventBus
 * message with code 103. It fills the nickname, mobile, ID, money and points views and keeps the
 * mobile in tel. A shared click listener opens the account screens. Logout clears the stored token
 * and user_id, posts a bus_bean with code 0 and opens user_login. onResume closes the hosting
 * activity when the stored token is empty.
 */
package com.dorlevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.FensaLio.update_password;
import com.FensaLio.user_login;
import com.base.mmApplication;
import com.belranix.cc_robotcc.R;
import com.rendador.bus_bean;
import com.rendador.ucenter_bean;
import com.google.gson.Gson;
import com.user.shouyi;
import com.user.user_info;
import com.user.user_qianbao;
import com.user.user_tuandui_mingxi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zalreno.CookiesSaveInterceptor;
import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;
import zalreno.SharePreferencesUtils;

import rennevia.myTools.print;

/**
 * Me tab. It shows the user's summary from get_ucenter and opens the account screens.
 */
public class HomeIndexFragment5 extends BaseFragment {
    /**
     * The hosting activity, set in onActivityCreated, which onResume casts to Activity.
     */
    private Context context;
    private View mmView;
    /**
     * The mobile from the last summary, passed to update_password as "tel".
     */
    private String tel = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView = inflater.inflate(R.layout.mm_home_fragment_5, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        setStatusBar_view(context, mmView);
        // One listener instance serves all six views and dispatches on the view id.
        MainActivityOnClickListener mmonclick = new MainActivityOnClickListener();
        mmView.findViewById(R.id.user_info).setOnClickListener(mmonclick);
        mmView.findViewById(R.id.user_qianbao).setOnClickListener(mmonclick);
        mmView.findViewById(R.id.user_tuandui).setOnClickListener(mmonclick);
        mmView.findViewById(R.id.shouyi).setOnClickListener(mmonclick);
        mmView.findViewById(R.id.update_password).setOnClickListener(mmonclick);
        mmView.findViewById(R.id.logout).setOnClickListener(mmonclick);
        get_ucenter();
    }

    /**
     * An inner class, so it can read the fragment's context and tel.
     */
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.user_info:
                    startActivity(new Intent(context, user_info.class));
                    break;
                case R.id.user_qianbao:
                    startActivity(new Intent(context, user_qianbao.class));
                    break;
                case R.id.user_tuandui:
                    startActivity(new Intent(context, user_tuandui_mingxi.class));
                    break;
                case R.id.shouyi:
                    startActivity(new Intent(context, shouyi.class));
                    break;
                case R.id.update_password:
                    Intent intent = new Intent(context, update_password.class);
                    intent.putExtra("tel", tel);
                    startActivity(intent);
                    break;
                case R.id.logout:
                    //退出登陆
                    SharePreferencesUtils.setString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "");
                    SharePreferencesUtils.setString(mmApplication.mmApp, CookiesSaveInterceptor.user_id, "");
                    // mm_TabHome finishes on this message.
                    EventBus.getDefault().post(new bus_bean(0, "退出登陆aaa"));
                    startActivity(new Intent(context, user_login.class));
                    break;
                default:
                    break;
            }
        }
    }

    //接收普通事件 mmBusData
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean bus_bean) {
        // Code 103 is posted by mm_TabHome when the fifth footer tab is tapped.
        if (bus_bean.getCode() == 103) {
            get_ucenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty default makes a token that was never stored count as logged out too.
        String token = SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "");
        // An empty token means no login, so the hosting activity is closed.
        if (token.isEmpty()) {
            ((Activity) context).finish();
            return;
        }
    }

    public void get_ucenter() {
        OnSuccessAndFaultListener onSuccessAndFaultListener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ucenter_bean my_bean = new Gson().fromJson(result, ucenter_bean.class);
                print.object(my_bean);
                // Views are filled only when state is 0. Any other state leaves the previous
                // values on screen.
                if (my_bean.getState() == 0) {
                    ucenter_bean.DataBean data = my_bean.getData();
                    // Kept for the "tel" extra passed to update_password.
                    tel = data.getMobile();
                    ((TextView) mmView.findViewById(R.id.show_nickname)).setText(data.getNickname());
                    ((TextView) mmView.findViewById(R.id.show_mobile)).setText(data.getMobile());
                    ((TextView) mmView.findViewById(R.id.show_id)).setText("ID：" + data.getUser_id());
                    ((TextView) mmView.findViewById(R.id.show_money)).setText(data.getUser_money());
                    ((TextView) mmView.findViewById(R.id.show_jifen)).setText(data.getUser_instegral());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
            }
        };
        Map<String, Object> map = new HashMap<>();
        // The request carries an empty parameter map.
        Observable observable = HttpMethods.getInstance().getHttpService().get_ucenter(map);
        HttpMethods.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //当界面销毁的时候，不再接收事件
        EventBus.getDefault().unregister(this);
    }
}
