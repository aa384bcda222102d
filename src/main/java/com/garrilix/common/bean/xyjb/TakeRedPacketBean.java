package com.garrilix.common.bean.xyjb;


/** A red packet's gold, its draw id and the user's gold. */
public class TakeRedPacketBean {
    private int gold;
    private String did;
    private int user_gold;
    /** The newcomer red packet's money as shown, e.g. "0.30". */
    private String money;

    public String getMoney() {
        return money;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }
}
