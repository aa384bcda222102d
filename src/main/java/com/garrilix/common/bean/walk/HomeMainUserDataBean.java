/*
 * Holds the home user's fields behind getters. Only gold, sign_tips, remain_time and
 * yundongRedTime have setters, so those four are the values a caller can change in place after
 * loading.
 */
package com.garrilix.common.bean.walk;

/** The user's data in the home list: gold, nickname, days left and the home flags. */
public class HomeMainUserDataBean {
    private int gold;
    private String nickname;
    private int residuetime;
    private boolean oldUser;
    private boolean xjhb_record;
    private boolean sign_tips;
    /**
     * The initializer sets 6 when the object is built and the field is never assigned; every other
     * number here starts at 0.
     */
    private int app_lunbo_time = 6;
    private int remain_time;
    private int yundongRedTime;

    public int getGold() { return gold; }
    public void setGold(int gold) { this.gold = gold; }
    public String getNickname() { return nickname; }
    public int getResiduetime() { return residuetime; }
    public boolean isOldUser() { return oldUser; }
    public boolean isXjhb_record() { return xjhb_record; }
    /**
     * Named getSign_tips rather than isSign_tips, as are getLockGoldText and getLockMoneyText, so
     * callers must use these names for the booleans.
     */
    public boolean getSign_tips() { return sign_tips; }
    public void setSign_tips(boolean sign_tips) { this.sign_tips = sign_tips; }
    public int getApp_lunbo_time() { return app_lunbo_time; }
    public int getRemain_time() { return remain_time; }
    public void setRemain_time(int remain_time) { this.remain_time = remain_time; }
    public int getYundongRedTime() { return yundongRedTime; }
    public void setYundongRedTime(int yundongRedTime) { this.yundongRedTime = yundongRedTime; }
    /**
     * The fields from here to the end have getters only, so they keep whatever the loader wrote
     * and cannot be changed through this class.
     */
    private double money;
    private double xjhb_money;
    private java.util.List<JumpAppDataBean> jump_app_data;
    private int yundong_red_remain;
    private String kspl100_zip_src;
    private String kspl100_btn_src;
    private boolean lockGoldText;
    private boolean lockMoneyText;
    private boolean show_lmkhb_tx;
    public double getMoney() { return money; }
    public double getXjhb_money() { return xjhb_money; }
    public java.util.List<JumpAppDataBean> getJump_app_data() { return jump_app_data; }
    public int getYundong_red_remain() { return yundong_red_remain; }
    public String getKspl100_zip_src() { return kspl100_zip_src; }
    public String getKspl100_btn_src() { return kspl100_btn_src; }
    public boolean getLockGoldText() { return lockGoldText; }
    public boolean getLockMoneyText() { return lockMoneyText; }
    public boolean isShow_lmkhb_tx() { return show_lmkhb_tx; }
    /** The floating red packet's icon; empty when none floats. */
    private String pfhbIcon;
    /** The hundred-yuan red packet is done: the step page hides its bottom red packet. */
    private boolean baiYuanFinish;
    /**
     * Returned as stored, so an absent value comes back null rather than empty; a check for no
     * icon should cover both.
     */
    public String getPfhbIcon() { return pfhbIcon; }
    public boolean isBaiYuanFinish() { return baiYuanFinish; }
}
