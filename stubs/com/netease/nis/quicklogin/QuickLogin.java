/* Stand-in for NetEase YiDun quick login (SDK not served): no carrier answers here, so fetching
 * the number and the one-tap login are refused; listeners hear it on the main thread. */
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    public static final String REFUSED = "quick login is not available";

    private static QuickLogin instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String businessId;
    private UnifyUiConfig unifyUiConfig;

    public static synchronized QuickLogin getInstance() {
        if (instance == null) instance = new QuickLogin();
        return instance;
    }

    public void init(Context context, String businessId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.businessId = businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.unifyUiConfig = config;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        if (listener == null) return;
        mainHandler.post(() -> listener.onGetMobileNumberError("", REFUSED));
    }

    public void onePass(QuickLoginTokenListener listener) {
        if (listener == null) return;
        mainHandler.post(() -> listener.onGetTokenError("", REFUSED));
    }

    /** Closes the login page; the stand-in never opens one. */
    public void quitActivity() {}
}
