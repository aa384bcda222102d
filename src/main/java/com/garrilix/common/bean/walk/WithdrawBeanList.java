package com.garrilix.common.bean.walk;

import java.util.List;

/** One page of the user's withdraw history. */
public class WithdrawBeanList {
    private List<WithdrawInfo> list;

    public List<WithdrawInfo> getList() {
        return list;
    }

    public void setList(List<WithdrawInfo> list) {
        this.list = list;
    }

    /** One withdraw: the amount, the way it was paid out, the day and its state. */
    public static class WithdrawInfo {
        public String money;
        public String type;
        public String time;
        public String status;
    }
}
