/*
 * Fetches the home screen's item list and turns it into a mixed list of display beans for
 * HomeTaskPresenter. loadTasks records requestType and starts the call. onSuccess writes the reply
 * back to JSON, and parseTasks maps each entry of its "list" array to a bean by its numeric type.
 * The presenter then gets the list and the residueTime value, both tagged with that requestType.
 * While parsing the type 1 entry, parseTasks also writes the old-user flag, gold, nickname and
 * step values to KvStore. Errors go to the presenter, and status 11007 also opens the login
 * screen.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrilix.common.app.ActivityLauncherHelper;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeWifi;
import com.garrilix.common.bean.walk.NewHomeSingleTask;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.network.ApiClient2;
import com.garrilix.common.utils.TodayUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.presenter.HomeTaskPresenter;
import com.garrilix.walk.utils.AppInstallUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.KvStore;
import unnamed.LogUtil;

public class HomeTaskListModel implements ApiClient2.ApiCallback {

    private ApiClient2 network;
    private HomeTaskPresenter presenter;
    /**
     * Static, so it is shared by every instance and by the static parseTasks. It changes only when
     * a type 1 entry with data is parsed and otherwise keeps its last value.
     */
    private static int residueTime;
    /**
     * Set by loadTasks and echoed in every presenter call. A second loadTasks before the first
     * reply arrives overwrites it, so both replies carry the newer value.
     */
    private int requestType;

    public HomeTaskListModel(HomeTaskPresenter presenter) {
        this.presenter = presenter;
        network = new ApiClient2();
    }

    public void loadTasks(String ip,int requestType){
        this.requestType = requestType;
        if(network!=null){
            network.getTasks(ip,this);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if(data == null){
            return;
        }

        // data is an object, so Gson writes it back to JSON text because parseTasks reads a
        // string.
        Gson gson = new Gson();
        String json = gson.toJson(data);

        if(presenter!=null){
            // parseTasks runs first so that a type 1 entry can update residueTime before it is
            // reported. The list may be null when the reply has no "list".
            presenter.onTasksLoaded(parseTasks(json),requestType);
            presenter.onResidueTime(residueTime,requestType);
        }
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        if(presenter!=null){
            // The presenter hears every failure, including 11007, before any login redirect.
            presenter.onError(msg,requestType);
        }

        // For 11007 the server message, if any, is shown as a toast and the login screen is
        // opened.
        if(status == 11007){
            if(!TextUtils.isEmpty(msg)){
                ToastUtils.show(msg);
            }

            ActivityLauncherHelper.getInstance().toLogin();
        }
    }


    public void cancelRequest(){
        if(network!=null){
            network.cancel();
        }
    }

    public void onCreate(Bundle bundle){
    }

    public void onDestroy(){
    }

    /**
     * 解析任务列表
     */
    public static List<Object> parseTasks(String json){
        // Returns null for empty input or for a missing or empty "list" field. Returns an empty
        // list if the text is not a JSON object, and otherwise the beans in server order. An
        // exception part way through the array returns the items added so far.
        List<Object> taskList = null;


        if(TextUtils.isEmpty(json)){
            return null;
        }

        try {

            taskList = new ArrayList<>();
            JSONObject root = new JSONObject(json);

            // optString gives the array as text, which Gson then parses again so each element can
            // be mapped to a bean with fromJson.
            String arrayStr = root.optString("list","");
            if(TextUtils.isEmpty(arrayStr)){
                return null;
            }

            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(arrayStr).getAsJsonArray();

            int size = array.size();


            for(int i = 0;i < size;i++){
                JsonElement element = array.get(i);
                // getAsJsonObject throws for an element that is not an object, and the catch below
                // then ends the loop.
                JsonObject obj = element.getAsJsonObject();


                if(obj == null || obj.isJsonNull()){
                    continue;
                }

                // Entries without a type field are skipped. An unknown type falls to the default
                // case and is dropped as well.
                if(obj.get("type")==null){
                    continue;
                }

                int type = obj.get("type").getAsInt();

                LogUtil.log("HomeNetSpeedModel","type = " + type);

                switch (type) {
                    case 1:

                        // Type 1 is added only when its data part is present, and its fields are
                        // also written to KvStore.
                        HomeMainUserInfo userInfoBean = gson.fromJson(obj,HomeMainUserInfo.class);
                        if(userInfoBean!=null){
                            if(userInfoBean.getData()!=null){

                                taskList.add(userInfoBean);
                                HomeMainUserDataBean dataBean = userInfoBean.getData();

                                //获取剩余天数
                                residueTime = dataBean.getResiduetime();

                                //是否是老用户
                                boolean isOldUser = dataBean.isOldUser();

                                KvStore.INSTANCE.putBoolean("KEY_IS_OLD_USER",isOldUser);

                                LogUtil.log("HomeNetSpeedModel","AdCodeUtils isOldUser = " + isOldUser);

                                //添加金币缓存。
                                String goldStr = dataBean.getGold() + "";
                                // Gold is stored as text; for example, 1200 becomes "1200".
                                KvStore.INSTANCE.putString("KEY_USER_GOLD",goldStr);

                                //添加昵称缓存
                                String nickname = dataBean.getNickname();
                                KvStore.INSTANCE.putString("myname",nickname);



                                // When TodayUtils.checkDone(36) is false, the stored step count is
                                // reset to AppConstants.XXL_STEP_DEFAULT. Either way the stored
                                // value is read back, today's date is saved beside it, and the
                                // bean carries that value.
                                if(!TodayUtils.checkDone(36)){
                                    KvStore.INSTANCE.putInt("KEY_XXL_STEP", AppConstants.XXL_STEP_DEFAULT);
                                }

                                int stepSum = KvStore.INSTANCE.getInt("KEY_XXL_STEP",AppConstants.XXL_STEP_DEFAULT);
                                KvStore.INSTANCE.putString("KEY_XXL_STEP_DATE", TodayUtils.getToday());

                                userInfoBean.setStepSum(stepSum);
                            }
                        }

                        break;


                    case 3:

                        // Types 3, 6, 8, 19, 9, 16, 17, 21 and 15 each map straight to one bean
                        // class. The bean is added when Gson returns a non-null object.
                        HomeImageTask homeImageTask = gson.fromJson(obj,HomeImageTask.class);
                        if(homeImageTask!=null){
                            taskList.add(homeImageTask);
                        }

                        break;

                    case 6:

                        HomeMeDivider meDivider = gson.fromJson(obj,HomeMeDivider.class);
                        if(meDivider!=null){
                            taskList.add(meDivider);
                        }

                        break;

                    case 4:

                        // Type 4 holds a group of tasks. The group bean itself is not added; only
                        // its list entries are added, one by one.
                        HomeTask homeTask = gson.fromJson(obj,HomeTask.class);
                        if(homeTask!=null) {
                            if (homeTask.getData() != null) {
                                if (homeTask.getData().getList() != null && !homeTask.getData().getList().isEmpty()) {

                                    int taskListSize = homeTask.getData().getList().size();
                                    // firstTask holds the entry at index size - 1, for example
                                    // index 4 of 5, and its divider is hidden.
                                    HomeTask.DataBean.ListBean firstTask = homeTask.getData().getList().get(taskListSize - 1);

                                    if(firstTask!=null){
                                        firstTask.setHideDivider(true);
                                    }

                                    if (homeTask.getData() != null && homeTask.getData().getList()!=null) {
                                        // This is the position in taskList where the group's first
                                        // added entry will sit, used after the loop to set the
                                        // first and last flags.
                                        int firstShown = taskList.size();
                                        for (int j = 0; j < homeTask.getData().getList().size(); j++) {
                                            HomeTask.DataBean.ListBean singleTask = homeTask.getData().getList().get(j);

                                            if(singleTask==null){
                                                continue;
                                            }

                                            // 已安装的应用不再展示
                                            String packageName = singleTask.getApkPackagename();
                                            // Tasks whose package is installed are skipped. First
                                            // and last flags are then also set on the first and
                                            // last tasks actually added.
                                            if(!TextUtils.isEmpty(packageName)){
                                                if(AppInstallUtils.isInstalled(AppConstants.appContext,packageName)){
                                                    continue;
                                                }
                                            }

                                            if (j == 0) {
                                                singleTask.setFirst(true);
                                            } else {
                                                singleTask.setFirst(false);
                                            }

                                            if (j == homeTask.getData().getList().size() - 1) {
                                                singleTask.setLast(true);
                                            } else {
                                                singleTask.setLast(false);
                                            }


                                            taskList.add(singleTask);
                                        }
                                        // Every item from firstShown on was added in this loop, so
                                        // each one is a ListBean. Example: a group of three whose
                                        // index 0 is installed. Index 1 is added with first false
                                        // and index 2 with last true, and then index 1 is set to
                                        // first true here.
                                        if (taskList.size() > firstShown) {
                                            ((HomeTask.DataBean.ListBean) taskList.get(firstShown)).setFirst(true);
                                            ((HomeTask.DataBean.ListBean) taskList.get(taskList.size() - 1)).setLast(true);
                                        }
                                    }
                                }
                            }
                        }
                        break;

                    case 8:

                        HomeTaskCategoryTitle categoryTitle = gson.fromJson(obj,HomeTaskCategoryTitle.class);
                        if(categoryTitle!=null){
                            taskList.add(categoryTitle);
                        }

                        break;


                    case 19:
                        HomeToolImageTask toolTask = gson.fromJson(obj,HomeToolImageTask.class);
                        if(toolTask!=null){
                            taskList.add(toolTask);
                        }
                        break;

                    case 12:
                        // Type 12 ignores the entry's fields and adds a new empty HomeWifi.
                        HomeWifi wifiTask = new HomeWifi();
                        taskList.add(wifiTask);
                        break;

                    case 9:
                    // Types 9 and 16 share the lottery bean.
                    case 16:
                        HomeLotteryTask lotteryTask = gson.fromJson(obj,HomeLotteryTask.class);
                        if(lotteryTask!=null){
                            taskList.add(lotteryTask);
                        }
                        break;

                    case 17:
                        ATMTaskInfo atmTaskInfo = gson.fromJson(obj,ATMTaskInfo.class);
                        if(atmTaskInfo!=null){
                            taskList.add(atmTaskInfo);
                        }
                        break;

                    case 21:
                        NewHomeSingleTask singleTask = gson.fromJson(obj,NewHomeSingleTask.class);
                        if(singleTask!=null){
                            taskList.add(singleTask);
                        }
                        break;

                    case 15:
                        VideoTaskInfo videoTaskInfo = gson.fromJson(obj,VideoTaskInfo.class);
                        if(videoTaskInfo!=null){
                            taskList.add(videoTaskInfo);
                        }
                        break;

                    default:

                        break;
                }
            }

        }catch (Exception e){
            // The error is only printed, and the list built so far is still returned.
            e.printStackTrace();
        }

        return taskList;
    }
}
