/*
 * Runs two verification requests through ApiClient2: a verify call and an error report. Replies go
 * to a WithdrawPresenter or to a ResultListener, depending on which constructor built the object.
 * onSuccess picks the handler by the runtime class of the reply. Each route is tagged with an enum
 * ordinal so that a ResultListener can tell the replies apart. Both requests read the token from
 * UserManager at call time.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.constant.ModelRequestType;
import com.garrilix.common.network.ApiClient2;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

import unnamed.LogUtil;
import unnamed.ResultListener;
import unnamed.UserManager;

/**
 * 易盾验证的数据请求
 */
public class YiDunVerifyModel implements ApiClient2.ApiCallback {

    private ApiClient2 network;
    private WithdrawPresenter presenter;

    /**
     * These ordinals are the type codes handed to ResultListener, so reordering ModelRequestType
     * changes them.
     */
    public int verifyModelType = ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal();
    public int verifyErrorModelType = ModelRequestType.NEW_YI_DUN_VERIFY_ERROR_MODEL.ordinal();

    private ResultListener callback;

    /**
     * Each constructor sets only one receiver. The other stays null and the null checks skip it.
     */
    public YiDunVerifyModel(WithdrawPresenter presenter) {
        this.presenter = presenter;
        network = new ApiClient2();
    }

    public YiDunVerifyModel(ResultListener callback) {
        this.callback = callback;
        network = new ApiClient2();
    }

    public void requestVerify() {
        if (network != null) {
            String token = UserManager.getInstance().getToken();
            network.verify(token, this);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {

        LogUtil.log("YiDunVerify Model"," status = " + status);

        // A null reply is logged with its status and then dropped without notifying anyone.
        if(data == null){
            return;
        }

        // Both calls answer the verify state, which ApiClient2 reads as a YiDunVerifyBean. The
        // runtime class of data picks the handler; any other type is ignored.
        if (data instanceof YiDunVerifyBean) {
            LogUtil.log("YiDunVerify Model"," success ");
            if(presenter!=null){
                presenter.onYiDunSuccess((YiDunVerifyBean) data);
            }

            if(callback!=null){
                callback.onSuccess(data,verifyModelType);
            }
        }

        // An error-report reply goes to onYiDunError and is tagged with verifyErrorModelType.
        if (data instanceof YiDunVerifyErrorBean) {
            LogUtil.log("YiDunVerify Model","reportYiDunVerifyErrorSuccess ");
            if(presenter!=null){
                presenter.onYiDunError((YiDunVerifyErrorBean) data);
            }

            if(callback!=null){
                callback.onSuccess(data,verifyErrorModelType);
            }
        }
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        LogUtil.log("YiDunVerifyModel", "onFailed" + " serverError = " + serverError + " errCode = " + status + " errMsg = " + msg);


        if(presenter!=null){
            presenter.showHint(msg,status);
        }

        if(callback!=null){
            // Failures of either request are tagged verifyModelType, including failures of
            // reportVerifyError.
            callback.onError(msg,verifyModelType);
        }
    }

    /**
     * 上报易盾验证错误信息
     */
    public void reportVerifyError(String biz_id, String descript) {
        // This object is the callback, so the reply arrives in onSuccess like a verify reply and
        // is told apart only by its class.
        if (network != null) {
            String token = UserManager.getInstance().getToken();
            network.reportVerifyError(token, biz_id, descript, this);
        }
    }
}
