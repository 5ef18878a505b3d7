/*
 * Callback pair receiving either a response body as text or an error message.
 */
package zalreno;

public interface OnSuccessAndFaultListener {
    void onSuccess(String result);

    void onFault(String errorMsg);
}
