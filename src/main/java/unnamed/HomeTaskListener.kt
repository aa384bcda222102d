package unnamed

import com.garrilix.common.bean.walk.HomeTask

/** Hears the result of claiming a home task's reward: the claimed task, or the error message. */
interface HomeTaskListener {
    fun onTaskItemClick(mListBean: HomeTask.DataBean.ListBean?)

    fun onError(msg: String)
}
