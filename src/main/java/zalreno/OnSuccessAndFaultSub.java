/*
 * Adapts an RxJava Observer of response bodies to the two-method listener. Each body is read fully
 * into a string and passed to onSuccess. A read failure or a stream error goes to onFault as the
 * exception's message.
 */
package zalreno;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class OnSuccessAndFaultSub implements Observer<ResponseBody> {

    private OnSuccessAndFaultListener mOnSuccessAndFaultListener;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        String result;
        try {
            // string() reads the whole body; if it throws, the listener gets onFault and onSuccess
            // is skipped for that body.
            result = body.string();
        } catch (IOException e) {
            mOnSuccessAndFaultListener.onFault(e.getMessage());
            return;
        }
        mOnSuccessAndFaultListener.onSuccess(result);
    }

    @Override
    public void onError(Throwable e) {
        mOnSuccessAndFaultListener.onFault(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
