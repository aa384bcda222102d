/*
 * Requests the mine page for a user and a page through ApiClient2 and converts the reply for
 * HomeMePresenter. requestData stores the requested tab in a field, and onSuccess hands it back
 * with the items so the presenter knows which tab they belong to. onDestroy drops the presenter
 * and cancels this callback's request; replies after that are ignored.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.network.ApiClient2;
import com.garrilix.walk.home.presenter.HomeMePresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;

/**
 * Loads the "mine" page and turns the server's "list" into the item beans the page shows (type 1:
 * the user card); other types are not shown. Reports to the presenter with the requested tab.
 */
public class MineModel implements ApiClient2.ApiCallback<Object> {
    private HomeMePresenter presenter;
    private final ApiClient2 network = new ApiClient2();
    /**
     * Only the latest request's tab is kept, so if two requests are in flight, both replies report
     * that tab.
     */
    private int tab;

    public MineModel(HomeMePresenter presenter) {
        this.presenter = presenter;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void requestData(String userId, String page, int tab) {
        this.tab = tab;
        network.requestMine(userId, page, this);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (data == null || presenter == null) {
            return;
        }
        Gson gson = new Gson();
        // The reply is turned back into a JSON tree so its fields can be read. A reply that is not
        // a JSON object makes getAsJsonObject throw.
        JsonObject result = gson.toJsonTree(data).getAsJsonObject();
        List<Object> items = new ArrayList<>();
        if (result.has("list")) {
            for (JsonElement element : result.getAsJsonArray("list")) {
                JsonObject entry = element.getAsJsonObject();
                // Entries with no type, or with any type other than 1, are skipped. For example, a
                // list with types 1, 3, 1 gives two HomeMeUserInfo items.
                if (entry.has("type") && entry.get("type").getAsInt() == 1) {
                    items.add(gson.fromJson(entry, HomeMeUserInfo.class));
                }
            }
        }
        // When "list" is missing, the presenter still gets the call, with an empty list.
        presenter.onDataLoaded(items, tab);
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        // Errors are only logged; the presenter is not told.
        LogUtil.d("MineModel", "serverError = " + serverError + " status = " + status + " msg = " + msg);
    }

    public void onPause() {
    }

    public void onDestroy() {
        presenter = null;
        network.cancel(this);
    }
}
