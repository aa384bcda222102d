/*
 * Wraps the daily tasks as data.list of ListBean rows, each with link, texts, reward, progress and
 * display flags. Most fields have getters only. btnContent, countdown, hasGotStepRed, first, last
 * and hideDivider also have setters, so callers can adjust a row in place. setData and setList
 * swap the whole list.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** A type 4 entry of the home task list: the daily tasks. */
public class HomeTask {
    private int type;
    private DataBean data;

    public int getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One task: its link (task://TYPE for app targets), texts, reward and progress. */
        public static class ListBean {
            /**
             * rule_id is public and has no getter, unlike the other fields, so it is read and
             * written directly.
             */
            public int rule_id;
            private int index;
            private String task_id;
            private String url;
            private String title;
            private String content;
            private String content2;
            private String icon;
            private String tagIcon;
            private String rewardGold;
            private String rewardIcon;
            private String btnContent;
            private String apkPackagename;
            private String withdraw_id;
            /**
             * Starts as the text "-1" rather than null, so an unassigned count reads "-1"; it is a
             * string while need_num is an int, so comparing the two needs a parse.
             */
            private String finish_num = "-1";
            private int need_num;
            private boolean is_tx;
            private int times;
            private int maxTimes;
            private int viewTime;
            private int todaySteps;
            private int countdown;
            private boolean hasGotStepRed;
            private boolean first;
            private boolean last;
            private boolean hideDivider;

            public int getIndex() { return index; }
            public String getTask_id() { return task_id; }
            public String getUrl() { return url; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getContent2() { return content2; }
            public String getIcon() { return icon; }
            public String getTagIcon() { return tagIcon; }
            public String getRewardGold() { return rewardGold; }
            public String getRewardIcon() { return rewardIcon; }
            public String getBtnContent() { return btnContent; }
            public void setBtnContent(String btnContent) { this.btnContent = btnContent; }
            public String getApkPackagename() { return apkPackagename; }
            public String getWithdraw_id() { return withdraw_id; }
            public String getFinish_num() { return finish_num; }
            public int getNeed_num() { return need_num; }
            /**
             * Returns the boolean as stored, unlike DailyTaskResultBean, which turns its int tx
             * into a boolean by testing for 1.
             */
            public boolean isIs_tx() { return is_tx; }
            public int getTimes() { return times; }
            public int getMaxTimes() { return maxTimes; }
            public int getViewTime() { return viewTime; }
            public int getTodaySteps() { return todaySteps; }
            public int getCountdown() { return countdown; }
            /**
             * Because countdown can be set in place, the value held here can differ from the
             * server's until the list is reloaded.
             */
            public void setCountdown(int countdown) { this.countdown = countdown; }
            public boolean isHasGotStepRed() { return hasGotStepRed; }
            /**
             * Can be set true locally, so a row shows the step red packet as taken without waiting
             * for a new list.
             */
            public void setHasGotStepRed(boolean hasGotStepRed) { this.hasGotStepRed = hasGotStepRed; }
            public boolean isFirst() { return first; }
            /**
             * first, last and hideDivider each have setters, so a row's position and divider flags
             * can be set after the list is built.
             */
            public void setFirst(boolean first) { this.first = first; }
            public boolean isLast() { return last; }
            public void setLast(boolean last) { this.last = last; }
            public boolean isHideDivider() { return hideDivider; }
            public void setHideDivider(boolean hideDivider) { this.hideDivider = hideDivider; }
        }
    }
}
