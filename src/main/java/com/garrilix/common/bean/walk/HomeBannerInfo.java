/*
 * Nests the banner pages as data.list, each page a photo and a url. Every getter returns the
 * stored field unchanged, so data, list or any page field may be null when absent.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** The home banner: its pages, each a photo and a link. */
public class HomeBannerInfo {
    private int type;
    private DataBean data;

    public int getType() { return type; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String photo;
            private String url;

            public String getPhoto() { return photo; }
            public String getUrl() { return url; }
        }
    }
}
