/*
 * Exposes one WithdrawCoinBean live data; requestRandomCoin sends an ApiClient request whose
 * callback writes each received bean into it for observers.
 */
package com.garrilix.jxjb.withdraw.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver

open class WithdrawCoinViewModel : BaseViewModel() {

    private var coinLiveData : MutableLiveData<WithdrawCoinBean> = MutableLiveData()

    init {
        // A second live data instance is created here but never kept.
        MutableLiveData<Any?>()
    }

    fun getCoinLiveData(): MutableLiveData<WithdrawCoinBean> {
        return coinLiveData
    }

    /**
     * setValue is used, so the callback must run on the main thread for the write to succeed.
     */
    fun requestRandomCoin() {
        ApiClient.getInstance(this)
            .request(CallbackObserver { bean -> getCoinLiveData().setValue(bean) })
    }
}
