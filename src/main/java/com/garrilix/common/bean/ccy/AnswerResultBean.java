package com.garrilix.common.bean.ccy;

/** A submitted question: the money it gave, the levels passed and the wallet. */
public class AnswerResultBean {
    public String gold;
    public int cgNum;
    public double user_money;

    public String getGold() { return gold; }
    public int getCgNum() { return cgNum; }
    public double getUser_money() { return user_money; }
}
