package com.garrilix.common.bean.ccy;

/** Lives left and the seconds to the next one (-1 when full). */
public class LiveBean {
    public int lives;
    public int next_live_time;

    public int getLives() { return lives; }
    public int getNext_live_time() { return next_live_time; }
}
