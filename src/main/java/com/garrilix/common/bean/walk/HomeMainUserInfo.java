/*
 * Wraps the user data with its type and adds two values kept on the client. stepSum is set
 * locally. The header task list comes with a separate headTaskLoaded flag, so whether the tasks
 * were loaded is kept apart from whether the list is null or empty.
 */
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

    private java.util.List<MainHeaderTaskBean> taskBeanList;
    private boolean headTaskLoaded;

    /**
     * Replaces the whole user data object, while stepSum and the task list keep their values.
     */
    public void setData(HomeMainUserDataBean data) {
        this.data = data;
    }

    public java.util.List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(java.util.List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public boolean isHeadTaskLoaded() {
        return headTaskLoaded;
    }

    public void setHeadTaskLoaded(boolean headTaskLoaded) {
        this.headTaskLoaded = headTaskLoaded;
    }
}
