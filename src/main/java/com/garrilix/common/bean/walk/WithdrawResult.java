package com.garrilix.common.bean.walk;


/** The outcome of a withdraw: the amount paid, its state and record id, and any risk notice. */
public class WithdrawResult {
    private double money;
    private int status;
    private int withdraw_id;
    private int risk;
    private String riskTips;
    /** Set by the caller: the payment way the withdraw went to. */
    private int payType;
    /** Set by the caller: whether the success dialog offers a calendar reminder. */
    private boolean showCalendarRemind;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWithdraw_id() {
        return withdraw_id;
    }

    public void setWithdraw_id(int withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public int getRisk() {
        return risk;
    }

    public void setRisk(int risk) {
        this.risk = risk;
    }

    public String getRiskTips() {
        return riskTips;
    }

    public void setRiskTips(String riskTips) {
        this.riskTips = riskTips;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean getShowCalendarRemind() {
        return showCalendarRemind;
    }

    public void setShowCalendarRemind(boolean showCalendarRemind) {
        this.showCalendarRemind = showCalendarRemind;
    }

}
