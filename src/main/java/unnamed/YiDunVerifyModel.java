/*
 * Sends the two verification requests for the current user through ApiClient2 and receives both
 * results itself, logging each before passing it on to the registered ResultCallback.
 */
package unnamed;

import com.garrilix.common.network.ApiClient2;

public class YiDunVerifyModel implements ApiClient2.ApiCallback<Object> {

    private ApiClient2 network;

    /**
     * 模块外部注册的请求结果的回调
     */
    private ResultCallback<Object> callback;

    public YiDunVerifyModel(ResultCallback<Object> listener) {
        this.callback = listener;
        this.network = new ApiClient2();
    }

    @Override
    public void onSuccess(Object entity, int status, String message) {
        LogUtil.d("YiDunVerify Model", " status = " + status);

        if (callback != null) {
            callback.onSuccess(entity, status);
        }
    }

    @Override
    public void onError(boolean serverError, int status, String message) {
        // The serverError flag is only logged; the callback gets the message and status, in that
        // order.
        LogUtil.d("YiDunVerifyModel", "onFailed serverError = " + serverError + " errCode = " + status + " errMsg = " + message);

        if (callback != null) {
            callback.onError(message, status);
        }
    }

    /**
     * 发起验证请求
     */
    public void requestVerification(){
        if (network != null){
            // The user id is read from UserManager at each call and sent without an emptiness
            // check.
            network.verify(UserManager.getInstance().getUserId(), this);
        }
    }

    /**
     * 提交验证信息
     */
    public void submitVerification(String validate, String token) {
        if (network != null){
            // Sends validate and token as given, with the current user id.
            network.submitVerification(UserManager.getInstance().getUserId(), validate, token, this);
        }
    }

}
