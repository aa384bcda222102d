/*
 * Binds the home step header layout by finding 53 views through a resource-id table and passing
 * them, cast to their types, to the parent binding. It holds no data variables and no observed
 * fields. The constructor maps the inflated tree once, tags the root with this binding, and marks
 * the binding dirty so one rebind pass is scheduled. That pass only clears the flag, because no
 * view here takes a value from bound data. The single dirty-flag long is shared by invalidateAll,
 * hasPendingBindings and executeBindings under this object's monitor.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;

public class NewHomeMainStepTopLayoutBindingImpl extends NewHomeMainStepTopLayoutBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array. The table covers slots 1
        // to 53, while slot 0 holds the root view, which mapBindings finds itself.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, step_lay goes to slot 1, which the private constructor reads back as
        // bindings[1] and casts to ConstraintLayout.
        sViewsWithIds.put(R.id.step_lay, 1);
        sViewsWithIds.put(R.id.stepCountTv, 2);
        sViewsWithIds.put(R.id.leftGuideLine, 3);
        sViewsWithIds.put(R.id.rightGuideLine, 4);
        sViewsWithIds.put(R.id.ta_ad, 5);
        sViewsWithIds.put(R.id.btn_base_line, 6);
        sViewsWithIds.put(R.id.rewardStepBtn, 7);
        sViewsWithIds.put(R.id.rewardStepBtnDisable, 8);
        sViewsWithIds.put(R.id.stepClickView, 9);
        sViewsWithIds.put(R.id.chb_img, 10);
        sViewsWithIds.put(R.id.qd_img, 11);
        sViewsWithIds.put(R.id.charge_img, 12);
        sViewsWithIds.put(R.id.top_bar_lay, 13);
        sViewsWithIds.put(R.id.withdraw_lay, 14);
        sViewsWithIds.put(R.id.userGoldTv, 15);
        sViewsWithIds.put(R.id.withdrawTv, 16);
        sViewsWithIds.put(R.id.money_withdraw_lay, 17);
        sViewsWithIds.put(R.id.guide_4_position, 18);
        sViewsWithIds.put(R.id.money_withdraw_icon, 19);
        sViewsWithIds.put(R.id.userMoneyTv, 20);
        sViewsWithIds.put(R.id.withdrawMoneyTv, 21);
        sViewsWithIds.put(R.id.uidTv, 22);
        sViewsWithIds.put(R.id.helpTv, 23);
        sViewsWithIds.put(R.id.cl_main, 24);
        sViewsWithIds.put(R.id.vf_app_flow, 25);
        sViewsWithIds.put(R.id.task_lay_left_top, 26);
        sViewsWithIds.put(R.id.task_gold_left_top, 27);
        sViewsWithIds.put(R.id.task_gold_left_top_desc, 28);
        sViewsWithIds.put(R.id.task_gold_left_top_tag, 29);
        sViewsWithIds.put(R.id.task_name_left_top, 30);
        sViewsWithIds.put(R.id.task_lay_left_bottom, 31);
        sViewsWithIds.put(R.id.task_gold_left_bottom, 32);
        sViewsWithIds.put(R.id.task_gold_left_bottom_desc, 33);
        sViewsWithIds.put(R.id.task_gold_left_bottom_tag, 34);
        sViewsWithIds.put(R.id.task_name_left_bottom, 35);
        sViewsWithIds.put(R.id.task_lay_right_top, 36);
        sViewsWithIds.put(R.id.task_gold_right_top, 37);
        sViewsWithIds.put(R.id.task_gold_right_top_desc, 38);
        sViewsWithIds.put(R.id.task_gold_right_top_tag, 39);
        sViewsWithIds.put(R.id.task_name_right_top, 40);
        sViewsWithIds.put(R.id.task_lay_right_bottom, 41);
        sViewsWithIds.put(R.id.task_gold_right_bottom, 42);
        sViewsWithIds.put(R.id.task_gold_right_bottom_desc, 43);
        sViewsWithIds.put(R.id.task_gold_right_bottom_tag, 44);
        sViewsWithIds.put(R.id.task_name_right_bottom, 45);
        sViewsWithIds.put(R.id.guide_left_top_lay, 46);
        sViewsWithIds.put(R.id.guide_left_top_position, 47);
        sViewsWithIds.put(R.id.guide_left_bottom_lay, 48);
        sViewsWithIds.put(R.id.guide_left_bottom_position, 49);
        sViewsWithIds.put(R.id.guide_right_top_lay, 50);
        sViewsWithIds.put(R.id.guide_right_top_position, 51);
        sViewsWithIds.put(R.id.guide_right_bottom_lay, 52);
        sViewsWithIds.put(R.id.guide_right_bottom_position, 53);
    }

    public NewHomeMainStepTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the array length: slot 0 for the root plus the 53 table entries, so it must stay
        // above the highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private NewHomeMainStepTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, so a view whose real type
        // differs from its cast fails here with ClassCastException; the 0 is the count of observed
        // fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[48]
            , (android.view.View) bindings[49]
            , (android.widget.FrameLayout) bindings[46]
            , (android.view.View) bindings[47]
            , (android.widget.FrameLayout) bindings[52]
            , (android.view.View) bindings[53]
            , (android.widget.FrameLayout) bindings[50]
            , (android.view.View) bindings[51]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garrilix.common.widget.TuiAAdView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            , (com.hjq.shape.view.ShapeTextView) bindings[45]
            , (com.hjq.shape.view.ShapeTextView) bindings[30]
            , (com.garrilix.common.widget.StatusBarHeightView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.garrilix.walk.widget.GoldFlipTextView) bindings[15]
            , (com.garrilix.walk.widget.GoldFlipTextView) bindings[20]
            , (android.widget.ViewFlipper) bindings[25]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[40]
            , (com.hjq.shape.view.ShapeTextView) bindings[35]
            );
        // Clears the marker tag that mapBindings used to find the root; setRootTag then stores
        // this binding on the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses; any nonzero value means a rebind is still
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so hasPendingBindings returns true
        // until that pass clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as invalidateAll and executeBindings keeps the answer
            // consistent if they run on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields nothing is ever registered, so no change notification can
        // reach here and mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a value from data, so the whole pass is this reset, which is what
            // turns hasPendingBindings false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flags; all bits set until the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
