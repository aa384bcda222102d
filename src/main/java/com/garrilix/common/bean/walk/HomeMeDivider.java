package com.garrilix.common.bean.walk;

/** A type 6 entry of the home task list: a divider. */
public class HomeMeDivider {
    private int type;

    public int getType() { return type; }
}
