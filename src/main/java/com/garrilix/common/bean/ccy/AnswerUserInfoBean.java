package com.garrilix.common.bean.ccy;

/** The player of the crossword: wallet and levels passed. */
public class AnswerUserInfoBean {
    public double user_money;
    public int cgNum;
    public LiveBean live;

    public double getUser_money() { return user_money; }
    public int getCgNum() { return cgNum; }
}
