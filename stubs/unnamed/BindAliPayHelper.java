/* Stand-in for the Alipay SDK account binding (Alipay SDK not served): no Alipay client answers
 * here, so every binding is refused; the listener hears it on the main thread. */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BindAliPayHelper {
    private final Context context;
    private final BindAliPayListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BindAliPayHelper(Context context, BindAliPayListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void bindAliPay() {
        mainHandler.post(() -> {
            if (listener != null) listener.onBindAliPayFail(AlipayBindHelper.REFUSED);
        });
    }
}
