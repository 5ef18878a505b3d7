/*
 * Variant of the base activity for screens that draw under a transparent status bar. Its
 * setContentView sets up the dialog and hides the action bar the same way. On Lollipop and later
 * it then extends the layout behind the status bar and makes the bar transparent. Because content
 * now starts at the top of the screen, setStatusBar_view reveals a placeholder view with id
 * status_barr and gives it the status bar's height, which pushes the rest of the layout down.
 * Layouts without that placeholder still load, because the lookup failure is caught and ignored.
 */
package com.base;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.belranix.cc_robotcc.R;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

//自定义透明度
public class myBaseActivity_chen extends AppCompatActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        print.string("----onDestroy_event_bus-----");
        EventBus.getDefault().unregister(this);
    }

    public void register_event_bus() {
        print.string("----register_event_bus----");
        EventBus.getDefault().register(this);
    }

    public PromptDialog mmdialog;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        mmdialog = new PromptDialog(this);
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // This accent color is replaced with transparent by setStatusBar_chen, which runs
        // afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //根据上面设置是否对状态栏单独设置颜色
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        }

        // Both run after super.setContentView, so status_barr can be found in the new layout.
        setStatusBar_chen();
        setStatusBar_view();
    }


    //沉浸式设置
    protected void setStatusBar_chen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            //两个属性结合使用
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // LAYOUT_FULLSCREEN lets content draw behind the status bar; LAYOUT_STABLE keeps the
            // reported insets steady when system bars show or hide.
            decorView.setSystemUiVisibility(option);
            // 覆盖的时候改为透明颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    //沉浸式占位view，拿到状态栏的高度，然后动态设置到占位view上
    private void setStatusBar_view() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Null when the layout has no status_barr, so the next line throws and the catch
                // below skips the whole adjustment.
                LinearLayout status_barr = findViewById(R.id.status_barr);
                status_barr.setVisibility(View.VISIBLE);
                //动态设置子view的高度
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) status_barr.getLayoutParams(); //取控件当前的布局参数
                linearParams.height = myfunction.getStatusBarHeight(this);// 控件的高设为状态栏高度
                status_barr.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
            } catch (Exception e) {

            }
        }
    }
}
