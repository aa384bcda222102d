/*
 * A mutable holder with a getter and setter for each field. gold and redAmount are kept as text.
 * redNeedNewsNum and finish are primitives, so they default to 0 and false when never assigned,
 * and a missing finish reads as not finished.
 */
package com.garrilix.common.bean.walk;


/** The reward of a watched-content task: the gold granted, the red packet amount and today's progress. */
public class DpRewardData {
    private String gold;
    private String redAmount;
    private int redNeedNewsNum;
    private boolean finish;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public void setRedAmount(String redAmount) {
        this.redAmount = redAmount;
    }

    public int getRedNeedNewsNum() {
        return redNeedNewsNum;
    }

    public void setRedNeedNewsNum(int redNeedNewsNum) {
        this.redNeedNewsNum = redNeedNewsNum;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

}
