/*
 * One key of the answer keyboard. The constructor fixes its position and character; the rest is
 * mutable state that changes as the key is used.
 */
package com.garrilix.common.bean.ccy;

/** A key under the board: one character; id is the cell it fills, -1 while free. */
public class AnswerKeyBean {
    public int index;
    public String answer_str;
    /**
     * id starts at -1, the free value. A key placed on the board holds that cell's id, and setting
     * it back to -1 marks the key free again.
     */
    public int id = -1;
    private boolean hide;
    /**
     * keyEnable alone starts true; the other flags start false.
     */
    private boolean keyEnable = true;
    private boolean autoClick;
    private boolean showGuide;

    public AnswerKeyBean(int index, String answer_str) {
        this.index = index;
        this.answer_str = answer_str;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getAnswer_str() { return answer_str; }
    public boolean isHide() { return hide; }
    public void setHide(boolean hide) { this.hide = hide; }
    public boolean isKeyEnable() { return keyEnable; }
    public void setKeyEnable(boolean keyEnable) { this.keyEnable = keyEnable; }
    public boolean isAutoClick() { return autoClick; }
    public void setAutoClick(boolean autoClick) { this.autoClick = autoClick; }
    public boolean isShowGuide() { return showGuide; }
    public void setShowGuide(boolean showGuide) { this.showGuide = showGuide; }
}
