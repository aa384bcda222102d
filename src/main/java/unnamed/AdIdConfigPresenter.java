/*
 * Requests the ad-id configuration through ApiClient2 and reports the outcome to an
 * AdIdConfigListener. A non-null result is stored with AdIdUtils.saveConfig before the listener
 * hears of it.
 */
package unnamed;

import com.garrilix.common.bean.AdIdConfigBean;
import com.garrilix.common.network.ApiClient2;

public class AdIdConfigPresenter implements ApiClient2.ApiCallback<AdIdConfigBean> {

    private AdIdConfigListener listener;
    private ApiClient2 requestClient;

    public AdIdConfigPresenter(AdIdConfigListener listener) {
        this.listener = listener;
        this.requestClient = new ApiClient2();
    }


    public void cancelRequest() {
        if (requestClient != null) {
            requestClient.cancel(this);
        }
    }

    @Override
    public void onSuccess(AdIdConfigBean result, int statusCode, String errorMsg) {
        // A success callback that carries no body is reported as a failure, passing on the same
        // status code and message.
        if (result == null) {
            if (listener != null) {
                listener.onFail(statusCode, errorMsg);
            }
            return;
        }
        // The save comes before the listener check, so the configuration is stored even when no
        // listener was given.
        AdIdUtils.saveConfig(result);
        if (listener == null) {
            return;
        }
        listener.onSuccess(statusCode, errorMsg);
    }

    @Override
    public void onError(boolean isFromCache, int statusCode, String errorMsg) {
        if (listener == null) {
            return;
        }
        listener.onFail(statusCode, errorMsg);
    }
}
