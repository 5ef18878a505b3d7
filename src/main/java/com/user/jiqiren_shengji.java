/*
 * Loads the upgrade data once in onCreate. It keeps the parsed reply in all_data_bean and its
 * level rows in level_list, and shows them through the inner level_Adapter. A row click clears
 * every row's check state and checks only the clicked row. shengji_submit finds the checked row
 * and opens a sheet with one button for each payment type the reply allows. Each payment button
 * calls shengji_do, which posts the level id and pay type, reports the server's message and
 * reloads the data after any parsed reply.
 */
package com.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.belranix.cc_robotcc.R;
import com.rendador.ai_shengji_bean;
import com.rendador.common_bean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

/**
 * Robot upgrade: the current level and the level rows; the checked row is bought with points or
 * balance, as the server's instegralPay and moneyPay allow.
 */
public class jiqiren_shengji extends myBaseActivity {
    private Context context;
    /**
     * Last parsed upgrade reply, null until the first request succeeds. shengji_submit reads its
     * pay flags only after a row is checked, and rows exist only once a reply has set this field.
     */
    private ai_shengji_bean all_data_bean;
    /**
     * The adapter's backing list. It is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private ArrayList<ai_shengji_bean.LevelBean> level_list = new ArrayList<ai_shengji_bean.LevelBean>();
    private level_Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiqiren_shengji);
        context = jiqiren_shengji.this;
        ((TextView) findViewById(R.id.common_title)).setText("机器人升级");

        ListView listView = findViewById(R.id.mm_common_listview);
        mAdapter = new level_Adapter();
        listView.setAdapter(mAdapter);
        // Only one row is checked at a time.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ai_shengji_bean.LevelBean item : level_list) {
                    item.setCheckbox_state(false);
                }
                // Example: clicking the third row leaves only level_list index 2 checked, and
                // notifyDataSetChanged then redraws every checkbox.
                level_list.get(position).setCheckbox_state(true);
                mAdapter.notifyDataSetChanged();
            }
        });
        // First load; the list stays empty until the reply arrives.
        get_mm_list_data();
    }

    /*获取升级信息*/
    public void get_mm_list_data() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                all_data_bean = new Gson().fromJson(result, ai_shengji_bean.class);
                // A reply without a data part means there is no current level, shown as 无.
                if (all_data_bean.getData() == null) {
                    myfunction.setView(context, R.id.now_level, "当前等级 无");
                } else {
                    myfunction.setView(context, R.id.now_level, "当前等级 " + all_data_bean.getData().getAi_level() + "级");
                }
                // Clearing first drops the old row objects and their check marks; the new rows
                // carry whatever state was parsed into them.
                level_list.clear();
                if (all_data_bean.getLevel() != null) {
                    level_list.addAll(all_data_bean.getLevel());
                }
                // Runs even when the reply has no level list, so the screen then shows an empty
                // list.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
            }
        });
        Map<String, Object> map = new HashMap<>();
        // Fixed parameters: pages is always 1 and cat_id always 2 for this query.
        map.put("pages", 1);
        map.put("cat_id", 2);

        Observable observable = HttpMethods.getInstance().getHttpService().get_ai_shengji(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    /*立即升级: 选择支付方式*/
    public void shengji_submit(View view) {
        // Scans every row. The click handler keeps at most one row checked, so the last match is
        // the only match.
        ai_shengji_bean.LevelBean checked = null;
        for (ai_shengji_bean.LevelBean item : level_list) {
            if (item.isCheckbox_state()) {
                checked = item;
            }
        }
        if (checked == null) {
            mmdialog.showError("请选择等级");
            return;
        }
        // Kept as a final local so the button listeners can use it after this method returns; the
        // server receives the row's id, not its list index.
        final int level = checked.getId();
        List<PromptButton> buttons = new ArrayList<PromptButton>();
        // Cancel is always the first button and carries no listener.
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#0076ff"));
        cancel.setDelyClick(true);
        buttons.add(cancel);
        // A pay flag counts as enabled only when it is exactly the string "1"; null or any other
        // value leaves that button out.
        if ("1".equals(all_data_bean.getInstegralPay())) {
            buttons.add(new PromptButton("积分", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    shengji_do(level, "instegral");
                }
            }));
        }
        if ("1".equals(all_data_bean.getMoneyPay())) {
            buttons.add(new PromptButton("余额", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    shengji_do(level, "money");
                }
            }));
        }
        // Only cancel is in the list, so neither payment type is allowed. Example: instegralPay
        // "0" and moneyPay null give a size of 1 and no sheet.
        if (buttons.size() == 1) {
            mmdialog.showError("暂不支持升级");
            return;
        }
        mmdialog.showAlertSheet("升级到" + checked.getName(), true, buttons.toArray(new PromptButton[0]));
    }

    /**
     * Posts the chosen level id with pay_type "instegral" or "money", as picked in the sheet, and
     * shows the server's message.
     */
    public void shengji_do(int level, String pay_type) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Only state and msg are read, so the common_bean shape is enough for this reply.
                common_bean _info = new Gson().fromJson(result, common_bean.class);
                // State 0 is success; any other value shows the message as an error.
                if (_info.getState() == 0) {
                    mmdialog.showSuccess(_info.getMsg());
                } else {
                    mmdialog.showError(_info.getMsg());
                }
                // Reloading after either outcome refreshes the current level and replaces every
                // row object.
                get_mm_list_data();
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed request is only logged: no dialog appears and no reload happens.
                print.string("errorMsg=" + errorMsg);
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("pay_type", pay_type);

        Observable observable = HttpMethods.getInstance().getHttpService().aiaiai_shengji(map);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }

    /**
     * A non-static inner class, so it reads the activity's level_list and context directly.
     */
    class level_Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return level_list.size();
        }

        @Override
        public Object getItem(int position) {
            return level_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view is inflated only when no recycled view is offered; a reused view has
            // every field set again below, so no old check state remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.jiqiren_shengji_item, parent, false);
            }
            ai_shengji_bean.LevelBean item = level_list.get(position);
            ((CheckBox) convertView.findViewById(R.id.level_checkbox)).setChecked(item.isCheckbox_state());
            ((TextView) convertView.findViewById(R.id.level_name)).setText(item.getName());
            ((TextView) convertView.findViewById(R.id.level_desc)).setText("每日 " + item.getDesc() + " 积分");
            ((TextView) convertView.findViewById(R.id.level_value)).setText("价格 " + item.getValue());
            return convertView;
        }
    }
}
