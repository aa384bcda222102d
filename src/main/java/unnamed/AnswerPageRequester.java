package unnamed;

import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.network.ApiClient2;

/**
 * Loads the idiom answer page (lives, levels, wallet, rules). Hands the server's answer to its callback; a null callback drops it.
 */
public class AnswerPageRequester implements ApiClient2.ApiCallback<AnswerPageBean> {

    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<AnswerPageBean> callback;

    public AnswerPageRequester(ResultCallback<AnswerPageBean> callback) {
        this.callback = callback;
    }

    public void request(String userId) {
        network.requestAnswerPage(userId, this);
    }

    @Override
    public void onSuccess(AnswerPageBean data, int status, String msg) {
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
