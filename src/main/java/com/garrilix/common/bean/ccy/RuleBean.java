package com.garrilix.common.bean.ccy;

/** A titled text shown by the withdraw failure dialog. */
public class RuleBean {
    private String title;
    private String content;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
