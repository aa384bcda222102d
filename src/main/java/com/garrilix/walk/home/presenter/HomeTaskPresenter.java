package com.garrilix.walk.home.presenter;

import com.garrilix.walk.home.model.HomeTaskListModel;

import java.util.List;


/**
 * Loads the home task list for the step page and hands the parsed items, the days left and load
 * errors to its view.
 */
public class HomeTaskPresenter {

    /** What the task list's page shows: the parsed items or the load error. */
    public interface TaskView {
        void onDataLoaded(List<Object> dataList);

        void onLoadError(String errMsg);
    }

    private final TaskView view;
    private final HomeTaskListModel model;
    private int residueTime;

    public HomeTaskPresenter(TaskView view) {
        this.view = view;
        this.model = new HomeTaskListModel(this);
    }

    public void loadTasks(int requestType) {
        model.loadTasks("", requestType);
    }

    public void onTasksLoaded(List<Object> tasks, int requestType) {
        if (tasks != null && view != null) {
            view.onDataLoaded(tasks);
        }
    }

    public void onResidueTime(int residueTime, int requestType) {
        this.residueTime = residueTime;
    }

    public int getResidueTime() {
        return residueTime;
    }

    public void onError(String msg, int requestType) {
        if (view != null) {
            view.onLoadError(msg);
        }
    }

    public void onDestroy() {
        model.cancelRequest();
    }
}
