/*
 * Base activity for screens that sets up shared UI state when a layout is set, so subclasses must
 * call setContentView before using mmdialog or application. It creates the prompt dialog, hides
 * any action bar, colors the status bar on Lollipop and later, and caches the app object. EventBus
 * registration is opt-in through register_event_bus, while onDestroy always unregisters.
 */
package com.base;

import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.belranix.cc_robotcc.R;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.print;

public abstract class myBaseActivity extends AppCompatActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        print.string("----onDestroy_event_bus-----");
        // Pairs with register_event_bus, so a registered screen stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void register_event_bus() {
        print.string("----register_event_bus----");
        EventBus.getDefault().register(this);
    }

    public PromptDialog mmdialog;
    public mmApplication application;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        // A new dialog is made on each call, bound to this activity.
        mmdialog = new PromptDialog(this);
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //根据上面设置是否对状态栏单独设置颜色
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_common_bg_ccc));
        }

        if (application == null) {
            // The cast requires the app's Application class to be mmApplication; it is assigned
            // only once even if setContentView runs again.
            application = (mmApplication) this.getApplication();
        }
    }

    //关闭当前activity
    public void OnClickCloseMe(View view) {
        finish();

    }

    public String getEditTextString(int id) {
        // The id must name an EditText in the current layout; otherwise the cast or the null view
        // throws.
        return ((EditText) findViewById(id)).getText().toString();
    }
}
