/* Stand-in for the Alipay SDK's authorization (AuthTask.authV2 over an auth string), not served: no Alipay app answers here, so every authorization is refused. */
package com.garrilix.common.utils.ali

import android.app.Activity

object AliAuthHelper {
    /** Asks Alipay to authorize with authStr; onSuccess gets the auth code, onFail the refusal. */
    fun authenticate(activity: Activity, authStr: String, onSuccess: (String) -> Unit, onFail: (String) -> Unit) {
        activity.runOnUiThread { onFail.invoke("支付宝未安装") }
    }
}
