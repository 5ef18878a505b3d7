package testutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.base.mmApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.ApiServer;
import zalreno.CookiesSaveInterceptor;
import zalreno.SharePreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one server stand-in per class loader on a free port, with cc.base_url pointing the
 * app at it, and the few steps a user or the host does (open a screen, follow a started screen, let time pass).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static ApiServer server;
    private static final AtomicInteger users = new AtomicInteger();
    private static final OkHttpClient http = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("cc.base_url", server.getBaseUrl());
        }
    }

    protected static ApiServer server() {
        return server;
    }

    /** Calls the stand-in directly (not through the app), as a second device or the set-up of a test would. */
    protected static JsonObject api(String path, String token, String... keyValues) throws IOException {
        boolean post = path.startsWith("POST ");
        HttpUrl.Builder url = HttpUrl.get(server.getBaseUrl() + path.replace("POST ", "")).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (post) form.add(keyValues[i], keyValues[i + 1]);
            else url.addQueryParameter(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url.build()).header("token", token == null ? "" : token);
        if (post) request.post(form.build());
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    protected static String newUser() throws IOException {
        return newUser("");
    }

    /** Registers a new account through the stand-in and returns its mobile; the password is 123456. */
    protected static String newUser(String inviteCode) throws IOException {
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000 + users.incrementAndGet()) % 100000000);
        api("/api/common/sendSms", null, "mobile", mobile);
        JsonObject reg = api("POST /api/login/reg", null, "mobile", mobile, "mobile_verify_code", server.lastCode(mobile),
                "password", "123456", "re_password", "123456", "message_mask", inviteCode, "name", "测试", "alipay", "");
        assertEquals(reg.toString(), 0, reg.get("state").getAsInt());
        return mobile;
    }

    /** Logs in through the stand-in and stores user id and token where user_login stores them; returns the token. */
    protected static String loginAs(String mobile, String password) throws IOException {
        JsonObject data = api("/api/login/login", null, "mobile", mobile, "password", password).getAsJsonObject("data");
        SharePreferencesUtils.setString(mmApplication.mmApp, CookiesSaveInterceptor.user_id, data.get("user_id").getAsString());
        SharePreferencesUtils.setString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, data.get("token").getAsString());
        return data.get("token").getAsString();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent() : intent).setup().get();
    }

    /** Builds the screen that the app started last, as the host does with a started activity. */
    @SuppressWarnings("unchecked")
    protected static Activity openNext() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) fail("no screen was started");
        return open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Lets the main looper run, with the clock keeping pace, until the condition holds (at most 30 s). */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A private boolean field of a view, e.g. the pull-refresh list's "refreshing" or "loadingMore". */
    protected static boolean flag(Object view, String name) {
        try {
            java.lang.reflect.Field field = view.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getBoolean(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the newest dialog, or null when none has shown. */
    protected static String latestDialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
