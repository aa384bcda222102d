package com.garrilix.common.bean.ccy;

/** The crossword page: the question, the challenge's state (cgInfo), the lives and the level bar. */
public class QuestionIdiomBean {
    public QuestionsBean questions;
    public CgInfo cgInfo;
    public LiveBean live;
    public int level_rate_start;
    public int level_rate_end;
    public String dai_title;
    /** Withdraw progress of the challenge; equal and positive when a withdraw is due. */
    public int withdraw_rate_start;
    public int withdraw_rate_end;
    /** On which close of the draw dialog a full-screen / an interstitial ad shows; -1 when not set. */
    public int close_quan_pin_num = -1;
    public int close_cha_ping_num = -1;

    public QuestionsBean getQuestions() { return questions; }
    public CgInfo getCgInfo() { return cgInfo; }
    public LiveBean getLive() { return live; }
    public int getLevel_rate_start() { return level_rate_start; }
    public int getLevel_rate_end() { return level_rate_end; }
    public String getDai_title() { return dai_title; }

    public static class CgInfo {
        public int cgNum;
        /** Levels left to the next withdraw and the money it gives. */
        public int distanceGk;
        public String cashMoney;
        public int remainingTime;
        /** Fast passes left. */
        public int fastNum;
        public int isSign;
        public int cj_cd_time;
        public int cj_surplus_count;
        public int partTime;
        public int partTimeMax;
        public int disable;
        public String disable_msg;
        public AdReward adReward;
        /** Seconds of time acceleration left: lives refill twice as fast meanwhile. */
        public int sjjsb_time;
        public java.util.List<GkList> gkList;

        public int getCgNum() { return cgNum; }
        public int getDistanceGk() { return distanceGk; }
        public String getCashMoney() { return cashMoney; }
        public int getRemainingTime() { return remainingTime; }
        public int getFastNum() { return fastNum; }
        public int getIsSign() { return isSign; }
        public int getCj_cd_time() { return cj_cd_time; }
        public int getCj_surplus_count() { return cj_surplus_count; }
        public int getPartTime() { return partTime; }
        public int getPartTimeMax() { return partTimeMax; }
        public String getDisable_msg() { return disable_msg; }
        public AdReward getAdReward() { return adReward; }

        public boolean is_disable() { return disable == 1; }
        /** -1 no sign-in, 0 not signed today, 1 signed. */
        public int isSign() { return isSign; }
    }

    /** The pass after a reward video: levels it gives and its cooldown and daily uses. */
    public static class AdReward {
        public int gqNum;
        public int cgLookSkipCd;
        public int cgLookSkipDayNum;

        public int getGqNum() { return gqNum; }
        public int getCgLookSkipCd() { return cgLookSkipCd; }
        public int getCgLookSkipDayNum() { return cgLookSkipDayNum; }
    }

    /** One level of the challenge: gkStatus 2 is the current level; withdraMsg marks a withdraw level. */
    public static class GkList {
        public int gkNum;
        public int gkStatus;
        public String withdraMsg;
        public int currentGk;
        public int getGkNum() { return gkNum; }
        public int getGkStatus() { return gkStatus; }
        public String getWithdraMsg() { return withdraMsg; }
        public int getCurrentGk() { return currentGk; }
        public void setCurrentGk(int currentGk) { this.currentGk = currentGk; }
    }
}
