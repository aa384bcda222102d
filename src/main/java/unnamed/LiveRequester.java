package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.network.ApiClient2;

/**
 * Asks for one more life after its video or as a free one. Hands the server's answer to its callback; a null callback drops it.
 */
public class LiveRequester implements ApiClient2.ApiCallback<LiveBean> {

    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<LiveBean> callback;

    public LiveRequester(ResultCallback<LiveBean> callback) {
        this.callback = callback;
    }

    public void request(String userId) {
        network.requestLive(userId, this);
    }

    @Override
    public void onSuccess(LiveBean data, int status, String msg) {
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
