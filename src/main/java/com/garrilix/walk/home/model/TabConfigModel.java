/*
 * Loads the tab configuration for an ip through ApiClient2. It passes the typed TabConfigList or
 * the error message, each with its status, to a ResultCallback.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.TabConfigList;
import com.garrilix.common.network.ApiClient2;

import unnamed.LogUtil;
import unnamed.ResultCallback;

public class TabConfigModel implements ApiClient2.ApiCallback<TabConfigList> {

    private ApiClient2 network;
    private ResultCallback callback;

    public TabConfigModel(ResultCallback callback) {
        this.callback = callback;
        network = new ApiClient2();
    }

    @Override
    public void onSuccess(TabConfigList data, int status, String msg) {
        // Status and message are logged even when no callback is set.
        LogUtil.log("TabConfigModel", "status = " + status + " msg = " + msg);

        if (callback == null) {
            return;
        }

        // The message is dropped on success; only data and status reach the callback.
        callback.onSuccess(data, status);
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        LogUtil.log("TabConfigModel", "serverError = " + serverError + " errCode = " + status + " errMsg = " + msg);

        if (callback == null) {
            return;
        }

        callback.onError(msg, status);
    }

    public void loadTabConfig(String ip) {
        if (network != null) {
            network.loadTabConfig(ip, this);
        }
    }
}
