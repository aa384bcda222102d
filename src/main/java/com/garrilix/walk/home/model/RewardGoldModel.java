/*
 * Asks the server, through ApiClient2.rewardGold, for the reward of a finished video round. The
 * reply's data and message go to the RewardCallback's onSuccess; on an error, the message goes to
 * onFailed. onDestroy cancels the client's requests.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.network.ApiClient2;

import unnamed.LogUtil;
import unnamed.RewardCallback;

/** Asks the server for the reward that the finished video round offers (its gold and task id). */
public class RewardGoldModel implements ApiClient2.ApiCallback<DpRewardGoldData> {

    private ApiClient2 network;
    private RewardCallback<DpRewardGoldData> callback;

    public RewardGoldModel(RewardCallback<DpRewardGoldData> callback) {
        network = new ApiClient2();
        this.callback = callback;
    }

    public void requestRewardGold(String uid) {
        // An empty uid sends no request, and the callback then hears nothing.
        if (network != null && !TextUtils.isEmpty(uid)) {
            network.rewardGold(uid, this);
        }
    }

    public void onCreate(Bundle bundle) {
    }

    public void onDestroy() {
        if (network != null) {
            network.cancel();
        }
    }

    @Override
    public void onSuccess(DpRewardGoldData data, int status, String msg) {
        if (callback != null) {
            callback.onSuccess(data, msg);
        }
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        // The error is logged first, then the callback is told.
        LogUtil.log("RewardGoldModel", "serverError = " + serverError + " errCode = " + status + " errMsg = " + msg);
        if (callback != null) {
            callback.onFailed(msg);
        }
    }
}
