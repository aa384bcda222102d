package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.common.network.ApiClient2;

import unnamed.ResultCallback;

/**
 * 提现记录: one page of the user's withdraw history (20 rows a page, newest first). A page past the
 * end is an empty list.
 */
public class WithdrawListModel implements ApiClient2.ApiCallback<WithdrawBeanList> {

    private final ApiClient2 network = new ApiClient2();
    private final ResultCallback<java.util.List<WithdrawBeanList.WithdrawInfo>> callback;

    public WithdrawListModel(ResultCallback<java.util.List<WithdrawBeanList.WithdrawInfo>> callback) {
        this.callback = callback;
    }

    public void request(String userId, String page) {
        network.loadWithdrawList(userId, page, this);
    }

    @Override
    public void onSuccess(WithdrawBeanList data, int status, String msg) {
        if (callback != null) {
            callback.onSuccess(data == null ? null : data.getList(), status);
        }
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        if (callback != null) {
            callback.onError(msg, status);
        }
    }
}
