package com.garrilix.walk.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.walk.home.presenter.HomeMePresenter;
import com.garrilix.walk.home.view.binder.HomeMeUserInfoBinder;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import unnamed.Updatable;

/**
 * The "mine" page: a list of the presenter's items (the user card). It asks the presenter for the
 * data each time it comes to the front; the card's settings icon calls the given Updatable.
 */
public class HomeMeView {
    /** The tab code of this page in the home tab bar. */
    public static final String TAB_CODE = "me";

    private final Context context;
    private final HomeMePresenter presenter;
    private final Updatable updatable;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;

    public HomeMeView(Context context, HomeMePresenter presenter, Updatable updatable) {
        this.context = context;
        this.presenter = presenter;
        this.updatable = updatable;
    }

    public void onCreate(Bundle savedInstanceState) {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MultiTypeAdapter();
        adapter.register(HomeMeUserInfo.class, new HomeMeUserInfoBinder(updatable));
        recyclerView.setAdapter(adapter);
    }

    public void showData(List<Object> objectList) {
        if (adapter == null || objectList == null) {
            return;
        }
        adapter.setItems(objectList);
        adapter.notifyDataSetChanged();
    }

    public View getView() {
        return recyclerView;
    }

    public void onResume() {
        presenter.onRefresh(0);
    }

    public void selectTab(String tabCode) {
        if (TAB_CODE.equals(tabCode)) {
            presenter.onRefresh(0);
        }
    }

    public void onPause() {
    }

    public void onHide() {
    }

    public void onDestroy() {
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
    }
}
