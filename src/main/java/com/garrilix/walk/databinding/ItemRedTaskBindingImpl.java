/*
 * Binds the red-task row layout: view lookups fill a nine-slot array that the base class receives
 * as typed fields, and one click listener is attached to actionView on the first binding pass.
 * mDirtyFlags, guarded by synchronized(this), records what changed between requestRebind and
 * executeBindings. The inherited task field is read only when a click arrives, so no view content
 * depends on it.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.ClickCallback;

/**
 * Binding for a red-task row. A click on actionView is passed through ClickCallback to _internalCallbackOnClick,
 * which calls clickExtraVideo on the current task if there is one.
 */
public class ItemRedTaskBindingImpl extends ItemRedTaskBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1 are absent: mapBindings fills them from the views' binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.shape_bg, 3);
        sViewsWithIds.put(R.id.left_icon, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.item_content_tv, 6);
        sViewsWithIds.put(R.id.item_progress_tv, 7);
        sViewsWithIds.put(R.id.item_guide_anim, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener taskClick;

    public ItemRedTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemRedTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts and argument order must match the base constructor, or inflation fails with
        // ClassCastException; the 0 means no observable fields, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (LottieAnimationView) bindings[8]
                , (TextView) bindings[7]
                , (ImageView) bindings[4]
                , (View) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (ShapeView) bindings[3]
        );
        this.actionView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        taskClick = new ClickCallback(this, 1);
        // Sets flag 0x2 so the first executeBindings attaches taskClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, which executeBindings never reads.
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
        // Any other id returns false; a value of the wrong type throws ClassCastException.
        if (BR.taskData == variableId) {
            setTaskData((WithdrawFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTaskData(@Nullable WithdrawFragment.ProxyClick taskData) {
        this.task = taskData;
        synchronized (this) {
            // executeBindings never checks 0x1, so a new task does not change any view. The click
            // reads the field when the click happens, so it always uses the latest task.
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
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction flags are 0x2, so the listener is set; after setTaskData
        // they are 0x1, which clears without touching a view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionView.setOnClickListener(taskClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // task != null
        boolean taskJavaLangObjectNull = false;
        // task
        WithdrawFragment.ProxyClick task = this.task;
        // A null task makes the click a no-op; sourceId and the clicked view are ignored.
        taskJavaLangObjectNull = (task) != (null);
        if (taskJavaLangObjectNull) {
            task.clickExtraVideo();
        }
    }
    /* flag mapping
        flag 0 (0x1L): taskData
        flag 1 (0x2L): null
    flag mapping end*/
}
