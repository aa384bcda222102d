/*
 * Fetches question idioms through ApiClient2 on behalf of an AnswerPresenter and hands the outcome
 * back to it. A success goes to showQuestionIdiom, and a failure goes to onError with the error
 * text and status.
 */
package unnamed;

import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.network.ApiClient2;

public class QuestionIdiomRequester implements ApiClient2.ApiCallback<QuestionIdiomBean> {

    private ApiClient2 network;
    private AnswerPresenter presenter;

    public QuestionIdiomRequester(AnswerPresenter presenter) {
        this.presenter = presenter;
        network = new ApiClient2();
    }

    @Override
    public void onSuccess(QuestionIdiomBean data, int status, String msg) {
        if (presenter != null) {
            presenter.showQuestionIdiom(data);
        }
    }

    @Override
    public void onError(boolean cache, int status, String data) {
        if (presenter != null) {
            presenter.onError(data, status);
        }
    }

    public void fetchQuestionIdiom(String userId, String type) {
        if (network != null) {
            // The requester itself is the callback, so the result returns to onSuccess or onError
            // above.
            network.requestQuestionIdiom(userId, type, this);
        }
    }
}
