package com.garrilix.common.bean.tx;

/**
 * The answer wallet's withdraw answer. prepay "1" answers a check before paying; risk 2 means the
 * account is held (risk_tips says why); contact_tips 1 means the payment went out.
 */
public class UserWithdrawResultBean {
    private String prepay;
    private String money;
    private int risk;
    private String risk_tips;
    private int contact_tips;
    private String withdraw_tips;

    public String getPrepay() { return prepay; }
    public String getMoney() { return money; }
    public int getRisk() { return risk; }
    public String getRisk_tips() { return risk_tips; }
    public int getContact_tips() { return contact_tips; }
    public String getWithdraw_tips() { return withdraw_tips; }
}
