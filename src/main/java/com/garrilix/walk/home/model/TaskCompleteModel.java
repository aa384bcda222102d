package com.garrilix.walk.home.model;

import android.os.Bundle;

import unnamed.GoldListener;

/**
 * The gold for a finished task of the "mine" page: asks the gold reward for rewardType and hands
 * the result (or the error) to the listener.
 */
public class TaskCompleteModel {
    private GoldRewardModel goldRewardModel;

    public TaskCompleteModel(GoldListener listener) {
        goldRewardModel = new GoldRewardModel(listener);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The reward goes to the signed-in user, whose id the gold request reads itself. */
    public void requestTask(String userId, String rewardType) {
        if (goldRewardModel != null) {
            goldRewardModel.requestGold(rewardType);
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        goldRewardModel = null;
    }
}
