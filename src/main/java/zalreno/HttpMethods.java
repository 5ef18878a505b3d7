/*
 * Lazily builds one shared Retrofit service that sends every request through an OkHttp client with
 * the cookie-reading and cookie-saving interceptors, against the address from the cc.base_url
 * system property. Callers take the service from getInstance().getHttpService(), build an
 * Observable from it and pass it to toSubscribe. toSubscribe runs the request on an RxJava IO
 * thread and delivers the results on the Android main thread.
 */
package zalreno;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpMethods {

    //服务器地址,由系统属性 cc.base_url 设置,默认本机
    public static final String BASE_URL = System.getProperty("cc.base_url", "http://127.0.0.1:8089");
    //图片地址
    public static final String BASE_URL_IMG = BASE_URL;

    private static HttpMethods instance;
    private HttpService httpService;

    private HttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CookieReadInterceptor())
                .addInterceptor(new CookiesSaveInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        httpService = retrofit.create(HttpService.class);
    }

    /**
     * Synchronized so that concurrent first calls still build only one client and service.
     */
    public static synchronized HttpMethods getInstance() {
        if (instance == null) {
            instance = new HttpMethods();
        }
        return instance;
    }

    public HttpService getHttpService() {
        return httpService;
    }

    //子线程请求,主线程回调
    public void toSubscribe(Observable o, Observer s) {
        o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
