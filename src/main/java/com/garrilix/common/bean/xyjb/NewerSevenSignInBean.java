package com.garrilix.common.bean.xyjb;

import java.util.List;

/** The newcomer's seven sign-in days, each with its money and state. */
public class NewerSevenSignInBean {
    private List<DailyGold> list;
    /** Whether today's sign-in is done, and the prompt under it. */
    private boolean today_finish;
    private String qlt_src = "";

    public boolean getToday_finish() {
        return today_finish;
    }

    public void setToday_finish(boolean today_finish) {
        this.today_finish = today_finish;
    }

    public String getQlt_src() {
        return qlt_src;
    }

    public List<DailyGold> getList() {
        return list;
    }

    public void setList(List<DailyGold> list) {
        this.list = list;
    }

    /** One sign-in day: its number (1-7), its money, whether it is today and whether it is signed (1). */
    public static class DailyGold {
        private int day;
        private String money;
        private Boolean is_today;
        private int is_signed;
        /** The day's state as shown, e.g. "已领取". */
        private String status;

        public int getDay() {
            return day;
        }

        public String getMoney() {
            return money;
        }

        public Boolean getIs_today() {
            return is_today;
        }

        public int getIs_signed() {
            return is_signed;
        }

        public String getStatus() {
            return status;
        }
    }
}
