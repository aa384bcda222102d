package com.garrilix.common.bean.ccy;

/** A red packet won after a reward video: its id and money. */
public class RedPackageBean {
    public String id;
    public String money;
    public double user_money;
    /** The pass red packet's popup: the account balance, its message and the gold granted. */
    public String balance;
    public String red_msg;
    public int gold;

    public String getId() { return id; }
    public String getMoney() { return money; }
    public double getUser_money() { return user_money; }
}
