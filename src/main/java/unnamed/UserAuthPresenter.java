/*
 * Posts a name, an ID card number and a token through ApiClient2's postUserAuth. The outcome is
 * relayed to a ResultListener, tagged with the request type.
 */
package unnamed;

import com.garrilix.common.constant.ModelRequestType;
import com.garrilix.common.network.ApiClient2;

public class UserAuthPresenter implements ApiClient2.ApiCallback<Object> {

    private ResultListener listener;

    private ApiClient2 requestClient;
    private int requestType;

    public UserAuthPresenter(ResultListener listener) {
        ModelRequestType.NEW_USER_AUTH_MODEL.ordinal();
        this.listener = listener;
        this.requestClient = new ApiClient2();
    }

    public void requestAuth(String name, String idCard, String token) {
        // Set before sending, so both callbacks report 211. A later request overwrites it.
        requestType = 211;
        if (requestClient == null) {
            return;
        }
        requestClient.postUserAuth(name, idCard, token, this);
    }

    @Override
    public void onSuccess(Object result, int statusCode, String errorMsg) {
        if (listener == null) {
            return;
        }
        listener.onSuccess(result, requestType);
    }

    /**
     * Only the message reaches the listener. The status code and the cache flag are dropped.
     */
    @Override
    public void onError(boolean isFromCache, int statusCode, String errorMsg) {
        if (listener == null) {
            return;
        }
        listener.onError(errorMsg, requestType);
    }
}
