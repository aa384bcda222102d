/* Stand-in for NetEase YiDun quick login (SDK not served): result of the one-tap login. */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);

    default void onCancelGetToken() {}
}
