/*
 * Tests HttpMethods and HttpService over real local sockets. The first test logs in through the
 * singleton, checks the stored Set-Cookie, then sends a download to a throwaway HttpServer to see
 * which headers the app's client adds. The second aims a Retrofit service at a port with no
 * listener and expects the error on onFault. The third records query and body of several
 * HttpService calls to see where parameters travel. Subscribed calls report through sub() into the
 * reply and fault fields.
 */
package zalreno;

import com.base.mmApplication;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Okio;

import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HttpMethodsTest extends AppTest {
    /**
     * Set by the listener from sub() and polled by idleUntil; null means that callback has not
     * come yet.
     */
    private String reply;
    private String fault;

    /**
     * Gives a subscriber whose listener writes success text to reply and error text to fault, so a
     * test can wait on either field.
     */
    private OnSuccessAndFaultSub sub() {
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                reply = result;
            }

            @Override
            public void onFault(String errorMsg) {
                fault = errorMsg;
            }
        });
    }

    /** The login's Set-Cookie is stored; the next request carries that cookie and the stored token. */
    @Test
    public void requestCarriesStoredTokenAndCookie() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", newUser());
        map.put("password", "123456");
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpService().mmcc_user_login(map), sub());
        idleUntil(() -> reply != null);
        String token = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // The test server's cookie carries the login token as cc_session; the stored string is
        // compared whole, Path attribute included.
        String cookie = "cc_session=" + token + "; Path=/;";
        assertEquals(cookie, SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_cookie_string, ""));
        // Stored as loginAs stores it, so the download below is expected to carry this value as
        // its token header.
        SharePreferencesUtils.setString(mmApplication.mmApp, CookiesSaveInterceptor.local_token, token);

        Headers[] seen = new Headers[1];
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            seen[0] = ex.getRequestHeaders();
            // A length of -1 sends no body, since only the request headers matter here.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        other.start();
        try {
            // downloadFile takes a full URL, so this request goes to the capture server while
            // still passing through the app's own HTTP client.
            HttpMethods.getInstance().getHttpService().downloadFile("http://127.0.0.1:" + other.getAddress().getPort() + "/f").execute();
        } finally {
            other.stop(0);
        }
        assertEquals(token, seen[0].getFirst("token"));
        assertEquals(cookie, seen[0].getFirst("Cookie"));
        // a reply without Set-Cookie keeps the stored cookie
        assertEquals(cookie, SharePreferencesUtils.getString(mmApplication.mmApp, CookiesSaveInterceptor.local_cookie_string, ""));
    }

    @Test
    public void refusedConnectionReachesOnFault() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once leaves a port with no listener, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // This is a separate service and not HttpMethods' own, so only this call hits the dead
        // port; toSubscribe still delivers its error.
        HttpService dead = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(HttpService.class);
        HttpMethods.getInstance().toSubscribe(dead.get_index_home_data(new HashMap<>()), sub());
        idleUntil(() -> fault != null);
        // The connect error names the address, so the port in it shows the fault came from this
        // connection.
        assertTrue(fault, fault.contains(String.valueOf(port)));
        assertNull(reply);
    }

    /** Passwords travel in a form body, not in the URL; a mobile or a nickname goes as the text it is. */
    @Test
    public void passwordsTravelInTheBodyAndTextsWhole() throws Exception {
        List<String> seen = new ArrayList<>();
        HttpServer capture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        capture.createContext("/", ex -> {
            // Each request is recorded as raw query, a separator, then the UTF-8 body; the checks
            // below split on that separator again.
            seen.add(ex.getRequestURI().getRawQuery() + " | " + Okio.buffer(Okio.source(ex.getRequestBody())).readUtf8());
            // The length of 2 matches the "{}" body written next.
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("{}".getBytes());
            ex.close();
        });
        capture.start();
        try {
            HttpService service = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + capture.getAddress().getPort() + "/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(HttpService.class);
            Map<String, Object> login = new HashMap<>();
            login.put("mobile", "13800000000");
            login.put("password", "pw1");
            // blockingFirst waits for each reply, so seen keeps the requests in call order, which
            // the index checks below rely on.
            service.mmcc_user_login(login).blockingFirst();
            service.miyu_login(login).blockingFirst();
            Map<String, Integer> change = new HashMap<>();
            change.put("password", 123);
            service.editPwd(change).blockingFirst();
            Map<String, Object> text = new HashMap<>();
            text.put("tel", "13800000000");
            text.put("nickname", "nick");
            service.getMsg(text).blockingFirst();
            service.EditName(text).blockingFirst();
        } finally {
            capture.stop(0);
        }
        // Entries 0 to 2 are the two logins and editPwd. None may have password= in its query, and
        // each must have it in its body.
        for (String request : seen.subList(0, 3)) {
            assertFalse(request, request.split(" \\| ")[0].contains("password="));
            assertTrue(request, request.split(" \\| ")[1].contains("password="));
        }
        // getMsg and EditName are only checked for the plain value appearing somewhere in the
        // recorded query or body.
        assertTrue(seen.get(3), seen.get(3).contains("tel=13800000000"));
        assertTrue(seen.get(4), seen.get(4).contains("nickname=nick"));
    }
}
