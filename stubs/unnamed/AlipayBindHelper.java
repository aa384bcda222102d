/* Stand-in for the Alipay SDK sign-in and account binding (Alipay SDK not served): the server
 * issues an auth string, Alipay (the AliAuthHelper stand-in) hands back its auth code when the user
 * completes it, and the server checks that code: binding binds Alipay to the signed-in user,
 * sign-in answers the session that UserManager keeps. A run in which the user cancels Alipay
 * (AliAuthHelper.cancelled) is refused; the callback hears each outcome on the main thread. */
package unnamed;

import android.app.Activity;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.qcjb.AlipayAuthBean;
import com.garrilix.common.network.ApiClient;
import com.garrilix.common.utils.ali.AliAuthHelper;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.function.Consumer;

import kotlin.Unit;

public class AlipayBindHelper {
    private final Activity activity;
    private final AlipayBindCallback callback;

    public AlipayBindHelper(Activity activity, AlipayBindCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Binds the user's Alipay account. */
    public void start() {
        authorize(code -> ApiClient.of(this).alipayBind(UserManager.getInstance().getUserId(), "", code,
                new unnamed.ApiClient.Callback<BaseRequestModel>() {
                    @Override
                    public void onSuccess(BaseRequestModel data, int status, String message) {
                        if (callback == null || activity.isFinishing()) return;
                        callback.onBindSuccess();
                        callback.onBindZfbSuccess();
                        callback.onAlipayBindSuccess();
                        callback.onAlipaySuccess();
                    }

                    @Override
                    public void onError(boolean serverError, int status, String message) {
                        bindFailed(message);
                    }
                }), this::bindFailed);
    }

    public void startBind() {
        start();
    }

    /** Signs in with Alipay. */
    public void login() {
        authorize(code -> ApiClient.send("/user/alipay_login", Collections.singletonMap("auth_code", code),
                JsonObject.class, new unnamed.ApiClient.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data, int status, String message) {
                        UserManager.getInstance().signIn(data.get("token").getAsString(),
                                data.get("user_id").getAsString(), data.get("nickname").getAsString());
                        if (callback == null || activity.isFinishing()) return;
                        callback.onAlipayLoginSuccess();
                    }

                    @Override
                    public void onError(boolean serverError, int status, String message) {
                        loginFailed(message);
                    }
                }), this::loginFailed);
    }

    public void startLogin() {
        login();
    }

    /** Has Alipay authorize the server's auth string; [onCode] gets the auth code, [onFail] a refusal. */
    private void authorize(Consumer<String> onCode, Consumer<String> onFail) {
        if (activity == null) return;
        ApiClient.of(this).alipayAuth(new unnamed.ApiClient.Callback<AlipayAuthBean.Result>() {
            @Override
            public void onSuccess(AlipayAuthBean.Result data, int status, String message) {
                if (activity.isFinishing()) return;
                AliAuthHelper.INSTANCE.authenticate(activity, data.getAuth_url(),
                        code -> { onCode.accept(code); return Unit.INSTANCE; },
                        msg -> { onFail.accept(msg); return Unit.INSTANCE; });
            }

            @Override
            public void onError(boolean serverError, int status, String message) {
                onFail.accept(message);
            }
        });
    }

    private void bindFailed(String msg) {
        if (callback == null || activity.isFinishing()) return;
        callback.onBindFailed(msg);
        callback.onAlipayBindFailed(msg);
        callback.onWithdrawFailed(msg);
    }

    private void loginFailed(String msg) {
        if (callback == null || activity.isFinishing()) return;
        callback.onAlipayLoginFailed(msg);
    }
}
