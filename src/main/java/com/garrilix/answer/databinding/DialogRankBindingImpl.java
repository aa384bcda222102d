/*
 * Implements the rank dialog binding. Twelve views are found by id and passed to the base
 * constructor, and each of the five variable setters records a bit in mDirtyFlags and requests a
 * rebind; executeBindings consumes the bits. Click listeners for close, level and gold are
 * installed only on full invalidation, bit 0x20, and look up the click handler when clicked. The
 * user name text is rewritten on every pass that has pending bits.
 */
package com.garrilix.answer.databinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/** Maps the views of dialog_rank by id and binds its variables (clicks go to the handler). */
public class DialogRankBindingImpl extends DialogRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 holds the root; their order matches the base
     * constructor's view parameters.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_level, 2);
        sViewsWithIds.put(R.id.tv_gold, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.gp_rank, 5);
        sViewsWithIds.put(R.id.first_rank, 6);
        sViewsWithIds.put(R.id.second_rank, 7);
        sViewsWithIds.put(R.id.third_rank, 8);
        sViewsWithIds.put(R.id.rank_list, 9);
        sViewsWithIds.put(R.id.tv_no_data, 10);
        sViewsWithIds.put(R.id.tv_user_name, 11);
        sViewsWithIds.put(R.id.tv_user_rank, 12);
    }

    public DialogRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[6]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[7]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]);
        // setRootTag lets the binding be found from the root view; invalidateAll then queues the
        // first full bind that installs the click listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the only bit that makes executeBindings install the click listeners;
            // assigning it replaces any pending bits rather than joining them.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the setters and executeBindings use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each matched id goes to its setter and returns true; an unknown id returns false, and a
        // value of the wrong type throws ClassCastException at its cast.
        if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
            return true;
        }
        if (BR.mRankViewModel == variableId) {
            setMRankViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
            return true;
        }
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler) variable);
            return true;
        }
        if (BR.result == variableId) {
            setResult((com.garrilix.common.network.ApiResult) variable);
            return true;
        }
        if (BR.levelUserRank == variableId) {
            setLevelUserRank((com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setType(@Nullable java.lang.Integer type) {
        // Bit assignments: type 0x1, view model 0x2, click handler 0x4, result 0x8, level user
        // rank 0x10.
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setMRankViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mRankViewModel) {
        this.mMRankViewModel = mRankViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mRankViewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
    public void setLevelUserRank(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean levelUserRank) {
        this.mLevelUserRank = levelUserRank;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.levelUserRank);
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
        // Because each lambda reads mClickHandler only when clicked, a handler set later by
        // setClickHandler (bit 0x4 alone) is still used without reinstalling the listeners, and a
        // null handler makes the click do nothing.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivClose.setOnClickListener(v -> {
                if (mClickHandler != null) mClickHandler.onCloseClick();
            });
            this.tvLevel.setOnClickListener(v -> {
                if (mClickHandler != null) mClickHandler.onLevelClick();
            });
            this.tvGold.setOnClickListener(v -> {
                if (mClickHandler != null) mClickHandler.onGoldClick();
            });
        }
        // Any pending bit rewrites the name, so a setType call (bit 0x1 only) also refreshes it.
        if (dirtyFlags != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, and
            // a null rank item gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, mLevelUserRank == null ? null : mLevelUserRank.getUname());
        }
    }

    /**
     * Though declared last, this initializer runs right after the base constructor and before the
     * constructor body, so the field holds all bits until invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
