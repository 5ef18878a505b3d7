/*
 * Shows a points-exchange screen whose two pager tabs each hold a HomeIndexFragment4_Fragment, one
 * per tablayout_bean. Once the host activity exists, it sets the title, wires a QQ contact button
 * and a records button that opens jiaohuan_jilu, and fills the bean list. The pager adapter reads
 * the list's size and titles directly, and the TabLayout takes its tabs from the adapter. onResume
 * closes the host activity when no login token is stored.
 */
package com.dorlevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.mmApplication;
import com.belranix.cc_robotcc.R;
import com.rendador.tablayout_bean;
import com.user.jiaohuan_jilu;

import java.util.ArrayList;

import zalreno.CookiesSaveInterceptor;
import zalreno.SharePreferencesUtils;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class HomeIndexFragment4 extends BaseFragment{
    private Context context;
    private View mmView;
    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    /**
     * The adapter reads this list on each call, so it has to be filled before setAdapter and
     * setupWithViewPager run.
     */
    private ArrayList<tablayout_bean> mm_array_data = new ArrayList<tablayout_bean>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView = inflater.inflate(R.layout.mm_home_fragment_4, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept as the host activity because onResume casts it to Activity to finish it.
        context = getActivity();
        setStatusBar_view(context, mmView);
        TextView title = mmView.findViewById(R.id.common_title);
        title.setText("积分交换");
        //QQ
        mmView.findViewById(R.id.click_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myfunction.send_qq_message(context);
            }
        });
        get_mm_cat_data();
        //记录
        mmView.findViewById(R.id.top_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, jiaohuan_jilu.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String token = SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "");
        // An empty token, the default when none is stored, means no login, so the host activity is
        // closed.
        if (token.isEmpty()) {
            ((Activity)context).finish();
            return;
        }
    }

    /**
     * 初始化买入/卖出两个标签页
     */
    void get_mm_cat_data(){
        // The loop runs for i = 0 and 1, giving ids 0 and 1, states "cc0" and "cc1", and the
        // titles 买入 and 卖出.
        for (int i =0;i<=1;i++){
            tablayout_bean tab = new tablayout_bean();
            tab.setId(i);
            tab.setState("cc"+i);
            if(i==0)
                tab.setTitle("买入");
            else if(i==1)
                tab.setTitle("卖出");
            mm_array_data.add(tab);
        }

        print.object(mm_array_data);
        tablayout_tl = mmView.findViewById(R.id.tablayout_tl);
        viewpage_vp = mmView.findViewById(R.id.viewpage_vp);
        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // saved and destroyed with it.
        viewpage_vp.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager creates one tab per adapter page and labels each from getPageTitle,
        // so there are two tabs here.
        tablayout_tl.setupWithViewPager(viewpage_vp);
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 不销毁页面，保留已创建的Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            // The count equals the list size, so each page has its own bean: positions 0 and 1 map
            // to the two entries.
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // putSerializable compiles here only because tablayout_bean is Serializable. The page
            // fragment reads it back under the key "data_bean".
            bundle.putSerializable("data_bean" , mm_array_data.get(position));
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so the arguments are set before the new fragment is attached.
            HomeIndexFragment4_Fragment homeIndexFragment4_fragment = new HomeIndexFragment4_Fragment();
            homeIndexFragment4_fragment.setArguments(bundle);
            return homeIndexFragment4_fragment;
        }
    }
}
