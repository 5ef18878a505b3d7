/*
 * Home tab that loads home data from the server and fills the banner, three picture links, the
 * news list, the top notice and three figures, then routes taps to detail and list screens. The
 * parsed response is kept in all_data_bean and the banner items in mmm_banner_data, and the click
 * handlers read both, so the three picture taps do nothing until the first load has succeeded. It
 * also asks the server for the latest version code and, when that is newer than the installed one,
 * starts the updater. On API 26 and up it first sends the user to grant install permission for
 * unknown apps when that permission is missing. Pull to refresh runs the home load again, and
 * onResume closes the host activity when no login token is stored.
 */
package com.dorlevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.SoldaFen.SoftCretinAutoUpdateUtils;
import com.adapter.homeNewsAdapter;
import com.base.mmApplication;
import com.bumptech.glide.Glide;
import com.belranix.cc_robotcc.R;
import com.common.mmForBannerGlideImageLoader;
import com.rendador.app_version_bean;
import com.rendador.home_data_bean;
import com.google.gson.Gson;
import com.user.news_list;
import com.user.single_details;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalreno.CookiesSaveInterceptor;
import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;
import zalreno.SharePreferencesUtils;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class HomeIndexFragment1 extends BaseFragment implements OnBannerListener {
    private View mmView;
    private SwipeRefreshLayout swiperefresh;
    private Context context;
    /**
     * Request code for the unknown-app-install settings screen, matched in onActivityResult to
     * resume the update.
     */
    int REQUEST_CODE_UNKNOWN_APP=10125;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in mmView because onActivityCreated and the network callbacks look up every child
        // view through it.
        mmView = inflater.inflate(R.layout.mm_home_fragment_1, null);
        return mmView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity, used for Glide, intents and the updater; onResume casts it back to
        // Activity to finish it.
        context = getActivity();

        // 沉浸式状态栏占位
        setStatusBar_view(context, mmView);
        mmView.findViewById(R.id.click_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myfunction.send_qq_message(context);
            }
        });


        ListView news_listview = mmView.findViewById(R.id.mmlissstvioew);
        // Keeps the list from taking focus; the same call is made again after each new adapter is
        // set.
        news_listview.setFocusable(false);
        // Asynchronous, so the views are filled later in the success callback.
        get_index_home_data();


        // One listener serves all five views and branches on the clicked view's id.
        MainActivityOnClickListener mMainActivityOnClickListener = new MainActivityOnClickListener();
        mmView.findViewById(R.id.go_news).setOnClickListener(mMainActivityOnClickListener);
        mmView.findViewById(R.id.go_gonggao).setOnClickListener(mMainActivityOnClickListener);
        mmView.findViewById(R.id.liulang).setOnClickListener(mMainActivityOnClickListener);
        mmView.findViewById(R.id.xinshou).setOnClickListener(mMainActivityOnClickListener);
        mmView.findViewById(R.id.yaoqing).setOnClickListener(mMainActivityOnClickListener);

        init_Refresh();
        // The updater's settings are set before check_is_update_app, which may call
        // SoftCretinAutoUpdateUtils.getInstance.
        SoftCretinAutoUpdateUtils.setIniCtrlData(context);

          check_is_update_app();





    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty default means a missing key is treated the same as an empty token.
        String local_token = SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "");
        // This check runs on every resume, so clearing the token elsewhere closes the host screen
        // the next time this tab returns.
        if (local_token.isEmpty()){
            ((Activity)context).finish();


        }
    }

    /**
     * Asks the server for its app version and compares it with the installed version code; only a
     * strictly higher server code starts the install flow.
     */
    public void check_is_update_app(){

        OnSuccessAndFaultListener onSuccessAndFaultListener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The reply can arrive after the fragment has been detached, and in that case it
                // is ignored.
                if (!isAdded()) return; // the tab has left its screen
                app_version_bean version_bean= new Gson().fromJson(result,app_version_bean.class);
                int  app_version_code=myfunction.packageCode(context);
                // For example, a server code of 12 with 11 installed starts handle_quanxian, while
                // 11 or lower does nothing.
                if (version_bean.getServer_app_version_code()>app_version_code){
                    handle_quanxian();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg="+errorMsg);
            }
        };
        Map<String, Object> params =new HashMap<>();
        params.put("cid", "1");
        Observable observable = HttpMethods.getInstance().getHttpService().
                get_app_version(params);
        HttpMethods.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));


    }



    /**
     * Starts the updater directly unless the device is on API 26 or up and lacks
     * unknown-app-install permission. In that case it opens that app's settings page instead, and
     * the updater runs from onActivityResult.
     */
    void handle_quanxian(){
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if (b) {
                //有安装未知来源apk权限
                SoftCretinAutoUpdateUtils.getInstance(context, true).check();
            } else {
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                // Started from the fragment rather than the activity so that the result comes back
                // to this fragment's onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);

            }
        }else{
            SoftCretinAutoUpdateUtils.getInstance(context, true).check();
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The update check runs again whatever resultCode the settings screen returns.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP) {
            SoftCretinAutoUpdateUtils.getInstance(context, true).check();

        }

    }


    private void init_Refresh() {
        // The spinner cycles through four colours while a refresh runs.
        swiperefresh = mmView.findViewById(R.id.swipe_container);
        //下拉刷新数据的时候，上面的圆形进度条颜色渐变
        swiperefresh.setColorSchemeColors(Color.RED, getResources().getColor(R.color.colorPrimaryDark), Color.GREEN, Color.BLUE);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                Log.e("----0-------", "11111");
                // The spinner is hidden after a fixed 1500 ms whether or not the request has
                // answered by then.
                get_index_home_data();
                // 设置加载时间的时间
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        swiperefresh.setRefreshing(false);
                    }
                }, 1500);

            }
        });
    }


    public void get_index_home_data() {
        OnSuccessAndFaultListener onSuccessAndFaultListener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                print.string(result);
                if (!isAdded()) return; // the tab has left its screen
                // Stored in a field so the click handlers can read the document ids of the share,
                // about and people items.
                all_data_bean = new Gson().fromJson(result, home_data_bean.class);

                // Each picture URL is BASE_URL_IMG followed by the item's doc_img path.
                Glide.with(context)
                        .load(HttpMethods.BASE_URL_IMG+all_data_bean.getShare().getDoc_img())
                        .into((ImageView) mmView.findViewById(R.id.yaoqing));
                Glide.with(context)
                        .load(HttpMethods.BASE_URL_IMG+all_data_bean.getAbout().getDoc_img())
                        .into((ImageView) mmView.findViewById(R.id.liulang));
                Glide.with(context)
                        .load(HttpMethods.BASE_URL_IMG+all_data_bean.getPeople().getDoc_img())
                        .into((ImageView) mmView.findViewById(R.id.xinshou));

                // The QQ value from the response is saved to shared preferences under the qqqq
                // key.
                SharePreferencesUtils.setString(mmApplication.mmApp,CookiesSaveInterceptor.qqqq,all_data_bean.getQq());
                handle_flash_pic(all_data_bean.getBanner());

                // A new adapter is built on each load and replaces the previous one.
                homeNewsAdapter newsAdapter = new homeNewsAdapter(all_data_bean.getNews(), context);
                ListView news_listview = mmView.findViewById(R.id.mmlissstvioew);
                news_listview.setAdapter(newsAdapter);
                news_listview.setFocusable(false);

                ((TextView)mmView.findViewById(R.id.one_gongao)).setText(all_data_bean.getNotice().get(0).getTitle());

                ((TextView)mmView.findViewById(R.id.renshu)).setText(all_data_bean.getAi_server()+"人");
                ((TextView)mmView.findViewById(R.id.jiaoyi)).setText(all_data_bean.getAi_totle()+"元");
                ((TextView)mmView.findViewById(R.id.zhuanqu)).setText(all_data_bean.getAi_money()+"元");

        }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg="+errorMsg);
            }
        };
        Map<String, Object> params =new HashMap<>();
        params.put("cid", "1");
        Observable observable = HttpMethods.getInstance().getHttpService().
                get_index_home_data(params);
        HttpMethods.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }


    /**
     * Last parsed home response, null until the first load succeeds.
     */
    home_data_bean all_data_bean;
    /**
     * Banner items in display order; OnBannerClick indexes into this list.
     */
    List<home_data_bean.BannerBean> mmm_banner_data;
    /**
     * Builds parallel lists of image URLs and titles in the same order as the items, starts the
     * banner, then sizes it to the full screen width.
     */
    void handle_flash_pic(List<home_data_bean.BannerBean> mmm_banner_data_temp) {
        mmm_banner_data = mmm_banner_data_temp;
        List<String> list_path = new ArrayList<>();
        List<String> list_title = new ArrayList<>();
        for (home_data_bean.BannerBean x : mmm_banner_data) {
            //这里多个地方有用到
            list_path.add( HttpMethods.BASE_URL_IMG+ x.getDoc_img());
            // Each banner title is the item's document id as text.
            list_title.add(x.getDoc_id() + "");
        }
        Banner banner = mmView.findViewById(R.id.mm_cc_banner);

        // Slides change every 5000 ms, and this fragment receives banner taps through
        // OnBannerClick.
        banner.setImages(list_path).setBannerTitles(list_title)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(6)
                .setBannerStyle(1)
                .setDelayTime(5000).setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();
        //这里要动态的设置height 宽度的关系
        Resources resources = this.getResources(); //这个字段对应用程序类框架中的各和对象。
        DisplayMetrics dm = resources.getDisplayMetrics();  //这个类描述一般的与显示量有关的信息
        int screenWidth = dm.widthPixels; //显示屏幕的宽度 在不同设备上以像素为单位的实际宽度
        // Banner height is 40% of screen width, so a width of 1080 px gives 432 px.
        double banner_height = screenWidth * 0.4;
        // The "0" pattern rounds to a whole number, so 1081 px gives 432.4, then "432", then 432.
        DecimalFormat df = new DecimalFormat("0");
        String format = df.format(banner_height);
        int final_height = Integer.parseInt(format);

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The width is also set explicitly so that the 40% ratio holds against the actual screen
        // width.
        layoutParams.width = screenWidth;
        layoutParams.height = final_height;
        banner.setLayoutParams(layoutParams);
    }

    @Override
    public void OnBannerClick(int i) {
        // i matches a position in mmm_banner_data because the image list was built from it in the
        // same order.
        Intent intent = new Intent(context, single_details.class);
        intent.putExtra("news_id", ""+mmm_banner_data.get(i).getDoc_id());
        context.startActivity(intent);
    }

    /**
     * 自定义点击事件
     */
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent;
            // The three picture links open the detail screen for their document, while the news
            // and notice links open the list screen with category 1 or 2.
            switch (v.getId()) {
                case R.id.yaoqing:  //邀请
                    // The picture links do nothing before the first successful load, since the
                    // document ids come from all_data_bean.
                    if (all_data_bean==null){
                        return;
                    }
                    intent = new Intent(context, single_details.class);
                    intent.putExtra("news_id", ""+all_data_bean.getShare().getDoc_id());
                    context.startActivity(intent);
                    break;
                case R.id.liulang:
                    if (all_data_bean==null){
                        return;
                    }
                    intent = new Intent(context, single_details.class);
                    intent.putExtra("news_id", ""+all_data_bean.getAbout().getDoc_id());
                    context.startActivity(intent);
                    break;
                case R.id.xinshou:
                    if (all_data_bean==null){
                        return;
                    }
                    intent = new Intent(context, single_details.class);
                    intent.putExtra("news_id", ""+all_data_bean.getPeople().getDoc_id());
                    context.startActivity(intent);
                    break;
                case R.id.go_news:
                    intent = new Intent(context, news_list.class);
                    intent.putExtra("cat_id", "1");
                    startActivity(intent);
                    break;
                case R.id.go_gonggao:
                    intent = new Intent(context, news_list.class);
                    intent.putExtra("cat_id", "2");
                    startActivity(intent);
                    break;


            }
        }
    }





}
