/*
 * Static helpers that activities call directly. They read and write text views by id, delay an
 * activity's finish, and give screen and density measures, the app's version code and a QQ chat
 * launch. Methods that take a Context and cast it need an Activity.
 */
package rennevia.myConfig;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import zalreno.CookiesSaveInterceptor;
import zalreno.SharePreferencesUtils;

//静态方法
public class myfunction {

    //取 TextView / EditText 的文字
    public static String getView(Context context, int id) {
        // context must be an Activity, or the cast throws; an id with no view gives a
        // NullPointerException.
        return ((TextView) ((Activity) context).findViewById(id)).getText().toString();
    }

    //设置 TextView / EditText 的文字
    public static void setView(Context context, int id, String str) {
        ((TextView) ((Activity) context).findViewById(id)).setText(str);
    }

    //延迟关闭页面,让提示框能看到
    public static void yanchi_finish(final Context context) {
        // The main looper makes finish run on the UI thread even when this is called from another
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).finish();
            }
        }, 1500);
    }

    //状态栏高度
    public static int getStatusBarHeight(Context context) {
        // The system dimension is looked up by name; 0 is returned when the platform has no such
        // resource.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    //屏幕宽度
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //版本号
    public static int packageCode(Context context) {
        try {
            // Reads versionCode from the app's own package; 0 is returned if the lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    //打开QQ聊天
    public static void send_qq_message(Context context) {
        // The QQ number comes from shared preferences under CookiesSaveInterceptor.qqqq; with the
        // empty default, the URL is still built, with an empty uin.
        String qq = SharePreferencesUtils.getString(context, CookiesSaveInterceptor.qqqq, "");
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    //在控件上弹出提示
    public static void layout_ceng_alert(View view, String str) {
        // The view only supplies the context for the toast; nothing is drawn on the view itself.
        Toast.makeText(view.getContext(), str, Toast.LENGTH_SHORT).show();
    }
}
