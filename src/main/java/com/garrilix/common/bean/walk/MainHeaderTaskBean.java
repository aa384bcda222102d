package com.garrilix.common.bean.walk;

/**
 * One bubble above the step page: its kind ("signed", "gold", "zfblxj", "bsjl", "lmkhb",
 * "choutixian"), the slot it sits in (0..3), its cooldown in seconds and the claims left today.
 */
public class MainHeaderTaskBean {
    private String type;
    private int task_id;
    private String name;
    private String money;
    private int times;
    private int remain_num;
    private int position;

    public String getType() { return type; }
    public int getTask_id() { return task_id; }
    public String getName() { return name; }
    public String getMoney() { return money; }
    public int getTimes() { return times; }
    public void setTimes(int times) { this.times = times; }
    public int getRemain_num() { return remain_num; }
    public int getPosition() { return position; }
}
