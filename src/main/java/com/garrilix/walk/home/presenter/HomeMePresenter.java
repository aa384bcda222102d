/*
 * Presenter for the "mine" home tab. It builds its view and two models, forwards lifecycle calls
 * (create, resume, pause, destroy, hide) to them, and triggers their requests. Page data is handed
 * to the view through onDataLoaded. Reward tasks are requested for the current user through the
 * reward model, which is built with the GoldListener passed in.
 */
package com.garrilix.walk.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.walk.home.model.MineModel;
import com.garrilix.walk.home.model.TaskCompleteModel;
import com.garrilix.walk.home.view.HomeMeView;

import java.util.List;

import unnamed.GoldListener;
import unnamed.LogUtil;
import unnamed.UserManager;
import unnamed.Updatable;

public class HomeMePresenter {
    private HomeMeView view;
    private Context context;
    private MineModel mineModel;
    private TaskCompleteModel rewardModel;

    /**
     * The view and MineModel both receive this presenter, so view events and loaded data can call
     * back into it.
     */
    public HomeMePresenter(Context context, Updatable updatable, GoldListener listener) {
        this.context = context;
        view = new HomeMeView(context, this, updatable);
        mineModel = new MineModel(this);
        rewardModel = new TaskCompleteModel(listener);
    }

    public void onCreate(Bundle savedInstanceState) {
        view.onCreate(savedInstanceState);
        mineModel.onCreate(savedInstanceState);
        rewardModel.onCreate(savedInstanceState);
    }

    /**
     * Does nothing when no user is logged in (empty id), so no request is sent with a blank user.
     */
    public void fetchData(String rewardType) {
        String userId = UserManager.getInstance().getUserId();
        if (rewardModel == null || TextUtils.isEmpty(userId)) {
            return;
        }

        rewardModel.requestTask(userId, rewardType);
    }

    /**
     * Returns early without a context. The key is only logged, and every refresh asks for the
     * "mine" data with a fixed type of 2.
     */
    public void onRefresh(int key) {
        if (context == null){
            return;
        }
        //请求“我的”页面数据
        LogUtil.d("HomeMePresenter", "onRefresh  currentPage = " + key);
        String userId = UserManager.getInstance().getUserId();
        mineModel.requestData(userId, "mine", 2);
    }

    /**
     * The tab argument is ignored, and the list is shown as it is.
     */
    public void onDataLoaded(List<Object> objectList, int tab) {
        view.showData(objectList);
    }

    public void onLoad() {

    }

    public void onResume() {
        if (view != null) {
            view.onResume();
        }
    }

    public void onDestroy() {
        if (view != null) {
            view.onDestroy();
        }

        if (mineModel != null) {
            mineModel.onDestroy();
        }

        if (rewardModel != null) {
            rewardModel.onDestroy();
        }
    }

    public View getView() {
        if (view != null) {
            return view.getView();
        } else {
            return null;
        }
    }

    public void onPause() {
        if (view != null) {
            view.onPause();
        }
        if (mineModel != null) {
            mineModel.onPause();
        }
        if (rewardModel != null) {
            rewardModel.onPause();
        }
    }

    public void onTabChanged(String tabCode, int currentIndex) {
        view.selectTab(tabCode);
    }

    public void onHide() {
        if (view != null) {
            view.onHide();
        }
    }
}
