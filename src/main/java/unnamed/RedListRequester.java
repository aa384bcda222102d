package unnamed;

import com.garrilix.common.bean.ccy.RedListBean;
import com.garrilix.common.network.ApiClient2;

/**
 * Loads the idiom page's red packets and their states. Hands the server's answer to its callback; a null callback drops it.
 */
public class RedListRequester implements ApiClient2.ApiCallback<RedListBean> {

    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<RedListBean> callback;

    public RedListRequester(ResultCallback<RedListBean> callback) {
        this.callback = callback;
    }

    public void request(String userId) {
        network.requestRedList(userId, this);
    }

    @Override
    public void onSuccess(RedListBean data, int status, String msg) {
        if (callback != null) {
            callback.onSuccess(data, status);
        }
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        if (callback != null) {
            callback.onError(msg, status);
        }
    }
}
