package com.garrilix.common.bean;

/** Red-envelope rain after coins were added: the user's coins, and whether it was a withdraw update. */
public class RedUpdateInfoBean {
    private int uGold;
    private int is_tixian;

    public int getUGold() {
        return uGold;
    }

    public int getIs_tixian() {
        return is_tixian;
    }

    public void set_tixian(int isTixian) {
        this.is_tixian = isTixian;
    }
}
