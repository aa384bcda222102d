package com.garrilix.common.bean;

/** The answer guide's state: is_guide 1 once it was done. */
public class GuideBean {
    public int is_guide;

    public int getIs_guide() { return is_guide; }
}
