/*
 * Builds the concrete binding for dialog_limited_time_activity with two dirty bits: 0x1 when a
 * listener is set and 0x2 for a full invalidation. The constructor's invalidateAll leads to one
 * executeBindings pass that gives the anim image, the rules text and the delayed image their click
 * listeners. Each listener looks up the stored handler at tap time and calls onPlay, onClose or
 * onConfirm respectively. The flipper receives no listener here.
 */
package com.garrilix.answer.databinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/** Maps the views of dialog_limited_time_activity by id and binds its variables (clicks go to the handler). */
public class DialogLimitedTimeActivityBindingImpl extends DialogLimitedTimeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flipper, 1);
        sViewsWithIds.put(R.id.anim_image, 2);
        sViewsWithIds.put(R.id.tv_rules, 3);
        sViewsWithIds.put(R.id.delayed_image, 4);
    }

    public DialogLimitedTimeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is the root slot plus the four table ids, matching the casts into slots 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogLimitedTimeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ViewFlipper) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.listener == variableId) {
            // The cast throws ClassCastException for another type; null is accepted and leaves the
            // three click listeners doing nothing.
            setListener((com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler listener) {
        // Only bit 0x1 is set, which executeBindings does not test; the listeners still reach the
        // new handler because they read mListener on each click.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the flags are 0x2 after construction, so this test passes and the three
        // listeners are attached; a later value of 0x1 alone skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.animImage.setOnClickListener(v -> {
                if (mListener != null) mListener.onPlay();
            });
            this.tvRules.setOnClickListener(v -> {
                if (mListener != null) mListener.onClose();
            });
            this.delayedImage.setOnClickListener(v -> {
                if (mListener != null) mListener.onConfirm();
            });
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
