/* Stand-in for NetEase YiDun quick login's UI helper (SDK not served): the listener of views
 * added to the login page. */
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
