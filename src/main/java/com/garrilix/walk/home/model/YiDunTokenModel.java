/*
 * Requests a token with a signature and salt through ApiClient2 and hands the UserInfo reply to
 * WithdrawPresenter, tagged with the stored request type.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.UserInfo;
import com.garrilix.common.network.ApiClient2;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

public class YiDunTokenModel implements ApiClient2.ApiCallback<UserInfo> {

    private ApiClient2 network;
    private WithdrawPresenter presenter;
    private int requestType;

    public YiDunTokenModel(WithdrawPresenter presenter) {
        this.presenter = presenter;
        network = new ApiClient2();
    }

    @Override
    public void onSuccess(UserInfo data, int status, String msg) {

        if(presenter == null){
            return;
        }

        presenter.onUserInfo(data,requestType);
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        if(presenter!=null){
            // Errors go to showError with message and status but without the request type.
            presenter.showError(msg,status);
        }
    }

    public void requestToken(String signature,String salt){
        // Stored before the call so that onSuccess can pass 111 to the presenter, because the
        // reply itself carries no type.
        requestType = 111;

        if(network!=null){
            network.getToken(signature,salt,this);
        }
    }
}
