package com.garrilix.common.bean.tx;

/** The big bonus row of the withdraw task dialog: levels reached of the levels it needs. */
public class Qianyuan_data {
    private String describe;
    private int level;
    private int user_level;

    public String getDescribe() { return describe; }
    public int getLevel() { return level; }
    public int getUser_level() { return user_level; }
}
