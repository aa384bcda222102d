package com.garrilix.common.bean.walk;

/** One line of the user card's scrolling ad words. */
public class MarqueeViewBean {
    private String text;

    public String getText() { return text; }
}
