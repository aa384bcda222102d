package unnamed;

import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.network.ApiClient2;

/**
 * Opens a red packet of the red list by its config id. Hands the server's answer to its callback; a null callback drops it.
 */
public class OpenRedRequester implements ApiClient2.ApiCallback<RedPackageBean> {

    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<RedPackageBean> callback;

    public OpenRedRequester(ResultCallback<RedPackageBean> callback) {
        this.callback = callback;
    }

    public void request(String userId, String configId) {
        network.openRed(userId, configId, this);
    }

    @Override
    public void onSuccess(RedPackageBean data, int status, String msg) {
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
