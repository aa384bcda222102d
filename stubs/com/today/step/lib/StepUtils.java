/* Stand-in for TodayStepCounter (unpublished step library): calories and distance for a step count. */
package com.today.step.lib;

public class StepUtils {
    private StepUtils() {}

    /** Kilocalories: 0.6 m a step, 60 kg, 1.036 kcal per kg and km. */
    public static double calories(long steps) { return steps * 0.6 * 60 * 1.036 / 1000; }

    /** Kilometres at 0.6 m a step. */
    public static double distance(long steps) { return steps * 0.6 / 1000; }
}
