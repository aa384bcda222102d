/* Stand-in for the Alipay SDK sign-in and account binding (Alipay SDK not served): no Alipay
 * client answers here, so every binding and every sign-in is refused; the callback hears the
 * refusal on the main thread. */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AlipayBindHelper {
    public static final String REFUSED = "Alipay is not available";

    private final Activity activity;
    private final AlipayBindCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AlipayBindHelper(Activity activity, AlipayBindCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Binds the user's Alipay account: refused. */
    public void start() {
        mainHandler.post(() -> {
            if (callback == null || activity == null || activity.isFinishing()) return;
            callback.onBindFailed(REFUSED);
            callback.onAlipayBindFailed(REFUSED);
            callback.onWithdrawFailed(REFUSED);
        });
    }

    public void startBind() {
        start();
    }

    /** Signs in with Alipay: refused. */
    public void login() {
        mainHandler.post(() -> {
            if (callback == null || activity == null || activity.isFinishing()) return;
            callback.onAlipayLoginFailed(REFUSED);
        });
    }

    public void startLogin() {
        login();
    }
}
