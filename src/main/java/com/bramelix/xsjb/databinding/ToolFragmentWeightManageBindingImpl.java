/*
 * Connects the weight-management layout to its click proxy and drives the included header binding.
 * setActions stores the proxy, sets a dirty bit and requests a rebind; executeBindings passes the
 * proxy to the header and then runs the header's pending bindings. The header is the only observed
 * local field (id 0), and invalidation, pending checks and the lifecycle owner are all forwarded
 * to it. setViewModel stores nothing, so setting a view model has no effect on the views.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.BR;

public class ToolFragmentWeightManageBindingImpl extends ToolFragmentWeightManageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the header include sits inside the LinearLayout at slot 1, and its binding
        // goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] { "weight_manage_header_layout"},new int[] { 2},new int[] { R.layout.weight_manage_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 3 to 7; the super call below casts them by
        // those indices.
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.weight_top_bg, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.empty_ll, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView11;

    public ToolFragmentWeightManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must match the size of sIncludes, or the slot indices used in the private
        // constructor would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolFragmentWeightManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the header binding, which reports as id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.bramelix.xsjb.databinding.WeightManageHeaderLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Registers the header as local field 0, so its changes are routed to onChangeHeader.
        setContainedBinding(this.includedHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView11 is the LinearLayout at slot 1 that wraps the header include; its tag is
        // cleared like the root's.
        this.mboundView11 = (android.widget.LinearLayout) bindings[1];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the null flag, and 0xc contains it, so the first bind passes mActions to
                // the header even when it is still null.
                mDirtyFlags = 0x8L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work counts as pending here, because executeBindings flushes the header
        // in the same pass.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // actions is checked first, then viewModel; any other id returns false and leaves the
        // binding unchanged.
        if (BR.actions == variableId) {
            setActions((com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bramelix.xsjb.tool.viewmodel.ToolWeightManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolWeightManageViewModel ViewModel) {
        // Nothing in this layout reads the view model.
    }
    @Override
    public void setActions(@Nullable com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment.ClickProxy Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // 0x4 is the actions flag; executeBindings checks it through the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that expressions inside the header observe with the same
        // lifecycle.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.bramelix.xsjb.databinding.WeightManageHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.bramelix.xsjb.databinding.WeightManageHeaderLayoutBinding Header, int fieldId) {
        // The 0x1 bit is outside the 0xc mask, so a header change only leads to
        // executeBindingsOn(includedHeader); setActions is not repeated.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setActions call that races with this pass sets
        // 0x4 again and triggers another pass.
        com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment.ClickProxy actions = mActions;

        // 0xc combines actions (0x4) and full invalidation (0x8). For example, setActions alone
        // gives 0x4, and 0x4 & 0xc is 4, so the proxy is pushed to the header.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedHeader.setActions(actions);
        }
        // Runs unconditionally, so the header's own dirty bindings are flushed whenever this
        // layout binds.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 2 (0x4L): actions
        flag 3 (0x8L): null
    flag mapping end*/
}
