/*
 * Pairs the amount just awarded with the user's balance after it. Both are doubles, so a value
 * such as 0.3 may need formatting before it is shown.
 */
package com.garrilix.common.bean.xyjb;


/** The envelope award given today. */
public class EnvelopeAwardResultBean {
    private double money;
    private double user_money;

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
