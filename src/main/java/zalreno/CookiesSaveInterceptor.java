/*
 * Lets the request proceed, then stores the response's Set-Cookie values in shared preferences for
 * CookieReadInterceptor to send back later. Its static strings are preference keys, and
 * CookieReadInterceptor reads two of them.
 */
package zalreno;

import com.base.mmApplication;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

import rennevia.myTools.print;

public class CookiesSaveInterceptor implements Interceptor {


    /** 共同使用的key */
    public   static String local_token = "localtokennnsssmmkk";  //token
    public   static String local_cookie_string = "cookiessss";  //cookie
    public   static String user_id = "user_id_user_id";
    public   static String runtime_runtime = "runtime_runtimeruntime_runtime";
    public   static String qqqq = "qqqqqqqq___qqqqqqqq";


    @Override
    public Response intercept(Chain chain) throws IOException {
        //这个chain里面包含了request和response，所以你要什么都可以从这里拿
        Response response = chain.proceed(chain.request());

        //这里获取请求返回的cookie
        if (!response.headers("Set-Cookie").isEmpty()) {

            List<String> cookies = response.headers("Set-Cookie");
            String cookieString = "";
            for (String s : cookies) {
                // Each value gets a trailing semicolon, so values a and b are stored as "a;b;".
                cookieString = cookieString + s + ";" ;
            }
            print.string("【下载cookie】");

            // The saved string is overwritten only when cookies arrive, so a response without
            // Set-Cookie keeps the earlier cookies.
            SharePreferencesUtils.setString(mmApplication.mmApp, local_cookie_string, cookieString);
        }
        return response;
    }
}
