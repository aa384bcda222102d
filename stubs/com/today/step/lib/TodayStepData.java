/* Stand-in for TodayStepCounter (unpublished step library): one day's step count, as stored in JSON. */
package com.today.step.lib;

public class TodayStepData {
    private String today;
    private long step;

    public TodayStepData() {}

    public TodayStepData(String today, long step) {
        this.today = today;
        this.step = step;
    }

    public String getToday() { return today; }

    public void setToday(String today) { this.today = today; }

    public long getStep() { return step; }

    public void setStep(long step) { this.step = step; }
}
