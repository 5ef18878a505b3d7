package com.base;

import android.app.Application;

import com.prim.primweb.core.PrimWeb;

import rennevia.myTools.print;

public class mmApplication extends Application {


    public static mmApplication mmApp;
    private static mmApplication sInstance;

    public static mmApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mmApp = this;
        // Both fields hold the same instance. They are null until onCreate runs.
        sInstance = this;

        PrimWeb.init(this, true);

        // Replaces the default handler for every thread. The replacement logs, then passes the
        // exception on to the handler it replaces, which ends the process.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(restartHandler); // 程序崩溃时触发线程

    }


    private Thread.UncaughtExceptionHandler defaultHandler;
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        public void uncaughtException(Thread thread, Throwable ex) {
            print.string("崩溃了...error...");
            if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
        }
    };

}
