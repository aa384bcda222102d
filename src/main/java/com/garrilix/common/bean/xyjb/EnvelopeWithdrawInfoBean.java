/*
 * Holds one envelope's id, its amount and the user's balance, each with a plain getter and setter
 * and no other logic.
 */
package com.garrilix.common.bean.xyjb;


/** A red envelope's content and the user's money. */
public class EnvelopeWithdrawInfoBean {
    /**
     * The id is kept as a String and compared as text, and it stays null until a value is set.
     */
    private String hongbao_id;
    private double money;
    private double user_money;

    public String getHongbao_id() {
        return hongbao_id;
    }

    public void setHongbao_id(String hongbao_id) {
        this.hongbao_id = hongbao_id;
    }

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
}
