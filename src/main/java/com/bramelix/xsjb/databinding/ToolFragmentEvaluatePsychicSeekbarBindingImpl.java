/*
 * Concrete binding for the seekbar question layout. It maps the views through an id-to-slot table
 * and keeps a dirty-flag word shared under `synchronized (this)`. It accepts a view model through
 * `setVariable`, but no view expression reads it, so a rebind only clears the flags.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluatePsychicSeekbarViewModel;

public class ToolFragmentEvaluatePsychicSeekbarBindingImpl extends ToolFragmentEvaluatePsychicSeekbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5 and the root ConstraintLayout fills slot 0, giving the 6 slots
     * requested in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.question_tv, 1);
        sViewsWithIds.put(R.id.percent_status_tv, 2);
        sViewsWithIds.put(R.id.seekBar, 3);
        sViewsWithIds.put(R.id.start_progress_text, 4);
        sViewsWithIds.put(R.id.end_progress_text, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ToolFragmentEvaluatePsychicSeekbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolFragmentEvaluatePsychicSeekbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent signature: slot 5 goes in as the end progress
        // label, slot 2 as the percent status text, slot 1 as the question text, slot 3 as the
        // SeekBar and slot 4 as the start label.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (SeekBar) bindings[3]
                , (TextView) bindings[4]
        );
        // The root is kept privately and its tag is cleared before `setRootTag` records this
        // binding on it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This layout uses 0x2 as its "everything" bit, because it has only one variable below
            // that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only `BR.viewModel` is recognised here. Any other id, including `BR.handler`, returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((ToolEvaluatePsychicSeekbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ToolEvaluatePsychicSeekbarViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never causes a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock ends the pending state that `hasPendingBindings`
        // reports, and there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
