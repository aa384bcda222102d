/*
 * Concrete binding for the win-home answer layout. A static table gives views and the default-page
 * include slots in an 18-entry array, and the private constructor hands those to the parent's
 * fields. setViewModel and setClickProxy store the value, set a dirty bit and schedule a rebind.
 * executeBindings then forwards the changed values into the default-page include and runs that
 * include's own bindings. Change reports from the include go through onFieldChange and set bit
 * 0x1.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;

public class FramentAnswerWinHomeBindingImpl extends FramentAnswerWinHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root FrameLayout, holds the default-page include at slot 1; 18 must match
        // the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Id-only views take slots 2 to 17. For example, fl_status_bar at slot 3 becomes
        // statusBarLayout in the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 2);
        sViewsWithIds.put(com.garrilix.answer.R.id.fl_status_bar, 3);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_bg_header, 4);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_one, 5);
        sViewsWithIds.put(com.garrilix.answer.R.id.vf_rolling_info, 6);
        sViewsWithIds.put(com.garrilix.answer.R.id.scl_music_switch, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.siv_music_switch, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.stv_rule, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_main, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_pass_progress_rent_time, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_description, 12);
        sViewsWithIds.put(com.garrilix.answer.R.id.tpb_pass_progressbar, 13);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_thousands_withdraw, 14);
        sViewsWithIds.put(com.garrilix.answer.R.id.rv_pass_list, 15);
        sViewsWithIds.put(com.garrilix.answer.R.id.stv_scroll_tip, 16);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_go_answer, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FramentAnswerWinHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FramentAnswerWinHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the default-page include, which is local field id 0
        // in onFieldChange. Each argument index is the slot the table above gave that view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (com.garrilix.common.widget.TextProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.ViewFlipper) bindings[6]
            );
        // The root is always slot 0. Its mapping tag is cleared once it is held in a field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes rebinds requested by the include through this binding.
        setContainedBinding(this.defaultPageBinding);
        setRootTag(root);
        // A first full pass hands the current view model and proxy to the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any pending single bits. Both branches in executeBindings
                // test this bit.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so it redraws everything when executeBindingsOn reaches
        // it.
        defaultPageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare. A value of the wrong type fails at
        // the cast with ClassCastException.
        if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.common.network.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.common.network.ApiResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultPageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the default-page include, is observed; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPageBinding((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPageBinding(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPageBinding, int fieldId) {
        // Only a BR.all notification sets bit 0x1, and returning true tells the base class to
        // rebind. No branch in executeBindings tests 0x1, but every pass still runs the include's
        // own bindings.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;        }

    @Override
    public void setViewModel(@Nullable com.garrilix.common.network.ApiResult ViewModel) {
        // Bit 0x4 belongs to the 0xc mask that forwards the model to the include.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.garrilix.common.network.ClickProxy ClickProxy) {
        // Bit 0x2 belongs to the 0xa mask that forwards the proxy to the include.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so both branches see the same values.
        com.garrilix.common.network.ClickProxy clickProxy = mClickProxy;
        com.garrilix.common.network.ApiResult viewModel = mViewModel;

        // 0xc is the view model bit (0x4) or the full-rebind bit (0x8). After setViewModel alone
        // the flags are 0x4, so only this branch runs. The include receives the model as its user
        // info variable.
        if ((dirtyFlags & 0xcL) != 0) {
            this.defaultPageBinding.setUserInfo(viewModel);
        }
        // 0xa is the click proxy bit (0x2) or the full-rebind bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.defaultPageBinding.setClickProxy(clickProxy);
        }
        // Runs after both variables have been set, so the include draws the new values in this
        // same pass.
        executeBindingsOn(defaultPageBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
