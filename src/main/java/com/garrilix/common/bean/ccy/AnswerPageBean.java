package com.garrilix.common.bean.ccy;

/** The idiom answer page: lives, levels passed, the wallet, the rules and the levels a pass red packet takes. */
public class AnswerPageBean {
    public LiveBean live;
    public int cgNum;
    public double user_money;
    public String rules;
    public int pass_red_levels;

    public LiveBean getLive() { return live; }
    public int getCgNum() { return cgNum; }
    public double getUser_money() { return user_money; }
    public String getRules() { return rules; }
    public int getPass_red_levels() { return pass_red_levels; }
}
