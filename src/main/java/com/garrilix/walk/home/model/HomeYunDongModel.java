/*
 * Loads and submits the state of a page given by page_id through ApiClient2, using the user token
 * from UserManager. Either reply becomes a GoldBean plus a did string for a GoldListener. Both
 * requests use this object as their callback, so onSuccess parses both replies the same way.
 * Missing fields default to 0 or an empty string. Parse failures and request errors both end in
 * GoldListener.onError.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.ApiClient2;

import org.json.JSONObject;

import unnamed.GoldListener;
import unnamed.LogUtil;
import unnamed.UserManager;

public class HomeYunDongModel implements ApiClient2.ApiCallback{

    private ApiClient2 network;
    private GoldListener callback;

    public HomeYunDongModel(GoldListener callback) {
        network = new ApiClient2();
        this.callback = callback;
    }

    public void loadYunDongInfo(String page_id){
        if(network!=null){
            // The token is read from UserManager on each call rather than stored.
            String token = UserManager.getInstance().getToken();
            network.loadYunDong(token,page_id,this);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        // A null reply ends here without any listener call.
        if(data == null){
            return;
        }

        try {
            Gson gson = new Gson();
            // The reply object is written back to JSON text so that org.json can read its fields
            // by name.
            String json = gson.toJson(data);

            LogUtil.log("HomeYunDongModel","json = " + json);

            if(TextUtils.isEmpty(json)){
                return;
            }

            JSONObject object = new JSONObject(json);

            int gold ;
            String did;
            String btn_text;
            String jindu_text;
            int remain;
            int jindu_num;
            String reward_text;


            // Each field falls back to 0 or "" when it is absent or JSON null. getInt accepts
            // numbers and numeric strings; anything else throws and lands in the catch.
            if(!object.isNull("gold")){
                gold = object.getInt("gold");
            }else {
                gold = 0;
            }


            if(!object.isNull("did")){
                did = object.getString("did");
            }else {
                did = "";
            }


            if(!object.isNull("btn_text")){
                btn_text = object.getString("btn_text");
            }else {
                btn_text = "";
            }

            if(!object.isNull("remain")){
                remain = object.getInt("remain");
            }else{
                remain = 0;
            }

            // The jiaobiao_text field is held in jindu_text and set on the bean as jiaobiao_text.
            if(!object.isNull("jiaobiao_text")){
                jindu_text = object.getString("jiaobiao_text");
            }else{
                jindu_text = "";
            }


            if(!object.isNull("jindu_num")){
                jindu_num = object.getInt("jindu_num");
            }else {
                jindu_num = 0;
            }


            if(!object.isNull("reward_text")){
                reward_text = object.getString("reward_text");
            }else {
                reward_text = "";
            }


            LogUtil.log("HomeYunDongModel","gold = " + gold + " did = " + did);

            if(callback!=null){
                GoldBean bean = new GoldBean();
                bean.setGold(gold);
                bean.setRemain(remain);
                bean.setBtn_text(btn_text);
                bean.setJiaobiao_text(jindu_text);
                bean.setJindu_num(jindu_num);
                bean.setReward_text(reward_text);

                // did travels beside the bean, not inside it.
                callback.onGoldResult(bean,did);
            }

        }catch (Exception e){
            if(callback!=null){
                // Any parse failure reports a fixed retry message in place of the server text.
                callback.onError("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onError(boolean serverError, int status, String msg) {
        if(callback!=null){
            callback.onError(msg);
        }

        LogUtil.log("HomeYunDongModel","serverError = " + serverError + " errCode = " + status + " errMsg = " + msg);
    }

    /**
     * This uses the same callback as loadYunDongInfo, so the submit reply goes through the same
     * parsing and listener.
     */
    public void submitYunDong(String pageid, String p){
        if(network!=null){
            String token = UserManager.getInstance().getToken();
            network.submitYunDong(token,pageid,p,this);
        }
    }
}
