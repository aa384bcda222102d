package com.garrilix.common.bean.walk;


/** The tasks above the walk home page. */
public class MainBatteryHeaderTaskBeanList {
    private java.util.List<MainHeaderTaskBean> list;

    public java.util.List<MainHeaderTaskBean> getList() {
        return list;
    }

    public void setList(java.util.List<MainHeaderTaskBean> list) {
        this.list = list;
    }

    /** One header task. */
    public static class Task {
        public int rule_id;
        public String title;
        public int gold;
        public int status;
    }

}
