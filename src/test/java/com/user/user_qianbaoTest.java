/*
 * Exercises user_qianbao and the screens it starts (tixian, qianbao_mingxi, chongzhi) against the
 * test server. Balances are read straight from the user_home API, so the screen's figures can be
 * compared with the server's own string. Screens the app starts are followed with openNext, and
 * each result is awaited with idleUntil on dialog text or view state.
 */
package com.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belranix.cc_robotcc.R;

import org.junit.Test;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, withdraw, recharge and wallet detail. */
public class user_qianbaoTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns user_money exactly as the server formats it, which the yueee text and the later
     * arithmetic are compared against.
     */
    private static String balance(String token) throws Exception {
        return api("/api/User/user_home", token).getAsJsonObject("data").get("user_money").getAsString();
    }

    @Test
    public void walletWithdrawsAndListsTheWithdrawal() throws Exception {
        String token = loginAs("13800000000", "123456");   // the demo account has a balance and an alipay account
        String before = balance(token);
        user_qianbao wallet = open(user_qianbao.class, null);
        idleUntil(() -> text(wallet, R.id.yueee).equals(before));

        wallet.tixian(null);
        tixian t = (tixian) openNext();
        idleUntil(() -> text(t, R.id.zhifubao_hao).equals("13800000000"));
        assertEquals("可用余额 " + before + "元", text(t, R.id.zuigao));
        ((TextView) t.findViewById(R.id.money)).setText("99999999");
        // The first submit asks for far more than any balance and must be refused before the 1.5
        // attempt is made.
        t.liji_tixiann(null);
        idleUntil(() -> "余额不足".equals(latestDialogText()));
        ((TextView) t.findViewById(R.id.money)).setText("1.5");
        t.liji_tixiann(null);
        idleUntil(() -> "提交成功".equals(latestDialogText()));
        // Two decimals as the server keeps them: a balance of 10.00 must read 8.50 after this 1.5
        // withdrawal.
        assertEquals(String.format("%.2f", Double.parseDouble(before) - 1.5), balance(token));

        wallet.mingxi(null);
        qianbao_mingxi detail = (qianbao_mingxi) openNext();
        RecyclerView list = detail.findViewById(R.id.mm_recyclerview);
        idleUntil(() -> list.getChildCount() > 0);
        // The newest entry is expected in the first row, with the amount shown negative and to two
        // decimals.
        assertEquals("提现", ((TextView) list.getChildAt(0).findViewById(R.id.item_text)).getText().toString());
        assertEquals("-1.50", ((TextView) list.getChildAt(0).findViewById(R.id.item_num)).getText().toString());
    }

    @Test
    public void aFailedWithdrawalShowsAnError() throws Exception {
        loginAs("13800000000", "123456");
        tixian t = open(tixian.class, null);
        idleUntil(() -> text(t, R.id.zhifubao_hao).equals("13800000000"));
        ((TextView) t.findViewById(R.id.money)).setText("1");
        // failNext tells the server to fail the next user_tixian call, so liji_tixiann takes the
        // fault path and its dialog.
        server().failNext("/api/User/user_tixian");
        t.liji_tixiann(null);
        idleUntil(() -> "请求失败".equals(latestDialogText()));
    }

    @Test
    public void withdrawWithoutAlipayGoesToProfile() throws Exception {
        // newUser registers with an empty alipay value, which is what sends tixian on to
        // user_info. isFinishing is the cue that the next screen has been started.
        loginAs(newUser(), "123456");
        tixian t = open(tixian.class, null);
        idleUntil(t::isFinishing);
        assertTrue(openNext() instanceof user_info);
    }

    @Test
    public void rechargeShowsTheUnavailablePage() throws Exception {
        loginAs(newUser(), "123456");
        user_qianbao wallet = open(user_qianbao.class, null);
        wallet.chongzhi(null);
        chongzhi c = (chongzhi) openNext();
        String url = shadowOf((android.webkit.WebView) c.findViewById(R.id.mm_webview)).getLastLoadedUrl();
        // The chongzhi screen only loads a fixed recharge page from the server, so its WebView URL
        // is all there is to check.
        assertEquals(server().getBaseUrl() + "/home/Pay/recharge", url);
    }
}
