/*
 * Holds one withdraw rule from the wallet payload behind getters. When describe or max_tx_money is
 * missing, it falls back to title or money. Callers can rewrite the status, jlsp_num, the two
 * verification flags and showGuide in place.
 */
package com.garrilix.common.bean.tx;

/**
 * One withdraw rule of the answer wallet. withdraw_status: 1 not reached, 2 withdrawable,
 * 3 withdrawn, 4 failed, 5 transferring.
 */
public class UserWalletRuleListBean {
    private int withdraw_id;
    private double money;
    private String title;
    private String describe;
    private String max_tx_money;
    private int level;
    private int user_level;
    private int withdraw_status;
    private String withdraw_error_msg;
    private int jlsp_num;
    private int is_verify_phone;
    private boolean is_verify_captcha;
    private boolean is_big;
    private String captcha_id;
    private String verify_mode;
    /**
     * Marked transient, so serializers that honour the modifier skip it; it is held only on the
     * client and changed through setShowGuide.
     */
    private transient boolean showGuide;

    public int getWithdraw_id() { return withdraw_id; }
    public double getMoney() { return money; }
    public String getTitle() { return title; }
    /**
     * With no describe the title is returned, so a rule that has only a title still has text; if
     * both are null the result is null.
     */
    public String getDescribe() { return describe != null ? describe : title; }
    /**
     * Without max_tx_money the amount comes from String.valueOf(money), so a money of 5 yields
     * "5.0", not "5".
     */
    public String getMax_tx_money() { return max_tx_money != null ? max_tx_money : String.valueOf(money); }
    public int getLevel() { return level; }
    public int getUser_level() { return user_level; }
    public int getWithdraw_status() { return withdraw_status; }
    public void setWithdraw_status(int withdraw_status) { this.withdraw_status = withdraw_status; }
    public String getWithdraw_error_msg() { return withdraw_error_msg; }
    public int getJlsp_num() { return jlsp_num; }
    public void setJlsp_num(int jlsp_num) { this.jlsp_num = jlsp_num; }
    public int getIs_verify_phone() { return is_verify_phone; }
    public void setIs_verify_phone(int is_verify_phone) { this.is_verify_phone = is_verify_phone; }
    public boolean isIs_verify_captcha() { return is_verify_captcha; }
    public void setIs_verify_captcha(boolean is_verify_captcha) { this.is_verify_captcha = is_verify_captcha; }
    public boolean isIs_big() { return is_big; }
    public String getCaptcha_id() { return captcha_id; }
    public String getVerify_mode() { return verify_mode; }
    public boolean isShowGuide() { return showGuide; }
    public void setShowGuide(boolean showGuide) { this.showGuide = showGuide; }
}
