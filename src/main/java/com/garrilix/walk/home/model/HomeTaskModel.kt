/*
 * Claims the reward for a home task and, on success, reports which task was claimed. The task is
 * stored in selectedTask when the request starts because the success callback carries no task of
 * its own. If a second claim starts before the first answers, both callbacks report the later
 * task.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.network.ApiClient2
import unnamed.HomeTaskListener
import unnamed.LogUtil

/**
 * @Description 任务Model实现类
 */
class HomeTaskModel(private val listener: HomeTaskListener) : ApiClient2.ApiCallback<Any> {
    private val tag = HomeTaskModel::class.java.simpleName
    private  val request= ApiClient2()

    //当前选中的任务Bean
    private var selectedTask: HomeTask.DataBean.ListBean? = null

    override fun onError(isServerError: Boolean, code: Int, errMsg: String) {
        listener.onError( errMsg)
        LogUtil.d(tag, "serverError = $isServerError errCode = $code errMsg = $errMsg")
    }

    /**
     * @Description 领取任务奖励
     * @param mListBean 任务Bean
     */
    fun receiveTask(mListBean: HomeTask.DataBean.ListBean) {
        selectedTask = mListBean
        val action = mListBean.rule_id.toString()
        request.receiveTask(action, this)
    }

    override fun onSuccess(o: Any?, code: Int, msg: String?) {
        LogUtil.d(tag, "status = $code msg = $msg")
        listener.onTaskItemClick(selectedTask)
    }
}
