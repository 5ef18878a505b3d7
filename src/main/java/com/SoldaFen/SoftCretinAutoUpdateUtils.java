/*
 * Runs in three steps: check() fetches the version record on a worker thread and posts it to the
 * main thread, show_update_dialog compares it with the installed version code, and the confirm
 * button calls download. Two static contexts are shared. dialog_context is set by each getInstance
 * call and hosts the dialog. app_context is set by setIniCtrlData and supplies the
 * DownloadManager, so setIniCtrlData must run before a download is confirmed.
 */
package com.SoldaFen;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

/**
 * Asks the server for the latest app version and, when it is newer than the installed one, shows
 * its update log in a dialog whose confirm button hands downurl to the DownloadManager.
 */
public class SoftCretinAutoUpdateUtils {
    private static SoftCretinAutoUpdateUtils instance;
    //下载用的 application context
    private static Context app_context;
    //弹窗所在的界面
    private static Context dialog_context;

    public static void setIniCtrlData(Context context) {
        // Only the application context is kept, so holding it in a static field does not keep an
        // activity alive.
        app_context = context.getApplicationContext();
    }

    /**
     * The one instance. Each call points the dialog at the given screen; the flag is what callers
     * pass and changes nothing here.
     */
    public static SoftCretinAutoUpdateUtils getInstance(Context context, boolean is_show) {
        if (instance == null) {
            instance = new SoftCretinAutoUpdateUtils();
        }
        // Overwritten on every call, so the screen passed most recently hosts the next dialog.
        dialog_context = context;
        return instance;
    }

    public void check() {
        // Read once here, so a later getInstance call for another screen does not move this
        // check's dialog.
        final Context context = dialog_context;
        // OkHttp's execute blocks, and Android rejects network calls on the main thread, so the
        // request runs on a separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Request request = new Request.Builder().url(SoftUpdateEntity.json_string_for_app_update).build();
                    final SoftUpdateEntity entity = new SoftUpdateEntity(new OkHttpClient().newCall(request).execute().body().string());
                    // Dialogs must be built on the UI thread, so the parsed record is posted to
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            show_update_dialog(context, entity);
                        }
                    });
                } catch (Exception e) {
                    // Any failure, whether network or parsing, is only logged, and no dialog
                    // appears.
                    print.string("检查更新失败=" + e);
                }
            }
        }).start();
    }

    private void show_update_dialog(Context context, final SoftUpdateEntity entity) {
        int app_version_code = myfunction.packageCode(context);
        // An equal or lower server code ends the check here: with server 12 and installed 12,
        // nothing is shown.
        if (entity.server_app_version_code <= app_version_code) {
            return;
        }
        // A version listed in must_update_versioncodes ("3,4,5") may not skip this update.
        boolean must_update = false;
        // Example: installed 4 against "3, 4,5" gives the token " 4", which trims to "4" and
        // matches, so must_update is true. An empty list splits into one empty token, which no
        // version code equals.
        for (String code : entity.must_update_versioncodes.split(",")) {
            if (code.trim().equals("" + app_version_code)) {
                must_update = true;
            }
        }
        // When must_update is true, the dialog ignores the back key and taps outside it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + entity.server_app_version_name)
                .setMessage(entity.updateLog)
                .setCancelable(!must_update)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(entity);
                    }
                });
        if (!must_update) {
            // A null listener just dismisses the dialog.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(SoftUpdateEntity entity) {
        // Uses app_context rather than the dialog's screen, so setIniCtrlData must have been
        // called first.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(entity.downurl));
        request.setTitle("APP更新 " + entity.server_app_version_name);
        // Tags the downloaded file as an Android package.
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays after the download finishes, so the finished file can still be
        // reached from it.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) app_context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
