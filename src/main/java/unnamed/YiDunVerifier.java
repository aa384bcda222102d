package unnamed;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.network.ApiClient2;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

/**
 * Submits a captcha's validate text with the user's captcha token; the server's verify state goes
 * to the presenter's onYiDunSuccess, a refusal to its showHint.
 */
public class YiDunVerifier implements ApiClient2.ApiCallback<YiDunVerifyBean> {
    private final ApiClient2 network = new ApiClient2();
    private final WithdrawPresenter presenter;

    public YiDunVerifier(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    public void verify(String userId, String token, String validate) {
        network.submitVerification(userId, validate, token, this);
    }

    @Override
    public void onSuccess(YiDunVerifyBean data, int status, String msg) {
        if (presenter != null && data != null) {
            presenter.onYiDunSuccess(data);
        }
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        if (presenter != null) {
            presenter.showHint(msg, status);
        }
    }
}
