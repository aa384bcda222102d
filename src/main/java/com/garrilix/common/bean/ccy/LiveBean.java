package com.garrilix.common.bean.ccy;

/** Lives left and the seconds to the next one (-1 when full). */
public class LiveBean {
    public int lives;
    public int next_live_time;
    /** Lives that may be taken without a video, and "1" while that is allowed. */
    public int free_power_num;
    public String free_power_num_admin;

    public int getLives() { return lives; }
    public int getNext_live_time() { return next_live_time; }
    public int getFree_power_num() { return free_power_num; }
    public String getFree_power_num_admin() { return free_power_num_admin; }
}
