/*
 * Holds a withdraw's amount, the user's balance after it and an int status, with plain getters and
 * setters.
 */
package com.garrilix.common.bean.xyjb;


/** The outcome of an envelope withdraw. */
public class EnvelopeWithdrawResultBean {
    private double money;
    private double user_money;
    /**
     * Nothing here gives the status codes a meaning. A status that was never set reads 0.
     */
    private int status;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
