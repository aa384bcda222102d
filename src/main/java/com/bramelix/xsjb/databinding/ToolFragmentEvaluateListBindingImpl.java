/*
 * Implements the question page binding, which has no variables. It maps the question text and
 * option layout by id under a NestedScrollView root. Its only dirty bit records the initial full
 * rebind, which executeBindings clears without touching any view.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.widget.flowlayout.FlowTagLayout;

/**
 * Only views found by id; the layout binds no variable.
 */
public class ToolFragmentEvaluateListBindingImpl extends ToolFragmentEvaluateListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // No tagged views exist, so the id-mapped views take slots 1 and 2 after the root.
        sViewsWithIds.put(R.id.question_tv, 1);
        sViewsWithIds.put(R.id.flow_tag_layout, 2);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ToolFragmentEvaluateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolFragmentEvaluateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FlowTagLayout in slot 2 is passed first to match the base constructor's alphabetical
        // parameter order.
        super(bindingComponent, root, 0
                , (FlowTagLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one bit exists here, so invalidating sets 0x1 and executeBindings clears it.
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
        // Every id is rejected, so this method returns false for any variable.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero watched fields, nothing ever calls in with a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
