package com.garrilix.common.bean.walk;

/** A type 1 entry of the home task list: the user's info, with today's step sum set locally. */
public class HomeMainUserInfo {
    private int type;
    private HomeMainUserDataBean data;
    private int stepSum;

    public int getType() {
        return type;
    }

    public HomeMainUserDataBean getData() {
        return data;
    }

    public int getStepSum() {
        return stepSum;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }
}
