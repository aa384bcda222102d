/* Stand-in for NetEase YiDun quick login (SDK not served), a verification service that is not
 * rebuilt: the device's number is always found (masked), and onePass plays the user's check at
 * once. The user confirms the number unless a run says otherwise (userAction): a confirmed check
 * hands the listener a YiDun token and an access code made from the business id, which check()
 * vouches for as YiDun's server does when the app's server asks; a failed one is refused, a
 * cancelled one heard as cancelled. Listeners hear it on the main thread. */
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class QuickLogin {
    public static final String REFUSED = "本机号码认证失败";

    /** What the user does on the number check: confirms it, fails it or cancels it. */
    public enum UserAction {
        CONFIRM,
        FAIL,
        CANCEL
    }

    /** What the user does on the next number checks; only a run (a test) changes it. */
    public static UserAction userAction = UserAction.CONFIRM;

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
        mainHandler.post(() -> listener.onGetMobileNumberSuccess(token(), "***********"));
    }

    public void onePass(QuickLoginTokenListener listener) {
        if (listener == null) return;
        final UserAction action = userAction;
        mainHandler.post(() -> {
            String token = token();
            if (action == UserAction.CANCEL) listener.onCancelGetToken();
            else if (action == UserAction.FAIL) listener.onGetTokenError(token, REFUSED);
            else listener.onGetTokenSuccess(token, accessCode(token));
        });
    }

    /** Closes the login page; the stand-in never opens one. */
    public void quitActivity() {}

    /** YiDun's server-side check: true when accessCode was handed out with the YiDun token. */
    public static boolean check(String token, String accessCode) {
        return token != null && !token.isEmpty() && accessCode(token).equals(accessCode);
    }

    private String token() {
        return businessId + "-" + UUID.randomUUID();
    }

    private static String accessCode(String token) {
        return UUID.nameUUIDFromBytes(("yidun-quick-login|" + token).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
