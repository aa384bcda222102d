package com.garrilix.common.bean.qcjb;

/** The daily withdraw task of the answer game: how many levels it needs and how many are done. */
public class DailyTaskResultBean {
    public static class Result {
        public Cgrwtx cgrwtx;

        public Cgrwtx getCgrwtx() { return cgrwtx; }

        /** The daily withdraw task of the video page, counted the same way. */
        public Cgrwtx zqrwtx;

        public Cgrwtx getZqrwtx() { return zqrwtx; }
    }

    public static class Cgrwtx {
        public int finish_num;
        public int need_num;
        /** 1 once the task's money was withdrawn. */
        public int tx;

        public int getFinish_num() { return finish_num; }
        public int getNeed_num() { return need_num; }
        public boolean is_tx() { return tx == 1; }
    }
}
