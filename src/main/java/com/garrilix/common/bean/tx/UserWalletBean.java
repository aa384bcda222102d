package com.garrilix.common.bean.tx;

import java.util.List;

/** The answer wallet as the withdraw task dialogs read it: money, bound accounts and level rules. */
public class UserWalletBean {
    private double money;
    private boolean bind_wx;
    private boolean bind_zfb;
    /** 2 marks an account the server holds back from withdrawing. */
    private int status;
    /** The note shown before a big withdraw's captcha (HTML). */
    private String zysm;
    private boolean captcha_verify_out;
    private String captcha_verify_out_text;
    private Level_withdraw level_withdraw;
    private Qianyuan_data qianyuan_data;
    private BottomRuleBean withdraw_rule;

    public double getMoney() { return money; }
    public boolean isBind_wx() { return bind_wx; }
    public void setBind_wx(boolean bind_wx) { this.bind_wx = bind_wx; }
    public boolean isBind_zfb() { return bind_zfb; }
    public void setBind_zfb(boolean bind_zfb) { this.bind_zfb = bind_zfb; }
    public int getStatus() { return status; }
    public String getZysm() { return zysm; }
    public boolean isCaptcha_verify_out() { return captcha_verify_out; }
    public void setCaptcha_verify_out(boolean captcha_verify_out) { this.captcha_verify_out = captcha_verify_out; }
    public String getCaptcha_verify_out_text() { return captcha_verify_out_text; }
    public void setCaptcha_verify_out_text(String text) { this.captcha_verify_out_text = text; }
    public Level_withdraw getLevel_withdraw() { return level_withdraw; }
    public Qianyuan_data getQianyuan_data() { return qianyuan_data; }
    public BottomRuleBean getWithdraw_rule() { return withdraw_rule; }

    /** The bottom bar of the withdraw dialog: levels left (distanceGk) to a cash prize (cashMoney). */
    public static class BottomRuleBean {
        private String msg;
        private double cashMoney;
        private double distanceGk;

        public String getMsg() { return msg; }
        public double getCashMoney() { return cashMoney; }
        public double getDistanceGk() { return distanceGk; }
    }

    public static class Level_withdraw {
        private String title;
        private String desc;
        private List<UserWalletRuleListBean> rule_list;

        public String getTitle() { return title; }
        public String getDesc() { return desc; }
        public List<UserWalletRuleListBean> getRule_list() { return rule_list; }
    }
}
