/*
 * Shows a full-screen picker for the daily step target: a BubbleSeekBar selects a step count, and
 * each progress change saves both the steps and the calories derived from them to KvStore and
 * updates the two text views. Because saving happens while dragging, closing or cancelling only
 * dismisses and does not undo the change; OK also dismisses and then notifies the ConfirmCallback
 * if one was given.
 */
package com.bramelix.xsjb.tool.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.bramelix.xsjb.R;
import com.xw.repo.BubbleSeekBar;

import unnamed.ConfirmCallback;
import unnamed.KvStore;
import unnamed.StatusBarHelper;
import unnamed.ViewHeightHelper;

public class MovingTargetDialog extends FullScreenPopupView {
    ConfirmCallback mCallback;
    public MovingTargetDialog(@NonNull Context context, ConfirmCallback callback) {
        super(context);
        this.mCallback=callback;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dislog_mov_select;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = MovingTargetDialog.this.getContext();
        // Sizes the translucent strip to the status bar height so the content sits below it.
        if(context != null) {
            View v = findViewById(R.id.flTranslucent);
            ViewHeightHelper.setViewHeight(v, StatusBarHelper.getStatusBarHeight(context));
        }
        findViewById(R.id.ivClose).setOnClickListener((v)->{onCloseClick(v);});
        findViewById(R.id.okbtn2).setOnClickListener(v -> onCancelClick(v));
        findViewById(R.id.okbtn).setOnClickListener(v -> onOkClick(v));
        TextView textView7 = findViewById(R.id.textView7);
        TextView textView9 = findViewById(R.id.textView9);
        BubbleSeekBar bubbleSeekbar= findViewById(R.id.bubbleSeekbar);
        bubbleSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // The calorie value is StepUtils.calories of the step count, cut to an int.
                int cal =(int)com.today.step.lib.StepUtils.calories(i);
                // Both keys are written on each progress change, keeping the stored calorie target
                // matched to the stored step target.
                KvStore.putInt("KEY_DAY_TARGET_STEP",i);
                KvStore.putInt("KEY_DAY_TARGET_CALORIE",cal);
                textView7.setText(i+"");
                textView9.setText(cal+"");
            }
        });
        // Falls back to 8000 steps when no target has been saved; the calorie text is filled from
        // the same value so it matches on first display.
        int tarStep = KvStore.getInt("KEY_DAY_TARGET_STEP",8000);
        bubbleSeekbar.setProgress(tarStep);
        textView9.setText(((int)com.today.step.lib.StepUtils.calories(tarStep))+"");
    }
    private void onCloseClick(View view) {
        this.dismiss();
    }
    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onOkClick(View view){
        this.dismiss();
        if(this.mCallback != null) {
            this.mCallback.onConfirm();
        }
    }

}
