/*
 * Sends an Alipay withdrawal request through ApiClient2 and acts as its callback. Each outcome
 * fans out to two optional receivers. The ResultCallback given at construction gets the server
 * status or error code. A ResultListener gets modelType instead. Both are null-checked, so either
 * may be absent.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.constant.ModelRequestType;
import com.garrilix.common.network.ApiClient2;

import unnamed.LogUtil;
import unnamed.ResultCallback;
import unnamed.ResultListener;

public class WithdrawModel3 implements ApiClient2.ApiCallback<WithdrawResult>{
    /**
     * Tag passed to the listener in place of the status code. It is taken from the enum's ordinal,
     * so it changes if the enum constants are reordered.
     */
    public int modelType = ModelRequestType.NEW_TI_XIAN_MODEL.ordinal();
    private ResultListener<WithdrawResult> resultListener;
    private ResultCallback<WithdrawResult> callback;

    private ApiClient2 apiClient;
    public WithdrawModel3(ResultCallback<WithdrawResult> callback) {
        this.apiClient = new ApiClient2();
        this.callback = callback;
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        // The callback is notified before the listener, and logging happens after both.
        if (callback != null) {
            callback.onError(errMsg, errCode);
        }
        if (resultListener != null) {
            resultListener.onError(errMsg, modelType);
        }

        LogUtil.d("TiXianModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(WithdrawResult result, int status, String msg) {
        LogUtil.d("TiXianModel", "status = " + status + " msg = " + msg);
        if (callback != null) {
            callback.onSuccess(result, status);
        }
        if (resultListener != null) {
            resultListener.onSuccess(result, modelType);
        }
    }

    public void requestWithdraw(String userId, String money, String alipayAccount, String alipayName, String amount, String smsCode) {
        if (apiClient != null) {
            // Passes this object as the callback, so the outcome arrives in onSuccess or onError
            // above.
            apiClient.withdrawToAlipay(userId, money, alipayAccount, alipayName, amount, smsCode, this);
        }
    }
}
