package unnamed;

import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.network.ApiClient2;

/**
 * Submits an answer to the question on the board (with the seconds it took). Hands the server's answer to its callback; a null callback drops it.
 */
public class AnswerRequester implements ApiClient2.ApiCallback<AnswerResultBean> {

    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<AnswerResultBean> callback;

    public AnswerRequester(ResultCallback<AnswerResultBean> callback) {
        this.callback = callback;
    }

    public void submit(String userId, String idiomId, String answer, String totalSecond) {
        network.submitAnswer(userId, idiomId, answer, totalSecond, this);
    }

    @Override
    public void onSuccess(AnswerResultBean data, int status, String msg) {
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
