/* Stand-in for the Alipay SDK's authorization (AuthTask.authV2 over an auth string), not served: the user completes Alipay's authorization, which hands back an auth code made from the auth string; the app's server checks that code as Alipay's would. A run in which the user cancels ([cancelled]) is refused. */
package com.garrilix.common.utils.ali

import android.app.Activity
import java.util.UUID

object AliAuthHelper {
    /** Set by a run in which the user cancels Alipay: every authorization is then refused. */
    @JvmStatic
    var cancelled = false

    /** Asks Alipay to authorize with authStr; onSuccess gets the auth code, onFail the refusal. */
    fun authenticate(activity: Activity, authStr: String, onSuccess: (String) -> Unit, onFail: (String) -> Unit) {
        activity.runOnUiThread { if (cancelled) onFail.invoke("用户取消") else onSuccess.invoke(authCode(authStr)) }
    }

    /** The auth code that Alipay gives for an auth string, and trades back at the server's request. */
    @JvmStatic
    fun authCode(authStr: String): String = UUID.nameUUIDFromBytes("alipay:$authStr".toByteArray()).toString()
}
