package com.garrilix.common.bean.ccy;

/** A submitted question: the money it gave, the levels passed and the wallet. */
public class AnswerResultBean {
    public String gold;
    public int cgNum;
    public double user_money;
    /** True when the challenge is over. */
    public boolean isFinishCg;
    public int withdraw_rate_start;
    public int withdraw_rate_end;
    public int level_rate_start;
    public int level_rate_end;
    public String dai_title;

    public String getGold() { return gold; }
    public int getCgNum() { return cgNum; }
    public double getUser_money() { return user_money; }
}
