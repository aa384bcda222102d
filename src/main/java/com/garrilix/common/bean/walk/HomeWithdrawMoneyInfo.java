package com.garrilix.common.bean.walk;

/**
 * The red-packet withdraw on offer: the amount, which channels are bound, the channel chosen, and
 * the checks still due (captcha with its id and mode, phone).
 */
public class HomeWithdrawMoneyInfo {
    public double money;
    public boolean isBind_ali;
    public boolean isBind_wx;
    public int txType;
    public boolean is_verify_captcha;
    public boolean is_verify_phone;
    public String captcha_id;
    public String verify_mode;
}
