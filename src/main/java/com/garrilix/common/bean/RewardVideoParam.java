/*
 * Mutable parameter holder for a reward video request, with a getter and setter per field and no
 * checks on any value.
 */
package com.garrilix.common.bean;

/** A reward video request: the callback type, the task position, task id, did and show type. */
public class RewardVideoParam {
    private int type;
    private int position;
    /**
     * taskId and did start empty rather than null, so callers that never set them still get a
     * non-null string; type, position and showType start at 0.
     */
    private String taskId = "";
    private String did = "";
    private int showType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
