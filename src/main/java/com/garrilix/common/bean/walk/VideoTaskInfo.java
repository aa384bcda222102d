package com.garrilix.common.bean.walk;

/** A type 15 entry of the home task list: the video task and the seconds left until its next round. */
public class VideoTaskInfo {
    private int type;
    private DataBean data;

    public int getType() { return type; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private int remain_time;

        public String getTitle() { return title; }
        public int getRemain_time() { return remain_time; }
        public void setRemain_time(int remain_time) { this.remain_time = remain_time; }
    }
}
