package unnamed;

import com.garrilix.common.bean.ccy.AnswerLotteryPageBean;
import com.garrilix.common.constant.ModelRequestType;

/** Loads the lottery wheel's page (draws left today, seconds until the next draw). */
public class PageLoader extends LotteryLoader<AnswerLotteryPageBean> {

    public PageLoader(ResultListener<Object> listener) {
        super(listener, ModelRequestType.CIRCLE_LOTTERY_PAGE_LOADER.ordinal());
    }

    /** token is the signed-in user's; the client posts it with the request. */
    public void load(String token) {
        com.garrilix.common.network.ApiClient.of(this).answerLottery(callback());
    }
}
