/*
 * Concrete binding for view_home_top_bar. mapBindings fills eleven slots, the root at 0 and ten
 * views by id at 1 to 10, which are handed to the parent in that order. The two variables arrive
 * through setVariable or their own setters; each stores the value, sets its dirty bit (0x1 for the
 * view model, 0x2 for the click proxy), notifies listeners and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears those bits under the instance lock but
 * writes nothing to the views, so the stored values are reached only through the getters.
 */
package com.garrilix.answer.databinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/** Maps the views of view_home_top_bar by id and binds its variables. */
public class ViewHomeTopBarBindingImpl extends ViewHomeTopBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot index in the bindings array, so changing one means changing the
        // matching cast in the private constructor.
        sViewsWithIds.put(R.id.iv_music, 1);
        sViewsWithIds.put(R.id.iv_switch_bg, 2);
        sViewsWithIds.put(R.id.stv_rule, 3);
        sViewsWithIds.put(R.id.tv_lives, 4);
        sViewsWithIds.put(R.id.tv_next_live_time, 5);
        sViewsWithIds.put(R.id.iv_start_anim, 6);
        sViewsWithIds.put(R.id.iv_red_container, 7);
        sViewsWithIds.put(R.id.tv_withdraw_limit, 8);
        sViewsWithIds.put(R.id.to_tx_iv, 9);
        sViewsWithIds.put(R.id.sjjsb_container, 10);
    }

    public ViewHomeTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewHomeTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x1 or 0x2 bits with the full-rebind bit.
            mDirtyFlags = 0x4L;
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
        // The ids are checked in turn: a match stores the value and returns true, and any other id
        // returns false without storing anything.
        if (BR.viewModel == variableId) {
            // A non-null value of another type fails this cast with ClassCastException.
            setViewModel((com.garrilix.common.network.ApiResult) variable);
            return true;
        }
        if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.common.network.ClickProxy) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.common.network.ApiResult viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies after the field and flag are updated, so a listener calling getViewModel sees
        // the new value.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable com.garrilix.common.network.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (zero local fields), so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during the bind sets a fresh bit,
            // and its own requestRebind triggers another pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last, but it is initialised right after the super call, so the constructor's
     * invalidateAll overwrites the all-ones value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
