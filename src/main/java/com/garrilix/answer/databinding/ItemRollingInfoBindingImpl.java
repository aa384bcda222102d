/*
 * Binds a rolling info row by mapping tv_info into slot 1 and writing the item string into it.
 * setItem, called directly or through setVariable with BR.item, stores the string, sets bit 0x1
 * and schedules a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * flags under the lock and sets the text whenever any bit was set.
 */
package com.garrilix.answer.databinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/** Maps the views of item_rolling_info by id and binds its variables. */
public class ItemRollingInfoBindingImpl extends ItemRollingInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_info is found by id and read from slot 1. Slot 0 is the root, which is not kept.
        sViewsWithIds.put(R.id.tv_info, 1);
    }

    public ItemRollingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root and tv_info.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemRollingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh replaces the flags with 0x2.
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
        // Only BR.item is accepted; other ids return false. A value that is not a String throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable java.lang.String item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        // Skips the write when no bit is set. A null item leaves the text view empty.
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, mItem);
        }
    }

    /**
     * The field starts with all bits set, so work is pending from construction. Field initializers
     * run before the constructor body, so the constructor's invalidateAll then narrows the flags
     * to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
