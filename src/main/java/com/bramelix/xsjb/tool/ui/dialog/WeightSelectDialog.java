/*
 * Shows a bottom popup with a RulerView for setting one of three stored weights, chosen by
 * weightType: 0 for primaryWeight, 1 for curWeight, any other value for targetWeight. The ruler's
 * listener keeps selectedWeight and the result text in step, and OK writes selectedWeight to the
 * chosen KvStore key. For the current weight it also builds a WeightRecord against the initial
 * weight and adds it to the front of the JSON list under weightList, then calls the
 * ConfirmCallback.
 */
package com.bramelix.xsjb.tool.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import unnamed.JsonUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.widget.RulerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmCallback;
import unnamed.DateFormatUtils;
import unnamed.KvStore;
import unnamed.WeightRecord;

public class WeightSelectDialog extends BottomPopupView {
    ConfirmCallback mCallback;
    TextView resultText;
    private float selectedWeight=52;
    RulerView rulerView;
    /**
     * 选中的体重 0:初始体重 1:当前体重 2:目标体重
     */
    private int weightType;
    public WeightSelectDialog(@NonNull Context context,int weightType, ConfirmCallback callback) {
        super(context);
        this.weightType = weightType;
        // Starts from the stored value for this type, or 52 kg if none is saved, replacing the
        // field default.
        selectedWeight = KvStore.getFloat(weightType==0?"primaryWeight":(weightType==1?"curWeight":"targetWeight"), 52f);
        this.mCallback=callback;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dislog_weight_select;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        resultText = findViewById(R.id.select_result_tv);
        resultText.setText(selectedWeight+"kg");
        rulerView = findViewById(R.id.rulerView);
        findViewById(R.id.ivClose).setOnClickListener((v)->{onCloseClick(v);});
        findViewById(R.id.okbtn).setOnClickListener(v -> onOkClick(v));

        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                selectedWeight=value;
                Log.e("zhangsan","选择的体重:"+value);
                resultText.setText(value+"kg");
            }
        });
        rulerView.setRange(selectedWeight,48,250,0.1f);
    }


    private void onCloseClick(View view) {
        this.dismiss();
    }

    private void onOkClick(View view){
        this.dismiss();
        KvStore.putFloat(weightType==0?"primaryWeight":(weightType==1?"curWeight":"targetWeight"), selectedWeight);
        if(weightType ==  1){//当前体重，保存体重记录
            // A missing initial weight reads as 0, so the diff is then the whole selected weight.
            float pw = KvStore.getFloat("primaryWeight", 0f);
            WeightRecord wr = new WeightRecord();
            wr.setWeight(selectedWeight);
            wr.setRecordTime(DateFormatUtils.format(System.currentTimeMillis(),"yyyy-MM-dd HH:mm"));
            // Type 1 means a gain and 0 a loss against the initial weight, e.g. initial 60 and
            // selected 58.5 give type 0 and diff 1.5; an equal weight sets neither.
            if(selectedWeight > pw){
                wr.setType(1);
                wr.setDiff(selectedWeight - pw);
            }else if(selectedWeight < pw){
                wr.setType(0);
                wr.setDiff(pw - selectedWeight);
            }
            String slist = KvStore.getString("weightList", "");
            // An empty or missing list starts a new one; otherwise the stored JSON is parsed with
            // the List<WeightRecord> type and the new record goes to index 0, keeping the newest
            // first.
            if(TextUtils.isEmpty(slist)){
                List<WeightRecord> records = new ArrayList<>();
                records.add(wr);
                KvStore.putString("weightList",JsonUtils.toJson(records));
            }else{
                Type t = new TypeToken<List<WeightRecord>>() {
                }.getType();
                List<WeightRecord> records = JsonUtils.fromJson(slist,t);
                records.add(0,wr);
                KvStore.putString("weightList",JsonUtils.toJson(records));
            }
            Log.e("zhangsan","数据："+JsonUtils.toJson(wr));
        }
        if(this.mCallback != null) {
            this.mCallback.onConfirm();
        }
        onWeightNav(KvStore.getString("体重nav","0"));
    }

    private void onWeightNav(String s) {
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }
}
