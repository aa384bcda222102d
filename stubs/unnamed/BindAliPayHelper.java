/* Stand-in for the Alipay SDK account binding (Alipay SDK not served): binds as AlipayBindHelper
 * does (the server's auth string, Alipay's auth code, the server's check); a run in which the user
 * cancels Alipay is refused. The listener hears the outcome on the main thread. */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class BindAliPayHelper {
    private final Context context;
    private final BindAliPayListener listener;

    public BindAliPayHelper(Context context, BindAliPayListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void bindAliPay() {
        if (listener == null || !(context instanceof Activity)) return;
        new AlipayBindHelper((Activity) context, new AlipayBindCallback() {
            @Override
            public void onBindSuccess() {
                listener.onBindAliPaySuccess();
            }

            @Override
            public void onBindFailed(String msg) {
                listener.onBindAliPayFail(msg);
            }
        }).start();
    }
}
