/*
 * Sends a reward request for a user and task through ApiClient2 and turns the reply into
 * RewardCallback calls. requestReward starts the call with this object as the ApiClient2 callback,
 * so results come back through onSuccess and onError. cancelRequest stops the request through the
 * same client.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.network.ApiClient2;

import unnamed.LogUtil;
import unnamed.RewardCallback;

public class DpRewardModel implements ApiClient2.ApiCallback<DpRewardData> {

    private ApiClient2 network;
    private RewardCallback callback;


    public DpRewardModel(RewardCallback<DpRewardData> callback) {
        network = new ApiClient2();
        this.callback = callback;
    }

    public void requestReward(String data, String taskID, String source_aid){
        Log.e("DpRewardModel","uid = " + data + " taskId = " + taskID);

        // An empty or null data value makes no request, so neither callback method ever fires for
        // it.
        if(network!=null && !TextUtils.isEmpty(data)){
            network.reward(data,taskID,source_aid,this);
        }
    }

    public void cancelRequest(){
        if(network!=null){
            network.cancel();
        }
    }

    @Override
    public void onSuccess(DpRewardData data, int status, String msg) {
        if (callback != null) {
            // The status code is dropped; only the data and the message go on.
            callback.onSuccess(data, msg);
        }
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        // Status 304 reaches the callback as onStatus("done"). Every other failure reaches it
        // with the server message.
        if(callback!=null && status == 304){
            // The literal "done" goes through onFailed in place of the server text. For example,
            // status 304 with msg "x" yields onFailed("done").
            callback.onFailed("done");
        } else if (callback != null) {
            callback.onFailed(msg);
        }

        LogUtil.log("DpRewardModel","serverError = " + serverError + " errCode = " + status + " errMsg = " + msg);

    }

    public void onCreate(Bundle bundle){
    }

}
