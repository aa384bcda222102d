/* Stand-in for the Alipay SDK sign-in and account binding (Alipay SDK not served): what a caller
 * of AlipayBindHelper hears. Each caller overrides the outcomes it cares about. */
package unnamed;

public interface AlipayBindCallback {
    default void onBindSuccess() {}

    default void onBindZfbSuccess() {}

    default void onAlipayBindSuccess() {}

    default void onAlipaySuccess() {}

    default void onBindFailed(String msg) {}

    default void onAlipayBindFailed(String msg) {}

    default void onWithdrawFailed(String msg) {}

    default void onAlipayLoginSuccess() {}

    default void onAlipayLoginFailed(String msg) {}
}
