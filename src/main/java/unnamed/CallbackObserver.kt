/*
 * Adapts one success lambda to ApiClient.Callback: a success passes only the data to the lambda,
 * and errors are only logged.
 */
package unnamed

import android.util.Log

open class CallbackObserver<T>(onSuccess: (T) -> Unit): ApiClient.Callback<T> {
    private val onSuccessCallback = onSuccess
    override fun onError(flag: Boolean, code: Int, message: String?) {
        Log.d("serverError", "createObserver: $flag,$code,$message")
    }

    override fun onSuccess(data: T, code: Int, message: String?) {
        onSuccessCallback.invoke(data)
    }
}
