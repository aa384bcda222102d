/* Stand-in for TodayStepCounter (unpublished step library): its entry point, which starts the step service. */
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {
    private TodayStepManager() {}

    /** Starts the step service, which then counts the device's step sensor for the day. */
    public static void init(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
