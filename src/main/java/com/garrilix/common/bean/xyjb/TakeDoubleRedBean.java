package com.garrilix.common.bean.xyjb;


/** The gold of a doubled draw and the user's gold. */
public class TakeDoubleRedBean {
    private int gold;
    private int user_gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }
}
