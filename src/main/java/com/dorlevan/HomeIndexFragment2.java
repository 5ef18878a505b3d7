/*
 * Fragment that shows the user's robot panel and turns taps into server calls. The list and the
 * renewal payment options load once when the activity is created, and the robot details and point
 * total reload on every resume. Success handlers write shared fields that later actions read:
 * ai_details_bean feeds point claiming, deletion, renewal and the state screen; all_data_bean
 * feeds the about link; jifen_pay and money_pay decide the renewal sheet. Each request goes
 * through HttpMethods.toSubscribe, faults are only logged, and actions that succeed call
 * ai_details so the panel reflects the new server state.
 */
package com.dorlevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.mm_only_ai_fuli_Adapter;
import com.base.mmApplication;
import com.belranix.cc_robotcc.R;
import com.rendador.ai_details_bean;
import com.rendador.ai_fuli_bean;
import com.rendador.ai_shengji_bean;
import com.rendador.bus_bean;
import com.rendador.common_bean;
import com.rendador.lingqu_ai_bean;
import com.rendador.lingqujifen_bean;
import com.google.gson.Gson;
import com.itheima.view.BridgeWebView;
import com.user.ai_jiqiren_state;
import com.user.jiqiren_shengji;
import com.user.shouru_mingxi;
import com.user.single_details;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import zalreno.CookiesSaveInterceptor;
import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;
import zalreno.SharePreferencesUtils;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

/**
 * Layout, click wiring and network callbacks all run against mmView, so every method that touches
 * views assumes onCreateView has already inflated it.
 */
public class HomeIndexFragment2 extends BaseFragment {
	private View mmView;
	/**
	 * Built on each successful non-closed list load and given the shared mm_data_Array.
	 */
	mm_only_ai_fuli_Adapter mmListviewAdapter;
	private Context context;
	/**
	 * Stays null until ai_details succeeds; every robot action first checks it and its getData()
	 * and shows an error instead of sending a request.
	 */
	ai_details_bean ai_details_bean;
	ai_fuli_bean all_data_bean;
	/**
	 * Both start at "2" and become "1" only after get_sclist_data succeeds with that value, so a
	 * renewal tap before then shows no sheet at all.
	 */
	private String  jifen_pay="2" ,money_pay="2";
	/**
	 * Items are only ever appended, never cleared, so a second non-closed list load would show the
	 * rows twice.
	 */
	ArrayList<ai_fuli_bean.TextListBean> mm_data_Array = new ArrayList<ai_fuli_bean.TextListBean>();

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mmView = inflater.inflate(R.layout.mm_home_fragment_2, null);
		return mmView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The hosting activity is kept here and reused as the context for intents and dialogs, and
		// onResume casts it to Activity to finish it.
		context = getActivity();
		setStatusBar_view(context, mmView);
		mmView.findViewById(R.id.click_qq).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
//				进入客服聊天页面
				myfunction.send_qq_message(context);
			}
		});

		// Tapping the point total does exactly what the jiqiren_state button does: error if there
		// is no robot, otherwise post event 110 and open the state screen with the bean.
		mmView.findViewById(R.id.total_jifen).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ai_details_bean == null || ai_details_bean.getData() == null) {
					mmdialog.showError("没有机器人");
				} else {
					// The event is posted before the activity starts; the same pair of steps
					// appears in the state button case and in lingqu_jiqiren.
					EventBus.getDefault().post(new bus_bean(110, "重新数据111"));
					Intent intent = new Intent(context, ai_jiqiren_state.class);
					intent.putExtra("data_bean", ai_details_bean);
					startActivity(intent);
				}
			}
		});
		mmView.findViewById(R.id.mm_common_listview).setFocusable(false);
		// One shared listener serves all nine buttons and tells them apart by view id in its
		// switch.
		MainActivityOnClickListener mmonclick = new MainActivityOnClickListener();
		mmView.findViewById(R.id.shengji).setOnClickListener(mmonclick);
		mmView.findViewById(R.id.shouru_mingxi).setOnClickListener(mmonclick);
		mmView.findViewById(R.id.jiqiren_state).setOnClickListener(mmonclick);
		mmView.findViewById(R.id.ai_about).setOnClickListener(mmonclick);
		mmView.findViewById(R.id.lingqu_jifen).setOnClickListener(mmonclick);
		mmView.findViewById(R.id.del_ai).setOnClickListener(mmonclick);
		mmView.findViewById(R.id.xufei).setOnClickListener(mmonclick);
		mmView.findViewById(R.id.lingqu_ai).setOnClickListener(mmonclick);
		mmView.findViewById(R.id.lingqu_ai2).setOnClickListener(mmonclick);
//		数据列表
		get_mm_list_data();
//		获取续费类型
		get_sclist_data();
	}

	/**
	 * Dispatches by view id; ids not listed fall through the switch and do nothing.
	 */
	class MainActivityOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.shengji:
					startActivity(new Intent(context, jiqiren_shengji.class));
					break;
				case R.id.shouru_mingxi:
					startActivity(new Intent(context, shouru_mingxi.class));
					break;
				case R.id.jiqiren_state:
//                    检测机器人状态
//                    进入下个页面
					if (ai_details_bean == null || ai_details_bean.getData() == null) {
						mmdialog.showError("没有机器人");
					} else {
						EventBus.getDefault().post(new bus_bean(110, "重新数据111"));
						Intent intent = new Intent(context, ai_jiqiren_state.class);
						intent.putExtra("data_bean", ai_details_bean);
						startActivity(intent);
					}
					break;
				case R.id.ai_about:
					// Returns quietly while the list data has not arrived, because the about id
					// comes from that response.
					if (all_data_bean == null) {
						return;
					}
					Intent intent = new Intent(context, single_details.class);
					// The about id is turned into a string by concatenation, so the receiving
					// screen gets it under "news_id" as text even if the bean holds a number.
					intent.putExtra("news_id", "" + all_data_bean.getAbout_id());
					context.startActivity(intent);
					break;
				case R.id.lingqu_jifen:
//                    领取积分
					get_lingqu_jifen();
					break;
				// Deletion needs a confirmation: only the confirm button calls del_jiqiren, and
				// the cancel button has no listener.
				case R.id.del_ai: {
					PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
						@Override
						public void onClick(PromptButton button) {
							del_jiqiren();
						}
					});
					confirm.setDelyClick(true);
					mmdialog.showWarnAlert("你确定要操作吗?", new PromptButton("取消", null), confirm);
					break;
				}
				case R.id.xufei: {
					start_xufei();
					break;

				}
				// This button is disabled for 2000 ms and re-enabled by a Handler on the main
				// thread, so rapid repeat taps cannot send several claim requests; the lingqu_ai2
				// button below has no such guard.
				case R.id.lingqu_ai:
//                    领取机器人
					mmView.findViewById(R.id.lingqu_ai).setClickable(false);
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mmView.findViewById(R.id.lingqu_ai).setClickable(true);

						}
					}, 2000);
					lingqu_jiqiren();
					break;
				case R.id.lingqu_ai2:
//                    领取机器人
					lingqu_jiqiren();
					break;
			}
		}
	}


	/**
	 * Picks the sheet from the two flags. If both are "1" it offers points and balance; if only
	 * one is "1" it offers that method alone; if neither is, it shows nothing. The chosen button
	 * passes "instegral" or "money" to xufei_jiqiren as the pay type.
	 */
	public void start_xufei() {
		if (jifen_pay.equals("1") && money_pay.equals("1")) {
//                    积分赠费或余额续费
			PromptButton cancel = new PromptButton("取消", null);
			// Each cancel button gets the same blue text.
			cancel.setTextColor(Color.parseColor("#0076ff"));
			cancel.setDelyClick(true);
			mmdialog.showAlertSheet("", true, cancel,
					new PromptButton("积分 ", new PromptButtonListener() {
						@Override
						public void onClick(PromptButton button) {
							xufei_jiqiren("instegral");
						}
					}),
					new PromptButton("余额", new PromptButtonListener() {
						@Override
						public void onClick(PromptButton button) {
							xufei_jiqiren("money");
						}
					}));

		} else if (jifen_pay.equals("1")) {
//                    只积分续费
			PromptButton cancel = new PromptButton("取消", null);
			cancel.setTextColor(Color.parseColor("#0076ff"));
			cancel.setDelyClick(true);
			mmdialog.showAlertSheet("积分续费", true, cancel,
					new PromptButton("积分 ", new PromptButtonListener() {
						@Override
						public void onClick(PromptButton button) {
							xufei_jiqiren("instegral");
						}
					}));
		} else if (money_pay.equals("1")) {
//                    只余额续费
			PromptButton cancel = new PromptButton("取消", null);
			cancel.setTextColor(Color.parseColor("#0076ff"));
			cancel.setDelyClick(true);
			mmdialog.showAlertSheet("余额续费", true, cancel,
					new PromptButton("余额", new PromptButtonListener() {
						@Override
						public void onClick(PromptButton button) {
							xufei_jiqiren("money");
						}
					}));
		}
	}

	/**
	 * Requests the upgrade configuration with pages 1 and cat_id 2 and keeps only its two payment
	 * flags. The local all_data_bean shadows the field, so the list data is left alone.
	 */
	public void get_sclist_data() {
		OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
			@Override
			public void onSuccess(String result) {
				/**
				 * 输出我想要列表所有数据并解析
				 */
				ai_shengji_bean all_data_bean = new Gson().fromJson(result, ai_shengji_bean.class);
				jifen_pay=all_data_bean.getInstegralPay();
				money_pay=all_data_bean.getMoneyPay();

			}

			@Override
			public void onFault(String errorMsg) {
				print.string("errorMsg=" + errorMsg);
			}
		});
		Map<String, Object> map = new HashMap<>();
		map.put("pages", 1);
		map.put("cat_id", 2);

		Observable observable = HttpMethods.getInstance().getHttpService().get_ai_shengji(map);
		HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
	}



	/**
	 * Loads the list response into the all_data_bean field. If is_open is "1" it shows
	 * close_content in the web view in place of the list. Otherwise it appends the rows, sets the
	 * point total and attaches a new adapter.
	 */
	public void get_mm_list_data() {
		OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
			@Override
			public void onSuccess(String result) {
				/**
				 * 输出我想要列表所有数据并解析
				 */
				all_data_bean = new Gson().fromJson(result, ai_fuli_bean.class);
				if (all_data_bean.getIs_open().equals("1")) {
					BridgeWebView webview = mmView.findViewById(R.id.mm_webview);

					// The web view is loaded with a blank document before the real content is
					// loaded.
					webview.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
					webview.setVisibility(View.VISIBLE);
					String closeContent = all_data_bean.getClose_content();
					// Uses HttpMethods.BASE_URL as the base URL so that relative image and link
					// paths in the HTML resolve against the API host.
					String baseURL = HttpMethods.BASE_URL;
					// The inline style caps images at the view width and keeps their aspect ratio.
					String head = "<style>img{max-width:100%; height:auto;}</style>";
					webview.loadDataWithBaseURL(baseURL, head + closeContent, "text/html", "utf-8",
							null);
					webview.setWebViewClient(new WebViewClient());
					webview.setWebChromeClient(new WebChromeClient());
				} else {

					mm_data_Array.addAll(all_data_bean.getText_list());
					((TextView) mmView.findViewById(R.id.total_jifen)).setText("" + all_data_bean.getTotle_instegral());
					mmListviewAdapter = new mm_only_ai_fuli_Adapter(mm_data_Array, context);
					((ListView) mmView.findViewById(R.id.mm_common_listview)).setAdapter(mmListviewAdapter);
				}
			}

			@Override
			public void onFault(String errorMsg) {
				print.string("errorMsg=" + errorMsg);
			}
		});
		Map<String, Object> map = new HashMap<>();
		map.put("pages", 1);
		map.put("cat_id", 2);

		Observable observable = HttpMethods.getInstance().getHttpService().get_ai_fuli(map);
		HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
	}

	/**
	 * Calls the same endpoint with the same parameters as get_mm_list_data but only refreshes the
	 * point total text. Its local bean shadows the field, so all_data_bean and the list stay as
	 * they were.
	 */
	public void after_lingqu_jifen() {
		OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
			@Override
			public void onSuccess(String result) {
				/**
				 * 输出我想要列表所有数据并解析
				 */
				ai_fuli_bean all_data_bean = new Gson().fromJson(result, ai_fuli_bean.class);
				((TextView) mmView.findViewById(R.id.total_jifen)).setText("" + all_data_bean.getTotle_instegral());

			}

			@Override
			public void onFault(String errorMsg) {
				print.string("errorMsg=" + errorMsg);
			}
		});
		Map<String, Object> map = new HashMap<>();
		map.put("pages", 1);
		map.put("cat_id", 2);

		Observable observable = HttpMethods.getInstance().getHttpService().get_ai_fuli(map);
		HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
	}

	/**
	 * Claims points for the current robot by its ai_id. The server message is shown as a success
	 * even when state is not 0, and only state 0 triggers the refresh of the total and the robot
	 * details.
	 */
	public void get_lingqu_jifen() {
		if (ai_details_bean == null || ai_details_bean.getData() == null) {
			mmdialog.showError("没有机器人");
			return;
		}
		OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
			@Override
			public void onSuccess(String result) {
				/**
				 * 输出我想要列表所有数据并解析
				 */
				lingqujifen_bean lingqujifen_bean = new Gson().fromJson(result, lingqujifen_bean.class);
				mmdialog.showSuccess(lingqujifen_bean.getMsg());
//                    成功领取之后
				if (lingqujifen_bean.getState() == 0) {
					// The total is refreshed before the details; the two requests run
					// independently, so their replies may arrive in either order.
					after_lingqu_jifen();
					ai_details();
				}
			}

			@Override
			public void onFault(String errorMsg) {
				print.string("errorMsg=" + errorMsg);
			}
		});
		Map<String, Object> map = new HashMap<>();
		map.put("pages", 1);
		map.put("id", ai_details_bean.getData().getAi_id());

		Observable observable = HttpMethods.getInstance().getHttpService().lingqujifen(map);
		HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
	}

	/**
	 * Always requests details with the fixed id 2 and replaces the ai_details_bean field with the
	 * reply. Each group of text updates has its own try block, so a null getData() or a failed
	 * setView skips that group but lets the later ones and the panel switch still run.
	 */
	public void ai_details() {
		OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
			@Override
			public void onSuccess(String result) {
				/**
				 * 输出我想要列表所有数据并解析
				 */
				ai_details_bean = new Gson().fromJson(result, ai_details_bean.class);
				print.object(ai_details_bean);
//                将到期时间
				try {
					myfunction.setView(context, R.id.ai_end_time_str, "到期时间 " + ai_details_bean.getData().getAi_end_time_str());
				} catch (Exception e) {
				}
				try {
					myfunction.setView(context, R.id.ai_level, ai_details_bean.getData().getAi_level() + "级");
				} catch (Exception e) {
				}
				try {
					myfunction.setView(context, R.id.jinri, ai_details_bean.getData().getToday_money() + "");
					myfunction.setView(context, R.id.zuori, ai_details_bean.getData().getYesterday_money() + "");
				} catch (Exception e) {
					// Only this third group logs a marker when it fails; the first two drop the
					// exception silently.
					print.string("------------");
				}
				// Status 0 shows the bought panel, 1 the not-bought one and 2 the expired one, each
				// hiding the others.
				if (ai_details_bean.getAi_status() == 0) {
//                已购买
					mmView.findViewById(R.id.yi_gou_mai).setVisibility(View.VISIBLE);
					mmView.findViewById(R.id.wei_gou_mai).setVisibility(View.GONE);
					mmView.findViewById(R.id.yi_guo_qi).setVisibility(View.GONE);
				} else if (ai_details_bean.getAi_status() == 1) {
//                未购买
					mmView.findViewById(R.id.wei_gou_mai).setVisibility(View.VISIBLE);
					mmView.findViewById(R.id.yi_gou_mai).setVisibility(View.GONE);
					mmView.findViewById(R.id.yi_guo_qi).setVisibility(View.GONE);
				} else if (ai_details_bean.getAi_status() == 2) {
//                    已过期
					mmView.findViewById(R.id.yi_gou_mai).setVisibility(View.GONE);
					mmView.findViewById(R.id.wei_gou_mai).setVisibility(View.GONE);
					mmView.findViewById(R.id.yi_guo_qi).setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFault(String errorMsg) {
				print.string("errorMsg=" + errorMsg);
			}
		});
		Map<String, Object> map = new HashMap<>();
		map.put("pages", 1);
		map.put("id", 2);

		Observable observable = HttpMethods.getInstance().getHttpService().aidetails(map);
		HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
	}

	@Override
	public void onResume() {
		// onResume also runs right after onActivityCreated, so the first details and total
		// requests come from here and not from the initial setup.
		super.onResume();

		String local_token = SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, "");
		// An empty stored token means there is no login, so the host activity is finished and no
		// request is sent.
		if (local_token.isEmpty()) {
			((Activity) context).finish();
		} else {
			ai_details();
			after_lingqu_jifen();
		}
	}

	/**
	 * Asks the server for a robot. State 0 shows the message and refreshes the details. Any other
	 * state waits 400 ms and then opens the state screen, or shows the no-robot error, using
	 * whatever ai_details_bean holds at that moment.
	 */
	public void lingqu_jiqiren() {
		OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
			@Override
			public void onSuccess(String result) {
				lingqu_ai_bean lingqu_ai_bean = new Gson().fromJson(result, lingqu_ai_bean.class);
				if (lingqu_ai_bean.getState() == 0) {
//                    领取成功机器人
					mmdialog.showSuccess(lingqu_ai_bean.getMsg());
					ai_details();
				} else {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (ai_details_bean == null || ai_details_bean.getData() == null) {
								mmdialog.showError("没有机器人");
							} else {
								EventBus.getDefault().post(new bus_bean(110, "重新数据111"));
								Intent intent = new Intent(context, ai_jiqiren_state.class);
								intent.putExtra("data_bean", ai_details_bean);
								startActivity(intent);
							}
						}
					}, 400);
				}
			}

			@Override
			public void onFault(String errorMsg) {
				print.string("errorMsg=" + errorMsg);
			}
		});
		Map<String, Object> map = new HashMap<>();
		map.put("pages", 1);

		Observable observable = HttpMethods.getInstance().getHttpService().lingqu_ai(map);
		HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
	}

	/**
	 * Deletes the current robot by ai_id and refreshes the details after any parsed reply,
	 * whatever state the reply carries.
	 */
	public void del_jiqiren() {
		if (ai_details_bean == null || ai_details_bean.getData() == null) {
			mmdialog.showError("没有机器人");
			return;
		}
		OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
			@Override
			public void onSuccess(String result) {
				lingqu_ai_bean lingqu_ai_bean = new Gson().fromJson(result, lingqu_ai_bean.class);
				mmdialog.showSuccess(lingqu_ai_bean.getMsg());
				ai_details();
			}

			@Override
			public void onFault(String errorMsg) {
				print.string("errorMsg=" + errorMsg);
			}
		});
		Map<String, Object> map = new HashMap<>();
		map.put("pages", 1);
		map.put("id", ai_details_bean.getData().getAi_id());

		Observable observable = HttpMethods.getInstance().getHttpService().del_ai(map);
		HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
	}

	/**
	 * type is the pay method chosen in start_xufei and is sent as pay_type together with the
	 * robot's ai_id.
	 */
	public void xufei_jiqiren(String type) {
		if (ai_details_bean == null || ai_details_bean.getData() == null) {
			mmdialog.showError("没有机器人");
			return;
		}
		OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
			@Override
			public void onSuccess(String result) {
				common_bean all_data_bean =
						new Gson().fromJson(result, common_bean.class);
				// The details refresh starts first. The server message is shown 300 ms later while
				// that refresh may still be in flight, and it is shown as a success whatever the
				// reply holds.
				ai_details();
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mmdialog.showSuccess(all_data_bean.getMsg());
					}
				}, 300);
			}

			@Override
			public void onFault(String errorMsg) {
				print.string("errorMsg=" + errorMsg);
			}
		});
		Map<String, Object> map = new HashMap<>();
		map.put("pay_type", type);

		map.put("ai_id", ai_details_bean.getData().getAi_id());

		Observable observable = HttpMethods.getInstance().getHttpService().xufei_ai(map);
		HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
	}
}
