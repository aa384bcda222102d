/*
 * Loads records for a token and a type through ApiClient2. It converts the reply into a
 * CzjlInfoBeanList and hands only that bean's list to a ResultCallback.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.CzjlInfoBeanList;
import com.garrilix.common.network.ApiClient2;

import unnamed.LogUtil;
import unnamed.ResultCallback;

/**
 * 获取提现记录
 */
public class TiXianRecordModel implements ApiClient2.ApiCallback {

    private ApiClient2 network;
    private ResultCallback callback;

    public TiXianRecordModel(ResultCallback callback) {
        this.callback = callback;
        network = new ApiClient2();
    }

    public void loadRecords(String token,String type){
        if(network!=null){
            network.loadRecords(token,type,this);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {

        if(data==null){
            return;
        }

        Gson gson = new Gson();
        // The reply object is written back to JSON and read again as CzjlInfoBeanList to get a
        // typed list.
        String json = gson.toJson(data);

        LogUtil.log("TiXianRecordModel","json = " + json);

        if(TextUtils.isEmpty(json)){
            return;
        }

        // A null reply, empty JSON, a null bean or a null list each return here without any
        // callback, so the caller hears nothing in those cases.
        CzjlInfoBeanList recordBean = gson.fromJson(json, CzjlInfoBeanList.class);
        if(recordBean == null){
            return;
        }

        if(recordBean.getList()==null){
            return;
        }

        if(callback==null){
            return;
        }

        // Only the list and the status reach the callback; msg is not passed on.
        callback.onSuccess(recordBean.getList(),status);
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        if(callback==null){
            return;
        }
        callback.onError(msg,status);
    }
}
