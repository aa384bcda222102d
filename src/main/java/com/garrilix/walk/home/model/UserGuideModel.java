/*
 * Receives API callbacks for the user guide and only logs them: errors with their server flag,
 * code and message, and successes with their status and message. Nothing is passed on.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.ApiClient2;

import unnamed.LogUtil;

public class UserGuideModel implements ApiClient2.ApiCallback {
    public UserGuideModel() {
        new ApiClient2();
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        LogUtil.d("UserGuideModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object result, int status, String msg) {
        LogUtil.d("UserGuideModel", "status = " + status + " msg = " + msg);
    }

}
