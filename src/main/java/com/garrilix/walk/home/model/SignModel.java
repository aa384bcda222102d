package com.garrilix.walk.home.model;

import com.garrilix.common.network.ApiClient2;

import unnamed.ResultCallback;

/** Signs the user in for today; the reply (or the refusal) goes to the callback. */
public class SignModel implements ApiClient2.ApiCallback<Object> {
    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<Object> callback;

    public SignModel(ResultCallback<Object> callback) {
        this.callback = callback;
    }

    public void requestSign(String userId) {
        network.requestSignIn(this);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        callback.onSuccess(data, status);
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        callback.onError(msg, status);
    }
}
