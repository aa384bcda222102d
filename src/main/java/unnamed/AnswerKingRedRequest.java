/*
 * Sends the answer-king-red request for a given id through ApiClient2 and relays the outcome to a
 * ResultCallback, acting as its own ApiCallback.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerKingRedBean;
import com.garrilix.common.network.ApiClient2;

public class AnswerKingRedRequest implements ApiClient2.ApiCallback<AnswerKingRedBean> {

    private ApiClient2 network = new ApiClient2();

    private ResultCallback<AnswerKingRedBean> callback;

    public AnswerKingRedRequest(ResultCallback<AnswerKingRedBean> callback) {
        this.callback = callback;
    }

    /**
     * Drops the serverError flag and passes message before status; with no callback the result is
     * silently discarded.
     */
    @Override
    public void onError(boolean serverError, int status, String message) {
        if (callback != null){
            callback.onError(message, status);
        }
    }

    @Override
    public void onSuccess(AnswerKingRedBean entity, int status, String message) {
        if (callback != null){
            callback.onSuccess(entity, status);
        }
    }

    public void sendRequest(String id){
        if (network != null){
            network.requestAnswerKingRed(id, this);
        }
    }
}
