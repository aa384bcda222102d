package com.garrilix.common.bean.walk;

import java.util.List;

/** A type 3 entry of the home task list: a row of images, each with its link. */
public class HomeImageTask {
    private int type;
    private int position;
    private DataBean data;

    public int getType() { return type; }
    public int getPosition() { return position; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String src;
            private String url;

            public String getSrc() { return src; }
            public String getUrl() { return url; }
        }
    }
}
