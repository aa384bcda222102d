/*
 * Plain mutable holder with a getter and setter for each field, except msg, which has only a
 * getter. It does no checks and derives nothing, so each value is whatever was last written to it.
 */
package com.garrilix.common.bean;


/** A gold reward and the user's wallet after it, as the walk models fill it from the server's reply. */
public class GoldBean {
    private int gold;
    private String did;
    private int hongbao;
    /**
     * Money is a double, so decimal amounts may not be exact: 0.1 + 0.2 gives 0.30000000000000004.
     * Format to two places before showing it.
     */
    private double money;
    /**
     * Together with gold, hongbao and money, the user_ fields split the data into the grant itself
     * and the wallet after it. The bean never adds one to the other, so each must be filled
     * separately.
     */
    private int user_hongbao;
    private double user_money;
    private String fanbei_text;
    private String tx_tips;
    private int user_gold;
    private int remain;
    private String btn_text;
    private String jiaobiao_text;
    private int jindu_num;
    private String reward_text;
    /**
     * msg has a getter but no setter, so plain Java code cannot set it; it stays null unless
     * something writes the field directly.
     */
    private String msg;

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

    public int getHongbao() {
        return hongbao;
    }

    public void setHongbao(int hongbao) {
        this.hongbao = hongbao;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getUser_hongbao() {
        return user_hongbao;
    }

    public void setUser_hongbao(int user_hongbao) {
        this.user_hongbao = user_hongbao;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public String getFanbei_text() {
        return fanbei_text;
    }

    public void setFanbei_text(String fanbei_text) {
        this.fanbei_text = fanbei_text;
    }

    public String getTx_tips() {
        return tx_tips;
    }

    public void setTx_tips(String tx_tips) {
        this.tx_tips = tx_tips;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getJiaobiao_text() {
        return jiaobiao_text;
    }

    public void setJiaobiao_text(String jiaobiao_text) {
        this.jiaobiao_text = jiaobiao_text;
    }

    public int getJindu_num() {
        return jindu_num;
    }

    public void setJindu_num(int jindu_num) {
        this.jindu_num = jindu_num;
    }

    public String getReward_text() {
        return reward_text;
    }

    public void setReward_text(String reward_text) {
        this.reward_text = reward_text;
    }

    public String getMsg() {
        return msg;
    }

    /** Which source granted the gold (0 sport page, 1 sport claim, 2 ad or device, 3 coin), stamped by the presenter. */
    private int type;
    /**
     * Unset primitives start at 0 or false, so a bean built without setType reads as type 0, and
     * isLastOne and is_finish read as false.
     */
    private boolean isLastOne;
    private String detx_text;
    private boolean is_finish;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /**
     * The boolean accessors do not match their field names: isLastOne is read by isLastOne() but
     * written by setLastOne(), and is_finish is handled by is_finish() and set_finish().
     */
    public boolean isLastOne() { return isLastOne; }
    public void setLastOne(boolean lastOne) { this.isLastOne = lastOne; }
    public String getDetx_text() { return detx_text; }
    public void setDetx_text(String detx_text) { this.detx_text = detx_text; }
    public boolean is_finish() { return is_finish; }
    public void set_finish(boolean finish) { this.is_finish = finish; }
}
