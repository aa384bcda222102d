package com.garrilix.common.bean.walk;


/** The bottom tabs the server configures. */
public class TabConfigList {
    private java.util.List<TabBean> list;

    public java.util.List<TabBean> getList() {
        return list;
    }

    public void setList(java.util.List<TabBean> list) {
        this.list = list;
    }

}
