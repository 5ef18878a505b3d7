/*
 * Gives subclasses a prompt dialog, created once the host activity exists, and a helper that sizes
 * a status-bar placeholder view. A subclass that overrides onActivityCreated has to call super
 * first, because mmdialog stays null until that call.
 */
package com.dorlevan;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belranix.cc_robotcc.R;

import me.leefeng.promptlibrary.PromptDialog;

import rennevia.myConfig.myfunction;

public class BaseFragment extends Fragment {
    /**
     * Shared loading and prompt dialog for subclasses, null until onActivityCreated has run.
     */
    public PromptDialog mmdialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than at construction because getActivity() only returns the host
        // once the fragment is attached to its activity.
        mmdialog = new PromptDialog(getActivity());
        //设置自定义属性
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
    }
    protected void setStatusBar_view(Context context, View view){
        // The placeholder is only shown and sized on API 21 and up; on older versions it keeps the
        // visibility set by the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                LinearLayout ll_status_barr = view .findViewById(R.id.status_barr);
                ll_status_barr.setVisibility(View.VISIBLE);
                // The cast needs the placeholder's parent to be a LinearLayout, since the parent
                // decides the type of its children's layout params.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)ll_status_barr.getLayoutParams();
                // Height is set to the device status bar height so that the content below starts
                // just under the bar.
                params.height = myfunction.getStatusBarHeight(context);
                ll_status_barr.setLayoutParams(params);
            }catch (Exception ex){
            }
        }
    }
}
