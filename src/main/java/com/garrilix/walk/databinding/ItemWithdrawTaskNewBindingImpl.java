/*
 * Binds the withdraw-task row: mapBindings fills a seven-slot array of views, the base class keeps
 * typed references, and a click listener is attached to actionView on the first binding pass.
 * setTaskData and invalidateAll set bits in mDirtyFlags under synchronized(this), and
 * executeBindings consumes them. Clicks go through taskClick to _internalCallbackOnClick, which
 * reads the current task only at click time.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.ClickCallback;

public class ItemWithdrawTaskNewBindingImpl extends ItemWithdrawTaskNewBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not listed because mapBindings finds the root and actionView by their
        // binding tags.
        sViewsWithIds.put(R.id.item_task_title_tv, 2);
        sViewsWithIds.put(R.id.shape_bg, 3);
        sViewsWithIds.put(R.id.left_icon, 4);
        sViewsWithIds.put(R.id.item_content_tv, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener taskClick;

    public ItemWithdrawTaskNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemWithdrawTaskNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] and bindings[3] are passed but the base constructor keeps neither;
        // rootLayout here is slot 0, the root itself.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ShapeView) bindings[3]
        );
        this.actionView.setTag(null);
        // Clears the tags used for binding lookup; setRootTag then puts this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        taskClick = new ClickCallback(this, 1);
        // Flag 0x2 makes the first executeBindings attach taskClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.taskData == variableId) {
            setTaskData((WithdrawFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTaskData(@Nullable WithdrawFragment.ProxyClick taskData) {
        this.task = taskData;
        synchronized (this) {
            // Bit 0x1 is never read by executeBindings, so a new task changes no view; clicks pick
            // it up by reading the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: flags of 0x3, from construction plus an early setTaskData, set the listener
            // once; 0x1 alone does nothing.
            this.actionView.setOnClickListener(taskClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // task
        WithdrawFragment.ProxyClick task = this.task;
        // task != null
        boolean taskJavaLangObjectNull = false;



        taskJavaLangObjectNull = (task) != (null);
        if (taskJavaLangObjectNull) {




            // Runs only with a non-null task; a click before setTaskData, or after it is set to
            // null, does nothing.
            task.clickExtraVideo();
        }
    }
    /* flag mapping
        flag 0 (0x1L): taskData
        flag 1 (0x2L): null
    flag mapping end*/
}
