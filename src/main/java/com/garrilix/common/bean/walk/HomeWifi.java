package com.garrilix.common.bean.walk;

/** A type 12 entry of the home task list: the wifi row, which carries no fields. */
public class HomeWifi {
    private int type;

    public int getType() { return type; }
}
