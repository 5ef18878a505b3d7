/*
 * Adds the saved cookie string, saved token and a fixed system_type header to each outgoing
 * request, then passes it down the OkHttp chain.
 */
package zalreno;

import com.base.mmApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rennevia.myTools.print;

public class CookieReadInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        print.string("【上传token】");
        Request.Builder builder = chain.request().newBuilder();
        //这里取到的cookie是CookiesSaveInterceptor保存的cookie字符串
        builder.header("Cookie", SharePreferencesUtils.getString(mmApplication.mmApp,CookiesSaveInterceptor.local_cookie_string,""));
             // A token that was never saved is sent as an empty header, because the lookup falls
             // back to an empty string.
             builder.header("token", SharePreferencesUtils.getString(mmApplication.mmApp,CookiesSaveInterceptor.local_token,""));
        builder. header("system_type", "android");
        return chain.proceed(builder.build());
    }
}
