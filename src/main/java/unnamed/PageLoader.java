package unnamed;

import com.garrilix.common.bean.ccy.AnswerLotteryPageBean;
import com.garrilix.common.constant.ModelRequestType;

/**
 * Loads the lottery wheel's page (draws left today, seconds until the next draw) and hands it, or
 * the server's refusal, to the listener tagged with requestType. A reply to a load made before
 * pause() is dropped, so a page hidden meanwhile is not updated; release() forgets the listener.
 */
public class PageLoader {
    public final int requestType = ModelRequestType.CIRCLE_LOTTERY_PAGE_LOADER.ordinal();

    private ResultListener<Object> listener;
    /** Grows with each load and pause; a reply counts only while it is still its load's. */
    private int generation;

    public PageLoader(ResultListener<Object> listener) {
        this.listener = listener;
    }

    /** token is the signed-in user's; the client posts it with the request. */
    public void load(String token) {
        final int loadGeneration = ++generation;
        com.garrilix.common.network.ApiClient.of(this).answerLottery(new ApiClient.Callback<AnswerLotteryPageBean>() {
            @Override
            public void onSuccess(AnswerLotteryPageBean data, int code, String message) {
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

    public void pause() {
        generation++;
    }

    public void release() {
        generation++;
        listener = null;
    }
}
