/*
 * Builds the concrete binding for dialog_game_task and keeps one dirty bit per variable in
 * mDirtyFlags: type 0x1, view model 0x2, click proxy 0x4, result 0x8, and 0x10 for a full
 * invalidation. Setters and setVariable record the value, set a bit, notify observers and schedule
 * a rebind. executeBindings later reads and clears all bits under the same lock. Only the 0x10 bit
 * leads to view work: it installs click listeners on both tabs that forward to whatever click
 * proxy is stored when a tab is tapped.
 */
package com.garrilix.answer.databinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/** Maps the views of dialog_game_task by id and binds its variables (clicks go to the handler). */
public class DialogGameTaskBindingImpl extends DialogGameTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_first_tab, 1);
        sViewsWithIds.put(R.id.tv_second_tab, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public DialogGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root slot plus the four ids in the table, and slots 1 to 4 match
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogGameTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        setRootTag(root);
        // This first invalidateAll sets 0x10, so the first executeBindings pass installs the tab
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 replaces any variable bits already set; executeBindings tests only
            // this bit.
            mDirtyFlags = 0x10L;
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
        // Ids are tested in turn and the first match wins. A value of the wrong class fails the
        // cast with ClassCastException, while null passes and clears the variable. An unknown id
        // returns false, telling the caller this layout lacks that variable.
        if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
            return true;
        }
        if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler) variable);
            return true;
        }
        if (BR.result == variableId) {
            setResult((com.garrilix.common.network.ApiResult) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setType(@Nullable java.lang.Integer type) {
        this.mType = type;
        // The lock guards the flag update, so a concurrent executeBindings either sees this bit or
        // leaves it for the next pass; the bit is never lost between the read and the clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable com.garrilix.common.network.ApiResult result) {
        this.mResult = result;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.result);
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
        // Example: right after construction the flags are 0x10, so the listeners are set. A later
        // setClickProxy alone leaves 0x4, which this test skips. The lambdas still read
        // mClickProxy on each tap and so pick up the new proxy, and a null proxy makes a tap do
        // nothing.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvFirstTab.setOnClickListener(v -> {
                if (mClickProxy != null) mClickProxy.onFirstTabClick();
            });
            this.tvSecondTab.setOnClickListener(v -> {
                if (mClickProxy != null) mClickProxy.onSecondTabClick();
            });
        }
    }

    /**
     * This all-ones start value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
