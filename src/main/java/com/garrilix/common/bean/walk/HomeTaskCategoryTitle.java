package com.garrilix.common.bean.walk;

/** A type 8 entry of the home task list: a section title. */
public class HomeTaskCategoryTitle {
    private int type;
    private DataBean data;

    public int getType() { return type; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private String src;
        private String url;

        public String getTitle() { return title; }
        public String getSrc() { return src; }
        public String getUrl() { return url; }
    }
}
