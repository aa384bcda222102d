/*
 * Binds the blood-type calculator layout, which has no variables or expressions, so the class only
 * finds its views and keeps a dirty flag that each binding pass clears. mapBindings fills a
 * 13-slot array, with the root at index 0 and the id-mapped views at 1 to 12. The private
 * constructor passes those views to the base class in its parameter order, and invalidateAll
 * schedules the first pass.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;

public class FragmentToolBloodTypeCalculatorBindingImpl extends FragmentToolBloodTypeCalculatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index must stay below the slot count of 13 passed to mapBindings, because index 0
        // is reserved for the root.
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tv_bmi_tip, 3);
        sViewsWithIds.put(R.id.cl_height_weigh, 4);
        sViewsWithIds.put(R.id.tv_height_title, 5);
        sViewsWithIds.put(R.id.et_dad_blood_type, 6);
        sViewsWithIds.put(R.id.tv_weigh_title, 7);
        sViewsWithIds.put(R.id.et_mom_blood_type, 8);
        sViewsWithIds.put(R.id.stv_lookup_result, 9);
        sViewsWithIds.put(R.id.scl_blood_type_statement, 10);
        sViewsWithIds.put(R.id.tv_bmi_content, 11);
        sViewsWithIds.put(R.id.tv_resume_title, 12);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and either way
     * hasPendingBindings reports true until a pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToolBloodTypeCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentToolBloodTypeCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. Each cast must match the view type at its index; for
        // example, index 6 is et_dad_blood_type and is cast to ShapeEditText, otherwise
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (com.hjq.shape.view.ShapeEditText) bindings[6]
            , (com.hjq.shape.view.ShapeEditText) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // With nothing to bind, clearing the flags is the whole pass, and it leaves
            // hasPendingBindings returning false.
            mDirtyFlags = 0;
        }
    }
}
