package unnamed;

import android.os.Bundle;

import com.garrilix.common.bean.ccy.AnswerLotteryResultBean;
import com.garrilix.common.constant.ModelRequestType;
import com.google.gson.Gson;

/**
 * Turns the lottery wheel: asks the server for a draw and hands it, or the refusal (no draws left,
 * cooling down), to the listener tagged with requestType. A reply to a draw asked before pause() is
 * not handed on, but like every draw it is kept as the last one for saveState; release() forgets
 * the listener.
 */
public class ResultLoader {
    private static final String KEY_RESULT = "circle_lottery_result";

    public final int requestType = ModelRequestType.CIRCLE_LOTTERY_RESULT_LOADER.ordinal();

    private ResultListener<Object> listener;
    /** Grows with each draw and pause; a reply counts only while it is still its draw's. */
    private int generation;
    private AnswerLotteryResultBean lastResult;

    public ResultLoader(ResultListener<Object> listener) {
        this.listener = listener;
    }

    /** token is the signed-in user's; the client posts it with the request. */
    public void load(String token) {
        final int loadGeneration = ++generation;
        com.garrilix.common.network.ApiClient.of(this).answerLotteryDraw(new ApiClient.Callback<AnswerLotteryResultBean>() {
            @Override
            public void onSuccess(AnswerLotteryResultBean data, int code, String message) {
                lastResult = data;
                if (listener != null && loadGeneration == generation) {
                    listener.onSuccess(data, requestType);
                }
            }

            @Override
            public void onError(boolean serverError, int code, String message) {
                if (listener != null && loadGeneration == generation) {
                    listener.onError(message, requestType);
                }
            }
        });
    }

    /** Keeps the last draw (as JSON) in the bundle. */
    public void saveState(Bundle bundle) {
        if (bundle != null && lastResult != null) {
            bundle.putString(KEY_RESULT, new Gson().toJson(lastResult));
        }
    }

    public void pause() {
        generation++;
    }

    public void release() {
        generation++;
        listener = null;
    }
}
