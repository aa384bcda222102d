package unnamed;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.constant.ModelRequestType;

/**
 * Checks the user's phone with the one-pass tokens (YiDun token and access code, in the order the
 * one-pass hands them); the server's answer or its refusal goes to the listener tagged with resultCode.
 */
public class PhoneVerifyModel implements ApiClient.Callback<BaseRequestModel> {
    public final int resultCode = ModelRequestType.NEW_USER_AUTH_MODEL.ordinal() + 100;

    private final ResultListener listener;

    public PhoneVerifyModel(ResultListener listener) {
        this.listener = listener;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void request(String userId, String token, String accessToken) {
        if (accessToken == null || token == null) return;
        com.garrilix.common.network.ApiClient.of(this).yiDunPhoneAuth(token, accessToken, this);
    }

    @Override
    public void onSuccess(BaseRequestModel data, int code, String message) {
        listener.onSuccess(data, resultCode);
    }

    @Override
    public void onError(boolean serverError, int code, String message) {
        listener.onError(message, resultCode);
    }
}
