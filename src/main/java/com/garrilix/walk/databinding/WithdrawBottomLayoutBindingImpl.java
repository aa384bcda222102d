/*
 * Concrete binding for the withdraw bottom layout, which nests one included task-item binding.
 * Storing a click handler through setState or setVariable sets a flag. The next executeBindings
 * passes that handler to the nested binding through setTaskData, then flushes the nested binding's
 * own pending work. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * nested binding so both stay in step.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

public class WithdrawBottomLayoutBindingImpl extends WithdrawBottomLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 1 is the ConstraintLayout that holds the include, and the nested item
        // binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"item_withdraw_task_new"},
            new int[] {2},
            new int[] {R.layout.item_withdraw_task_new});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WithdrawBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots holds the layout's top-level views; roots[0] is the one passed up as this
        // binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private WithdrawBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 reserves one observed field, which setContainedBinding fills with taskItem as
        // field 0, the case that onFieldChange handles.
        super(bindingComponent, roots[0], 1
            , (com.garrilix.walk.databinding.ItemWithdrawTaskNewBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[0]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setContainedBinding(this.taskItem);
        this.animationView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding as well makes a full refresh reach the nested layout's
        // views too.
        taskItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings
        // flushes it.
        if (taskItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.proxyClick == variableId) {
            setState((com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ProxyClick State) {
        this.proxyClick = State;
        synchronized(this) {
            // 0x2 alone triggers setTaskData in the next pass: 0x2 & 0x6 is 0x2, which is nonzero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        taskItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskItem(((com.garrilix.walk.databinding.ItemWithdrawTaskNewBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTaskItem(com.garrilix.walk.databinding.ItemWithdrawTaskNewBinding TaskItem, int fieldId) {
        // Only a whole-object change of the nested binding (BR._all) sets 0x1; other field ids are
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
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
        com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ProxyClick state = proxyClick;
        // rebind the included item when the click handler or everything changed
        if ((dirtyFlags & 0x6L) != 0) {
            this.taskItem.setTaskData(state);
        }
        // Runs even when 0x1 is the only flag set: 0x1 & 0x6 is 0, so setTaskData is skipped, but
        // the nested binding still rebinds here.
        executeBindingsOn(taskItem);
    }
    // dirty flags: 0x1 included item, 0x2 click handler, 0x4 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
