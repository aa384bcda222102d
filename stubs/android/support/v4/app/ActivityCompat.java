/*
 * Stand-in for the old Android support library (com.android.support, not on Maven Central) that
 * arouter-api 1.5.2 calls to start activities; an Android build's jetifier maps it to
 * androidx.core.app.ActivityCompat, which this hands on to.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
