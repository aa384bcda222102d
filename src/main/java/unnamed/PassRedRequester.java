package unnamed;

import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.network.ApiClient2;

/**
 * Takes the pass red packet of a level (bonusId). Hands the server's answer to its callback; a null callback drops it.
 */
public class PassRedRequester implements ApiClient2.ApiCallback<RedPackageBean> {

    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<RedPackageBean> callback;

    public PassRedRequester(ResultCallback<RedPackageBean> callback) {
        this.callback = callback;
    }

    public void request(String userId, String bonusId) {
        network.requestPassRed(userId, bonusId, this);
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
