/*
 * Binds the BMI calculator layout without any expressions, so its only work is locating views and
 * tracking whether a pass is pending. Every non-root view is found by id through sViewsWithIds,
 * and the constructor casts the 16 resulting slots into the base class's fields. A single dirty
 * bit, set by invalidateAll, is the only pending state.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;

public class FragmentToolNewBmiCalculatorBindingImpl extends FragmentToolNewBmiCalculatorBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each non-root view is placed by id; for example R.id.et_height lands in slot 6, which the
     * constructor passes as etHeight, and R.id.tv_bmi_content lands in slot 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tv_bmi_tip, 3);
        sViewsWithIds.put(R.id.cl_height_weigh, 4);
        sViewsWithIds.put(R.id.tv_height_title, 5);
        sViewsWithIds.put(R.id.et_height, 6);
        sViewsWithIds.put(R.id.tv_height_unit, 7);
        sViewsWithIds.put(R.id.tv_weigh_title, 8);
        sViewsWithIds.put(R.id.et_weigh, 9);
        sViewsWithIds.put(R.id.tv_weigh_unit, 10);
        sViewsWithIds.put(R.id.stv_calculate, 11);
        sViewsWithIds.put(R.id.scl_bmi_resume, 12);
        sViewsWithIds.put(R.id.tv_what_is_bmi_title, 13);
        sViewsWithIds.put(R.id.tv_bmi_content, 14);
        sViewsWithIds.put(R.id.tv_resume_title, 15);
    }
    /**
     * Starts with every bit set, so a pass counts as pending until invalidateAll sets 1 and the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentToolNewBmiCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in slot 0 plus the fifteen id-mapped views in slots 1 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Argument order must match the base constructor, so slot numbers here skip around: slot 4
     * height-weight container first, then 6 and 9 for the two input fields.
     */
    private FragmentToolNewBmiCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeConstraintLayout) bindings[4]
            , (ShapeEditText) bindings[6]
            , (ShapeEditText) bindings[9]
            , (FrameLayout) bindings[1]
            , (ShapeConstraintLayout) bindings[12]
            , (ShapeTextView) bindings[11]
            , (TitleBar) bindings[2]
            , (ShapeTextView) bindings[14]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[13]
            );
        // The root constraint layout sits in slot 0 and its tag is cleared like the other tagged
        // views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so bind on that root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
