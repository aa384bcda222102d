package unnamed;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.constant.ModelRequestType;
import com.garrilix.common.network.ApiClient2;

/**
 * Sends a captcha's validate text (with its captcha id) before a withdraw; the server's verify
 * state or its refusal goes to the listener tagged with requestType.
 */
public class WithdrawRequestModel implements ApiClient2.ApiCallback<YiDunVerifyBean> {
    public final int requestType = ModelRequestType.NEW_RANDOM_TX_MODEL.ordinal();

    private final ApiClient2 network = new ApiClient2();
    private final ResultListener listener;

    public WithdrawRequestModel(ResultListener listener) {
        this.listener = listener;
    }

    public int getRequestType() {
        return requestType;
    }

    public void request(String userId, String validate, String captchaId) {
        network.submitVerification(userId, validate, captchaId, this);
    }

    @Override
    public void onSuccess(YiDunVerifyBean data, int status, String msg) {
        listener.onSuccess(data, requestType);
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        listener.onError(msg, requestType);
    }
}
