/*
 * Runs a request for any url, key and params through ApiClient2 and hands the untyped result to a
 * ResultCallback. On success it keeps only data and status, and on error only message and status.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.ApiClient2;

import unnamed.ResultCallback;

/**
 * 网络请求数据
 */
public class GenericRequestModel implements ApiClient2.ApiCallback<Object> {

    private ApiClient2 network;
    private ResultCallback<Object> callback;

    public GenericRequestModel(ResultCallback<Object> callback) {
        network = new ApiClient2();
        this.callback = callback;
    }

    public void requestWithParams(String url, String key, String params) {
        if(network!=null){
            network.request(url,key,params,this);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if(callback!=null){
            callback.onSuccess(data,status);
        }
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        if(callback!=null){
            // serverError is not passed on, and neither is the message on the success path.
            callback.onError(msg,status);
        }
    }
}
