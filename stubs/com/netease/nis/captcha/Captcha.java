/* Stand-in for NetEase YiDun captcha (SDK not served): no captcha service answers here, so every
 * validation is refused; the listener hears it on the main thread. */
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    public static final int SERVICE_UNAVAILABLE = -1;
    public static final String REFUSED = "captcha is not available";

    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE,
        TIP_CLOSE
    }

    private static Captcha instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    public static synchronized Captcha getInstance() {
        if (instance == null) instance = new Captcha();
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) return;
        mainHandler.post(() -> config.listener.onError(SERVICE_UNAVAILABLE, REFUSED));
    }

    public void destroy() {
        configuration = null;
    }
}
