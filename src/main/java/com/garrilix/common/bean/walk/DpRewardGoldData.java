package com.garrilix.common.bean.walk;

/** The reward that a finished video round offers: its gold and the task id that claims it. */
public class DpRewardGoldData {
    private String gold;
    private String taskId;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
