/* Stand-in for NetEase YiDun captcha (SDK not served), a verification service that is not rebuilt:
 * validate() plays the user's turn at once. The user solves it unless a run says otherwise
 * (userAction): a solved captcha hands the listener a validate text made from the captcha id,
 * which check() vouches for as YiDun's server does when the app's server asks; a failed one hands
 * an empty validate, a closed one only USER_CLOSE. Listeners hear it on the main thread. */
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Captcha {
    public static final String FAILED = "验证失败";

    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE,
        TIP_CLOSE
    }

    /** What the user does with a captcha: solves it, fails it or closes it. */
    public enum UserAction {
        SOLVE,
        FAIL,
        CLOSE
    }

    /** What the user does with the next captchas; only a run (a test) changes it. */
    public static UserAction userAction = UserAction.SOLVE;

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
        final UserAction action = userAction;
        if (config == null || config.listener == null) return;
        mainHandler.post(() -> {
            config.listener.onReady();
            if (action == UserAction.CLOSE) {
                config.listener.onClose(CloseType.USER_CLOSE);
            } else if (action == UserAction.FAIL) {
                config.listener.onValidate("false", "", FAILED);
            } else {
                config.listener.onValidate("true", validateFor(config.captchaId), "");
                config.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
            }
        });
    }

    public void destroy() {
        configuration = null;
    }

    /**
     * YiDun's server-side check of a validate text: true when it was handed out for a solved
     * captcha of captchaId (of any captcha id when the asker names none).
     */
    public static boolean check(String captchaId, String validate) {
        if (validate == null) return false;
        int cut = validate.lastIndexOf('|');
        String id = cut < 0 ? "" : validate.substring(0, cut);
        return (captchaId == null || captchaId.isEmpty() || captchaId.equals(id)) && validate.equals(validateFor(id));
    }

    private static String validateFor(String captchaId) {
        String id = captchaId == null ? "" : captchaId;
        return id + "|" + UUID.nameUUIDFromBytes(("yidun-captcha|" + id).getBytes(StandardCharsets.UTF_8));
    }
}
