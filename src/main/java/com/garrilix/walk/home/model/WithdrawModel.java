package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.constant.ModelRequestType;
import com.garrilix.common.network.ApiClient2;

import unnamed.ResultListener;

/**
 * 提现: withdraws money by the pay channel (1 WeChat, 2 Alipay); the result or the refusal goes to
 * the listener tagged with resultCode (also named withdrawType).
 */
public class WithdrawModel implements ApiClient2.ApiCallback<WithdrawResult> {
    public final int resultCode = ModelRequestType.NEW_TI_XIAN_MODEL.ordinal();
    public final int withdrawType = resultCode;

    private final ApiClient2 network = new ApiClient2();
    private final ResultListener listener;

    public WithdrawModel(ResultListener listener) {
        this.listener = listener;
    }

    public void request(String userId, String money, String payType) {
        network.withdraw(payType, "", "", money, "", "", this);
    }

    @Override
    public void onSuccess(WithdrawResult data, int status, String msg) {
        listener.onSuccess(data, resultCode);
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        listener.onError(msg, resultCode);
    }
}
