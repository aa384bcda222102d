package unnamed;

import com.garrilix.common.network.ApiClient2;

/**
 * Reports the question on the board as given up, so the next one comes. Hands the server's answer to its callback; a null callback drops it.
 */
public class ReportRequester implements ApiClient2.ApiCallback<Object> {

    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<Object> callback;

    public ReportRequester(ResultCallback<Object> callback) {
        this.callback = callback;
    }

    public void request(String userId) {
        network.reportAnswer(userId, this);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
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
