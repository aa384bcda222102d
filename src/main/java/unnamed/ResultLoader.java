package unnamed;

import android.os.Bundle;

import com.garrilix.common.bean.ccy.AnswerLotteryResultBean;
import com.garrilix.common.constant.ModelRequestType;
import com.google.gson.Gson;

/**
 * Turns the lottery wheel: asks the server for a draw and hands it, or the refusal (no draws left,
 * cooling down), to the listener. Every draw, handed on or not, is kept as the last one for
 * saveState.
 */
public class ResultLoader extends LotteryLoader<AnswerLotteryResultBean> {
    private static final String KEY_RESULT = "circle_lottery_result";

    private AnswerLotteryResultBean lastResult;

    public ResultLoader(ResultListener<Object> listener) {
        super(listener, ModelRequestType.CIRCLE_LOTTERY_RESULT_LOADER.ordinal());
    }

    /** token is the signed-in user's; the client posts it with the request. */
    public void load(String token) {
        com.garrilix.common.network.ApiClient.of(this).answerLotteryDraw(callback());
    }

    @Override
    void onReply(AnswerLotteryResultBean data) {
        lastResult = data;
    }

    /** Keeps the last draw (as JSON) in the bundle. */
    public void saveState(Bundle bundle) {
        if (bundle != null && lastResult != null) {
            bundle.putString(KEY_RESULT, new Gson().toJson(lastResult));
        }
    }
}
