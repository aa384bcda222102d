/* Stand-in for TodayStepCounter (unpublished step library): the same step figures as StepUtils. */
package com.today.step.lib;

public class RunUtil {
    private RunUtil() {}

    public static double calories(long steps) { return StepUtils.calories(steps); }

    public static double distance(long steps) { return StepUtils.distance(steps); }
}
