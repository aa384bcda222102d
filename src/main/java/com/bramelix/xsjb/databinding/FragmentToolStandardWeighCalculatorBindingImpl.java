/*
 * Concrete binding for the calculator layout. It maps nine view slots, hands eight of them to the
 * superclass and keeps the root itself. With no variables or expressions, its only state is one
 * dirty bit: the constructor's invalidateAll sets 0x1, and the first executeBindings clears it
 * without touching any view. hasPendingBindings is true only between invalidateAll and that pass.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;

/**
 * Binds a layout with no variables. Its only state is whether the first pass has run.
 */
public class FragmentToolStandardWeighCalculatorBindingImpl extends FragmentToolStandardWeighCalculatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout. The ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.gender_group, 3);
        sViewsWithIds.put(R.id.stv_male, 4);
        sViewsWithIds.put(R.id.stv_female, 5);
        sViewsWithIds.put(R.id.et_height, 6);
        sViewsWithIds.put(R.id.stv_calculate, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
    }
    /**
     * Starts at -1, so every bit reads as pending until the constructor's invalidateAll replaces
     * it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToolStandardWeighCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 9, which is the highest slot (8) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentToolStandardWeighCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeEditText) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag only served to find it, and is cleared once the root is held.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A later invalidateAll just sets the bit again and schedules a pass that has no
                // views to update.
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
        // Clearing under the same lock as invalidateAll makes hasPendingBindings false once the
        // pass is done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
