/*
 * Hosts five bottom tabs, showing one fragment at a time in main_content. setSelect hides every
 * tab fragment created so far. It then adds the chosen one on first use, under the tag "tab1" to
 * "tab5", or shows it if it already exists, and highlights its footer icon and text. Tags let
 * onCreate pick up the fragments the manager restores after recreation, so they are not added
 * twice. Footer taps, buttons inside tabs 1 and 4, and EventBus events all lead to setSelect. Each
 * tap resets every footer to gray first, because setSelect only highlights. onResume sends the
 * user to the login screen when no token is stored.
 */
package com.dorlevan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.FensaLio.user_login;
import com.base.mmApplication;
import com.base.myBaseActivity_chen;
import com.belranix.cc_robotcc.R;
import com.rendador.bus_bean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zalreno.CookiesSaveInterceptor;
import zalreno.SharePreferencesUtils;

import rennevia.myTools.print;

public class mm_TabHome extends myBaseActivity_chen {
    private Context context;
    /**
     * Holds the tab number to open, 1 to 5. A value outside that range hides everything and
     * highlights nothing.
     */
    private int select = 1;                                             //首先选择一个需要初始化

    //定义tab父容器
    private ImageView indexImage1;
    private ImageView indexImage2;
    private ImageView indexImage3;
    private ImageView indexImage4;
    private ImageView indexImage5;
    private TextView indexText1;
    private TextView indexText2;
    private TextView indexText3;
    private TextView indexText4;
    private TextView indexText5;

    //定义tab主要的分容器
    private Fragment tab1;
    /**
     * Each tab field stays null until its fragment is first added or found by tag. A null field is
     * what makes setSelect add the fragment rather than show it.
     */
    private Fragment tab2;
    private Fragment tab3;
    private Fragment tab4;
    private Fragment tab5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_home_tab);
        context = this;
        register_event_bus();
        initView();
        // After a recreation the fragment manager has brought back the tabs added before.
        tab1 = getSupportFragmentManager().findFragmentByTag("tab1");
        tab2 = getSupportFragmentManager().findFragmentByTag("tab2");
        tab3 = getSupportFragmentManager().findFragmentByTag("tab3");
        tab4 = getSupportFragmentManager().findFragmentByTag("tab4");
        tab5 = getSupportFragmentManager().findFragmentByTag("tab5");
        // The caller can pick the opening tab with the "select" extra: select = 4 opens
        // HomeIndexFragment4, and a missing extra opens tab 1. resetTextImg is not called first,
        // so the other footers keep their layout colors.
        select = getIntent().getIntExtra("select", 1);
        setSelect(select);                                         //调用setSelect改变tab
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the default state is saved. The tab fragments come back through the fragment
        // manager's own saved state, and this activity stores nothing extra.
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //tab父容器
        indexText1 = findViewById(R.id.footer_1_text);
        indexText2 = findViewById(R.id.footer_2_text);
        indexText3 = findViewById(R.id.footer_3_text);
        indexText4 = findViewById(R.id.footer_4_text);
        indexText5 = findViewById(R.id.footer_5_text);
        indexImage1 = findViewById(R.id.footer_1_image);
        indexImage2 = findViewById(R.id.footer_2_image);
        indexImage3 = findViewById(R.id.footer_3_image);
        indexImage4 = findViewById(R.id.footer_4_image);
        indexImage5 = findViewById(R.id.footer_5_image);

        MainActivityOnClickListener listener = new MainActivityOnClickListener();
        findViewById(R.id.footer_1_linear).setOnClickListener(listener);
        findViewById(R.id.footer_2_linear).setOnClickListener(listener);
        findViewById(R.id.footer_3_linear).setOnClickListener(listener);
        findViewById(R.id.footer_4_linear).setOnClickListener(listener);
        findViewById(R.id.footer_5_linear).setOnClickListener(listener);
    }

    /**
     * 设置对应的tab页面
     * 传递一个int过来
     */
    public void setSelect(int i) {
        //获取FragmentManager 并初始化事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //隐藏
        hideFragment(transaction);
        // Example: with tab 2 on screen, setSelect(4) hides tab 2. If tab4 is still null, it then
        // creates HomeIndexFragment4 and adds it under "tab4"; a second setSelect(4) only shows
        // it.
        switch (i) {
            //点击1显示第一个tab了
            case 1:
                if (tab1 == null) {
                    //如果当前tab1 == null ，则创建
                    tab1 = new HomeIndexFragment1();
                    //然后添加到事务中，显示对应容器界面
                    transaction.add(R.id.main_content, tab1, "tab1");
                } else {
                    //直接显示 当前界面
                    transaction.show(tab1);
                }
                //图标点亮
                indexImage1.setImageResource(R.mipmap.foot_1_hover);
                // This lights only the chosen footer. Unlighting the others depends on the caller
                // running resetTextImg first.
                indexText1.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            case 2:
                if (tab2 == null) {
                    //如果当前tab2 == null ，则创建
                    tab2 = new HomeIndexFragment2();
                    //然后添加到事务中，显示对应容器界面
                    transaction.add(R.id.main_content, tab2, "tab2");
                } else {
                    //直接显示 当前界面
                    transaction.show(tab2);
                }
                //图标点亮
                indexImage2.setImageResource(R.mipmap.foot_2_hover);
                indexText2.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            case 3:
                if (tab3 == null) {
                    //如果当前tab3 == null ，则创建
                    tab3 = new HomeIndexFragment3();
                    //然后添加到事务中，显示对应容器界面
                    transaction.add(R.id.main_content, tab3, "tab3");
                } else {
                    //直接显示 当前界面
                    transaction.show(tab3);
                }
                //图标点亮
                indexImage3.setImageResource(R.mipmap.foot_3_hover);
                indexText3.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            case 4:
                if (tab4 == null) {
                    //如果当前tab4 == null ，则创建
                    tab4 = new HomeIndexFragment4();
                    //然后添加到事务中，显示对应容器界面
                    transaction.add(R.id.main_content, tab4, "tab4");
                } else {
                    //直接显示 当前界面
                    transaction.show(tab4);
                }
                //图标点亮
                indexImage4.setImageResource(R.mipmap.foot_4_hover);
                indexText4.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            case 5:
                if (tab5 == null) {
                    //如果当前tab5 == null ，则创建
                    tab5 = new HomeIndexFragment5();
                    //然后添加到事务中，显示对应容器界面
                    transaction.add(R.id.main_content, tab5, "tab5");
                } else {
                    //直接显示 当前界面
                    transaction.show(tab5);
                }
                //图标点亮
                indexImage5.setImageResource(R.mipmap.foot_5_hover);
                indexText5.setTextColor(getResources().getColor(R.color.colorRed));
                break;
        }
        // commit is asynchronous. A newly added fragment has no view yet when this returns. Code
        // 10012 calls this after a delay, possibly after the state was saved.
        transaction.commitAllowingStateLoss();
        // reg_click looks up buttons inside the tab views, which exist only after the commit has
        // run and the fragments have made their views, so it waits one second. Every setSelect
        // posts another run, and setOnClickListener replaces the listener set by an earlier run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reg_click();
            }
        }, 1000L);

    }

    //接收普通事件 mmBusData
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(com.rendador.bus_bean bus_bean) {
        print.object(bus_bean);
        // A message containing this text closes the activity before the code is checked.
        if (bus_bean.getMessage().contains("退出登陆aaa")) {
            finish();
            return;
        }
        // After 2.2 seconds the footers are reset and tab 1 is shown, the same steps as tapping
        // the first footer.
        if (bus_bean.getCode() == 10012) {
            print.string("去卡1");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetTextImg();
                    setSelect(1);
                }
            }, 2200L);
        }
    }

    //给tab页面内的跳转按钮注册点击事件
    void reg_click() {
        // Links a button inside tab 1 to tab 3 and a button inside tab 4 to tab 5. Each is skipped
        // if that tab has not been created.
        if (tab1 != null) {
            try {
                print.string("注册click 3");
                // getView is null until the fragment has created its view, or after it is
                // destroyed. Any exception raised while finding or wiring the button is caught and
                // ignored.
                if (tab1.getView() != null)
                    tab1.getView().findViewById(R.id.go_ka_3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            print.string("去卡3");
                            resetTextImg();
                            setSelect(3);
                        }
                    });
            } catch (Exception e) {
            }
        }
        if (tab4 != null) {
            try {
                print.string("注册click 4");
                if (tab4.getView() != null)
                    tab4.getView().findViewById(R.id.go_ka_5).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            print.string("去卡5");
                            resetTextImg();
                            setSelect(5);
                        }
                    });
            } catch (Exception e) {
            }
        }
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Hides only the tabs that exist. Hiding an already hidden fragment changes nothing, so it
        // is fine to call before every switch.
        if (tab1 != null) {
            transaction.hide(tab1);
        }
        if (tab2 != null) {
            transaction.hide(tab2);
        }
        if (tab3 != null) {
            transaction.hide(tab3);
        }
        if (tab4 != null) {
            transaction.hide(tab4);
        }
        if (tab5 != null) {
            transaction.hide(tab5);
        }
    }

    /**
     * 把字体颜色和图标设置为灰色 选中之前 和另一个颜色 做一个重置操作
     */
    public void resetTextImg() {
        //tab父容器
        indexImage1.setImageResource(R.mipmap.foot_1);
        indexImage2.setImageResource(R.mipmap.foot_2);
        indexImage3.setImageResource(R.mipmap.foot_3);
        indexImage4.setImageResource(R.mipmap.foot_4);
        indexImage5.setImageResource(R.mipmap.foot_5);

        indexText1.setTextColor(getResources().getColor(R.color.colorGray));
        indexText2.setTextColor(getResources().getColor(R.color.colorGray));
        indexText3.setTextColor(getResources().getColor(R.color.colorGray));
        indexText4.setTextColor(getResources().getColor(R.color.colorGray));
        indexText5.setTextColor(getResources().getColor(R.color.colorGray));
    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "");
        // An empty token means no login. The login screen is opened and this activity finished, so
        // Back does not return to the tabs.
        if (token.isEmpty()) {
            startActivity(new Intent(context, user_login.class));
            finish();
            return;
        }
    }

    /**
     * 内部类，绑定控件的触发事件
     */
    class MainActivityOnClickListener implements View.OnClickListener {

        /**
         * One instance serves all five footers and branches on the clicked view's id.
         */
        @Override
        public void onClick(View v) {
            //每次点击的时候，重置图片和文字颜色
            resetTextImg();
            switch (v.getId()) {

                case R.id.footer_1_linear:
                    //点击的时候显示第一个tab，并修改字体颜色
                    setSelect(1);
                    break;
                case R.id.footer_2_linear:
                    //点击的时候显示第二个tab，并修改字体颜色
                    setSelect(2);
                    break;
                case R.id.footer_3_linear:
                    //点击的时候显示第三个tab，并修改字体颜色
                    setSelect(3);
                    // Posted after the switch, so HomeIndexFragment3 reloads its page if it is
                    // already registered. On the first tap the commit has not yet run and the
                    // fragment has not registered, so it misses this event and loads through its
                    // own user-info request.
                    EventBus.getDefault().post(new bus_bean(102, "刷新页面"));
                    break;
                case R.id.footer_4_linear:
                    //点击的时候显示第四个tab，并修改字体颜色
                    setSelect(4);
                    break;
                case R.id.footer_5_linear:
                    //点击的时候显示第五个tab，并修改字体颜色
                    EventBus.getDefault().post(new bus_bean(103, "刷新页面"));
                    setSelect(5);
                    break;
                default:
                    break;
            }
        }
    }

}
