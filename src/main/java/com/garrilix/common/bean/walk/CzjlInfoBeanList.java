/*
 * Wraps the record list with a getter and setter; the list stays null until set or filled, so
 * callers must check it before iterating.
 */
package com.garrilix.common.bean.walk;


/** The user's withdraw records. */
public class CzjlInfoBeanList {
    private java.util.List<Record> list;

    public java.util.List<Record> getList() {
        return list;
    }

    public void setList(java.util.List<Record> list) {
        this.list = list;
    }

    /** One withdraw record. */
    public static class Record {
        public String money;
        public String type;
        public String time;
        public String status;
    }

}
