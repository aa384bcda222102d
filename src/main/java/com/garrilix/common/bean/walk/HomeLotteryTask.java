package com.garrilix.common.bean.walk;

/** A lottery entry of the home task list (types 3, 9, 11, 16): one image and its link. */
public class HomeLotteryTask {
    private int type;
    private DataBean data;

    public int getType() { return type; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String src;
        private String url;

        public String getSrc() { return src; }
        public String getUrl() { return url; }
    }
}
