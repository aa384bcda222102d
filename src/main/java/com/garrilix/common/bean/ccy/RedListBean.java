package com.garrilix.common.bean.ccy;

import java.util.List;

/** The idiom page's red packets: each with the levels it needs, its money and state. */
public class RedListBean {
    public List<RedBean> list;

    public List<RedBean> getList() { return list; }

    public static class RedBean {
        public String id;
        public int need_num;
        public String money;
        /** 0 locked, 1 ready to open, 2 opened. */
        public int status;

        public String getId() { return id; }
        public int getNeed_num() { return need_num; }
        public String getMoney() { return money; }
        public int getStatus() { return status; }
    }
}
