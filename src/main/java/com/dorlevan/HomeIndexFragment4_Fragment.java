/*
 * Each page reads its tablayout_bean from the "data_bean" argument and sets is_buy from its state.
 * is_buy then decides three things: the submit label, the business_type sent when listing (2 on
 * the buy page, 1 on the sell page), and whether submit calls cc_jifen_buy or cc_jifen_sale.
 * Placing and cancelling share one callback that shows the server's message and reloads the list.
 * A cancel request is sent only after the user confirms a warning dialog opened from the adapter's
 * listener.
 */
package com.dorlevan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.adapter.mmWeituoListAdapter;
import com.belranix.cc_robotcc.R;
import com.rendador.common_bean;
import com.rendador.jifen_weiduo_bean;
import com.rendador.tablayout_bean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myTools.print;

/**
 * One page of the points-exchange tab. State "cc0" is the buy page, which lists the open sell
 * orders and places buy orders; "cc1" is the sell page, the other way round.
 */
public class HomeIndexFragment4_Fragment extends BaseFragment {
    private Context context;
    private View mmView;
    private mmWeituoListAdapter mAdapter;
    /**
     * Set once in onActivityCreated, and false for any state other than "cc0".
     */
    private boolean is_buy;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout_ attributes are not applied.
        mmView = inflater.inflate(R.layout.mm_home_fragment_4_fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The fragment must have been created with a tablayout_bean under "data_bean", because
        // neither the arguments nor the state are null-checked.
        tablayout_bean data_bean = (tablayout_bean) getArguments().getSerializable("data_bean");
        is_buy = data_bean.getState().equals("cc0");
        ((TextView) mmView.findViewById(R.id.submit)).setText(is_buy ? "买入" : "卖出");
        mmView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weituo_submit();
            }
        });

        RecyclerView mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A non-null mAdapter also tells setUserVisibleHint that the views are ready.
        mAdapter = new mmWeituoListAdapter(context);
        mAdapter.listener = new mmWeituoListAdapter.chexiao_listener() {
            @Override
            public void chexiao(final jifen_weiduo_bean.DataBean item) {
                PromptButton ok = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        chexiao_weituo(item.getBusiness_id());
                    }
                });
                ok.setDelyClick(true);
                // The cancel request goes out only from the OK button. The other button has no
                // listener.
                mmdialog.showWarnAlert("你确定要撤销吗?", new PromptButton("取消", null), ok);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // A page built off screen loads when it is first shown (setUserVisibleHint), not twice.
        if (getUserVisibleHint()) {
            get_mm_list_data();
        }
    }

    /*每次切换到本页时重新加载列表*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists. The mAdapter check skips loading until
        // onActivityCreated has built the list.
        if (isVisibleToUser && mAdapter != null) {
            get_mm_list_data();
        }
    }

    /*委托列表：买入页列出卖单，卖出页列出买单*/
    public void get_mm_list_data() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                jifen_weiduo_bean _info = new Gson().fromJson(result, jifen_weiduo_bean.class);
                // A missing data array becomes an empty list, so the size check and setListAll
                // both receive a list.
                if (_info.getData() == null) {
                    _info.setData(new ArrayList<jifen_weiduo_bean.DataBean>());
                }
                // The no_data view is visible exactly when the list is empty.
                mmView.findViewById(R.id.no_data).setVisibility(_info.getData().size() == 0 ? View.VISIBLE : View.GONE);
                mAdapter.setListAll(_info.getData());
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
            }
        });
        Map<String, Object> map = new HashMap<>();
        // business_type 2 is the sell side and 1 the buy side, the same codes the exchange record
        // adapter shows.
        map.put("business_type", is_buy ? 2 : 1);
        // Only page 1 is requested.
        map.put("pages", 1);
        Observable observable = HttpMethods.getInstance().getHttpService().get_jifen_weituo_list(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    /*下单和撤销的回调：显示服务器的提示并刷新列表*/
    private final OnSuccessAndFaultListener msg_then_reload = new OnSuccessAndFaultListener() {
        @Override
        public void onSuccess(String result) {
            common_bean _info = new Gson().fromJson(result, common_bean.class);
            if (_info.getState() == 0) {
                mmdialog.showSuccess(_info.getMsg());
            } else {
                mmdialog.showError(_info.getMsg());
            }
            // The list reloads after either outcome, but not when the request reaches onFault.
            get_mm_list_data();
        }

        @Override
        public void onFault(String errorMsg) {
            print.string("errorMsg=" + errorMsg);
        }
    };

    /*下单*/
    public void weituo_submit() {
        Map<String, Object> map = new HashMap<>();
        // Price and amount are sent as the raw field text.
        map.put("price", ((EditText) mmView.findViewById(R.id.price)).getText().toString());
        map.put("amount", ((EditText) mmView.findViewById(R.id.amount)).getText().toString());
        // The page picks the endpoint: the buy page places buy orders, the sell page sell orders.
        Observable observable = is_buy ? HttpMethods.getInstance().getHttpService().cc_jifen_buy(map)
                : HttpMethods.getInstance().getHttpService().cc_jifen_sale(map);
        HttpMethods.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(msg_then_reload));
    }

    /*撤销自己的委托*/
    public void chexiao_weituo(int business_id) {
        Map<String, Object> map = new HashMap<>();
        // The order is identified by the business_id of the tapped row's item.
        map.put("id", business_id);
        Observable observable = HttpMethods.getInstance().getHttpService().chexiao_caozuo(map);
        HttpMethods.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(msg_then_reload));
    }
}
