/*
 * Concrete binding for clock_record_view that locates its views and holds no variables. The public
 * constructor lets mapBindings walk the root views into a 21-slot array. Slots 0 to 6 hold the row
 * layouts and slots 7 to 20 hold the views found through sViewsWithIds; the slots are then passed
 * to the superclass in its constructor order. Binding work is tracked with one dirty bit:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;

public class ClockRecordViewBindingImpl extends ClockRecordViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to a fixed slot in the bindings array, 7
     * through 20, so mapBindings knows where to place each view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.one_round_iv, 7);
        sViewsWithIds.put(R.id.one_time_iv, 8);
        sViewsWithIds.put(R.id.two_round_iv, 9);
        sViewsWithIds.put(R.id.two_time_tv, 10);
        sViewsWithIds.put(R.id.three_round_iv, 11);
        sViewsWithIds.put(R.id.three_time_tv, 12);
        sViewsWithIds.put(R.id.four_round_iv, 13);
        sViewsWithIds.put(R.id.four_time_tv, 14);
        sViewsWithIds.put(R.id.five_round_iv, 15);
        sViewsWithIds.put(R.id.five_round_tv, 16);
        sViewsWithIds.put(R.id.six_round_iv, 17);
        sViewsWithIds.put(R.id.six_time_tv, 18);
        sViewsWithIds.put(R.id.seven_round_iv, 19);
        sViewsWithIds.put(R.id.seven_time_tv, 20);
    }

    public ClockRecordViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 21 is the array size: seven tagged row layouts plus fourteen views mapped by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 21, sIncludes, sViewsWithIds));
    }
    private ClockRecordViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot numbers follow the superclass parameters, starting with the five row: bindings[4]
        // becomes fiveLayout and bindings[15] and [16] its image and text, while oneLayout comes
        // from slot 0.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The tags on these layouts only served mapBindings to find them; clearing them leaves
        // each view's tag slot free.
        this.fiveLayout.setTag(null);
        this.fourLayout.setTag(null);
        this.oneLayout.setTag(null);
        this.sevenLayout.setTag(null);
        this.sixLayout.setTag(null);
        this.threeLayout.setTag(null);
        this.twoLayout.setTag(null);
        // Stores this binding on the roots, so a later bind or getBinding on them returns it
        // instead of creating another one.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data here, so executing only clears the bit, which keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
