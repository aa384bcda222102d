/*
 * Carries a type and a Data card that is read only through getters. gold is an int, but money and
 * withdraw stay strings, so they keep the server's text as is.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** A type 1 entry of the "mine" page list: the user's card (gold, money, withdrawn total, the ad lines). */
public class HomeMeUserInfo {
    private int type;
    private Data data;

    public int getType() { return type; }

    public Data getData() { return data; }

    public static class Data {
        private int gold;
        private String nickname;
        private String regTime;
        private String money;
        private String withdraw;
        private String userhead;
        /**
         * A list of MarqueeViewBean lines; it is null when absent, so check it before iterating.
         */
        private List<MarqueeViewBean> ad_word;

        public int getGold() { return gold; }
        public String getNickname() { return nickname; }
        public String getRegTime() { return regTime; }
        public String getMoney() { return money; }
        public String getWithdraw() { return withdraw; }
        public String getUserhead() { return userhead; }
        public List<MarqueeViewBean> getAd_word() { return ad_word; }
    }
}
