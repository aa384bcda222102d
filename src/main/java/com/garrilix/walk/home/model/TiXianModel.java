/*
 * Starts a withdraw request that takes no arguments through ApiClient2 and forwards the result,
 * with its status, to a ResultCallback.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.ApiClient2;

import unnamed.LogUtil;
import unnamed.ResultCallback;

/**
 * 提现Model
 */
public class TiXianModel implements ApiClient2.ApiCallback<Object> {

    private ApiClient2 network;
    private ResultCallback<Object> callback;

    public TiXianModel(ResultCallback<Object> callback) {
        this.callback = callback;
        network = new ApiClient2();
    }

    public void requestWithdraw(){
        if(network!=null){
            network.withdraw(this);
        }
    }


    @Override
    public void onSuccess(Object data, int status, String msg) {
        LogUtil.log("TiXianModel", "status = " + status + " msg = " + msg);

        if (callback == null) {
            return;
        }

        // data goes on untyped, and the message is only logged.
        callback.onSuccess(data, status);
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        if(callback!=null){
            callback.onError(msg,status);
        }

        // Logging follows the callback step, so it still runs when callback is null.
        LogUtil.log("TiXianModel","serverError = " + serverError + " errCode = " + status + " errMsg = " + msg);

    }
}
