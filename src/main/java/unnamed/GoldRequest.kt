package unnamed

import com.garrilix.common.bean.GoldBean

/**
 * Doubles the gold of the draw did once its video has been watched; the doubled gold, or the
 * server's refusal, goes to callback.
 */
class GoldRequest(private val callback: ResultCallback<GoldBean>) : ApiClient.Callback<GoldBean> {

    /** The user is the signed-in one; taskId names the task that asked, for the log. */
    fun request(uid: String?, did: String, taskId: String) {
        LogUtil.d("GoldRequest", "uid = $uid did = $did taskId = $taskId")
        ApiClient().requestTakeDoubleRed(did, this)
    }

    override fun onSuccess(data: GoldBean?, code: Int, message: String?) {
        callback.onSuccess(data, code)
    }

    override fun onError(serverError: Boolean, code: Int, message: String?) {
        callback.onError(message, code)
    }
}
