/*
 * Holds one day's withdraw offer in the new user's sign-in: the day, the days signed so far, the
 * amount and whether it can be withdrawn now.
 */
package com.garrilix.common.bean.xyjb;


/** The new user's sign-in withdraw page for a day. */
public class NewerSecondSignInWithdrawInfoBean {
    private int day;
    private int sign_days;
    private double money;
    /**
     * Read through getCan_withdraw rather than an is- getter. The class never compares day with
     * sign_days, and the flag is false until set.
     */
    private boolean can_withdraw;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSign_days() {
        return sign_days;
    }

    public void setSign_days(int sign_days) {
        this.sign_days = sign_days;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean getCan_withdraw() {
        return can_withdraw;
    }

    public void setCan_withdraw(boolean can_withdraw) {
        this.can_withdraw = can_withdraw;
    }
}
