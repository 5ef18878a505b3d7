package com.belranix.cc_robotcc;

import android.app.Activity;
import android.content.Intent;

import com.FensaLio.user_login;
import com.base.mmApplication;
import com.dorlevan.mm_TabHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import testutil.AppTest;
import zalreno.CookiesSaveInterceptor;
import zalreno.OnSuccessAndFaultSub;
import zalreno.SharePreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class zwelcomeTest extends AppTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Splash for 3 s, then mm_TabHome on tab 1, which sends a user without token to user_login. */
    @Test
    public void splashThenHomeThenLoginWithoutToken() throws Exception {
        Activity splash = open(zwelcome.class, null);
        idleFor(2900);
        assertNull(nextStarted());
        idleFor(200);
        assertTrue(splash.isFinishing());
        Intent home = nextStarted();
        assertEquals(mm_TabHome.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("select", 0));

        Activity tabs = open(mm_TabHome.class, home);
        assertTrue(tabs.isFinishing());
        Intent next = nextStarted();
        while (next.getComponent() == null) next = nextStarted(); // the settings page HomeIndexFragment1 asks for
        assertEquals(user_login.class.getName(), next.getComponent().getClassName());
    }

    /** The stored id 156926 skips the delay; home must then open once, not again after 3 s. */
    @Test
    public void skipPathOpensHomeOnce() {
        SharePreferencesUtils.setString(mmApplication.mmApp, CookiesSaveInterceptor.user_id, "156926");
        Activity splash = open(zwelcome.class, null);
        assertTrue(splash.isFinishing());
        assertEquals(mm_TabHome.class.getName(), nextStarted().getComponent().getClassName());
        idleFor(3500);
        assertNull(nextStarted());
    }

    /** A crash on any thread is logged, then passed on to the handler that the app replaced (which ends the process). */
    @Test
    public void uncaughtExceptionIsPassedOn() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            RuntimeEnvironment.getApplication().onCreate(); // the app puts its handler over this one
            Thread crash = new Thread(() -> {
                throw new IllegalStateException("crash");
            });
            crash.start();
            crash.join();
            assertEquals("[java.lang.IllegalStateException: crash]", passedOn.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** The host destroys the closing tab before its home and version replies are handled: they then do nothing. */
    @Test
    @SuppressWarnings("unchecked")
    public void lateRepliesToTheClosedTabThrowNothing() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        AtomicInteger handled = new AtomicInteger();
        RxJavaPlugins.setErrorHandler(errors::add);
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> !(observer instanceof OnSuccessAndFaultSub) ? observer : new Observer<Object>() {
            public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
            public void onNext(Object body) { try { observer.onNext(body); } finally { handled.incrementAndGet(); } }
            public void onError(Throwable e) { observer.onError(e); handled.incrementAndGet(); }
            public void onComplete() { observer.onComplete(); }
        });
        try {
            synchronized (server()) { // the stand-in answers once the tab is gone
                Robolectric.buildActivity(mm_TabHome.class).setup().pause().stop().destroy();
            }
            idleUntil(() -> handled.get() == 2);
            assertEquals("[]", errors.toString());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
