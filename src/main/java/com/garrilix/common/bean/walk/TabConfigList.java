package com.garrilix.common.bean.walk;


/** The bottom tabs the server configures. */
public class TabConfigList {
    private java.util.List<Tab> list;

    public java.util.List<Tab> getList() {
        return list;
    }

    public void setList(java.util.List<Tab> list) {
        this.list = list;
    }

    /** One tab: its key and icon address. */
    public static class Tab {
        public String tab;
        public String icon;
    }

}
