/*
 * Turns one ApiClient2 reply into a ResultCallback call, keeping the status but passing the
 * server's message only on failure.
 */
package unnamed;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.network.ApiClient2;

/**
 * Loads the daily answer task's progress. Hands the server's answer to its callback; a null callback drops it.
 */
public class DailyTaskRequester implements ApiClient2.ApiCallback<DailyTaskResultBean.Result> {

    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<DailyTaskResultBean.Result> callback;

    public DailyTaskRequester(ResultCallback<DailyTaskResultBean.Result> callback) {
        this.callback = callback;
    }

    public void request() {
        // The requester passes itself as the reply callback, so the answer comes back through
        // onSuccess or onError below.
        network.requestDailyTask(this);
    }

    @Override
    public void onSuccess(DailyTaskResultBean.Result data, int status, String msg) {
        if (callback != null) {
            // The success message is dropped here.
            callback.onSuccess(data, status);
        }
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        if (callback != null) {
            // The serverError flag is not passed on.
            callback.onError(msg, status);
        }
    }
}
