package unnamed;

import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.network.ApiClient2;

/**
 * Reads (type "get") or marks done ("set") the answer guide of guideType. Hands the server's answer to its callback; a null callback drops it.
 */
public class GuideRequester implements ApiClient2.ApiCallback<GuideBean> {

    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<GuideBean> callback;

    public GuideRequester(ResultCallback<GuideBean> callback) {
        this.callback = callback;
    }

    public void request(String userId, String type, String guideType) {
        network.requestGuide(userId, type, guideType, this);
    }

    @Override
    public void onSuccess(GuideBean data, int status, String msg) {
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
