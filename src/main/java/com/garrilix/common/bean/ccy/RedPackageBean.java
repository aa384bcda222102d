package com.garrilix.common.bean.ccy;

/** A red packet won after a reward video: its id and money. */
public class RedPackageBean {
    public String id;
    public String money;
    public double user_money;

    public String getId() { return id; }
    public String getMoney() { return money; }
    public double getUser_money() { return user_money; }
}
