/*
 * Binds the answer home screen layout. A static table gives every needed view and included layout
 * a slot in a 27-entry array, the private constructor hands those slots to the parent's fields,
 * and three included bindings are attached as children. The setters store the click proxy, the
 * view model or the ranking handler, set a dirty bit and schedule a rebind. executeBindings later
 * takes and clears the bits under the lock and pushes only the affected values into the top bar
 * include and the click view, then cascades to all three includes. Clicks on the click view come
 * back through a ClickListener to _internalCallbackOnClick.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;

import unnamed.ClickListener;

public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding implements ClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root FrameLayout) holds the default-page include at slot 5. Slot 1 (the
        // inner ConstraintLayout) holds the top bar and bottom progress bar includes at slots 3
        // and 4. The size 27 must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {5},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sIncludes.setIncludes(1, 
            new String[] {"view_home_top_bar", "view_bottom_progress_bar"},
            new int[] {3, 4},
            new int[] {com.garrilix.answer.R.layout.view_home_top_bar,
                com.garrilix.answer.R.layout.view_bottom_progress_bar});
        // Views that have ids but no expressions get fixed slots 6 to 26, so the constructor can
        // pick them out of the array by index. Slot 2, the click view, is absent from this table,
        // and its tag is cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 6);
        sViewsWithIds.put(com.garrilix.answer.R.id.srl, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.fl_status_bar, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_home_top_bg, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_top_title, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.vf_rolling_info, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task, 12);
        sViewsWithIds.put(com.garrilix.answer.R.id.red_anim_start, 13);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_role, 14);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_unWithdraw, 15);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_four, 16);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_no_withdraw_rent_time, 17);
        sViewsWithIds.put(com.garrilix.answer.R.id.gp_no_withdraw, 18);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_start_up, 19);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_energy_anim_over, 20);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line, 21);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_two, 22);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_thousands_yuan_tip, 23);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_notice_info, 24);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task_lookup, 25);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task_take_award, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FramentAnswerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 27-entry array using the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FramentAnswerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding, matching ids 0
        // to 2 in onFieldChange. Each following argument is the slot the tables assigned to that
        // view, for example slot 8 for fl_status_bar.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[5]
            , (com.garrilix.answer.databinding.ViewHomeTopBarBinding) bindings[3]
            , (com.garrilix.answer.databinding.ViewBottomProgressBarBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.ViewFlipper) bindings[11]
            );
        // The click view, the root and the inner layout were found by their tags during mapping,
        // so those tags are cleared once the views are held in fields.
        this.clickView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the includes as contained bindings routes a rebind requested by any of them
        // through this binding.
        setContainedBinding(this.includeHomeTopBar);
        setContainedBinding(this.includePassProgressBar);
        setContainedBinding(this.includeBg);
        // Links the root view back to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Marking everything dirty makes the first pass attach the click listener and push the
        // current proxy and view model into the top bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any single pending bits. 0x40 alone is
                // enough, because every branch in executeBindings tests it.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, since their own flags decide what they redraw when
        // executeBindingsOn runs.
        includePassProgressBar.invalidateAll();
        includeBg.invalidateAll();
        includeHomeTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any include counts. The checks stop at the first
            // one that reports work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePassProgressBar.hasPendingBindings()) {
            return true;
        }
        if (includeBg.hasPendingBindings()) {
            return true;
        }
        if (includeHomeTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // not applied. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.common.network.ClickProxy) variable);
        }
        else if (BR.rankingClickHandler == variableId) {
            setRankingClickHandler((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickHandler) variable);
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
        includePassProgressBar.setLifecycleOwner(lifecycleOwner);
        includeBg.setLifecycleOwner(lifecycleOwner);
        includeHomeTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the three observed fields: 0 is the bottom progress
        // bar, 1 the top bar and 2 the default page. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomProgressBinding((com.garrilix.answer.databinding.ViewBottomProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeTopBarBinding((com.garrilix.answer.databinding.ViewHomeTopBarBinding) object, fieldId);
            case 2 :
                return onChangeDefaultPageBinding((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR.all notification sets bit 0x1; other field ids return false and leave the flags as
     * they were. Returning true tells the base class that a rebind is needed.
     */
    private boolean onChangeBottomProgressBinding(com.garrilix.answer.databinding.ViewBottomProgressBarBinding BottomProgressBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;        }
    /**
     * Same rule as above for the top bar, using bit 0x2.
     */
    private boolean onChangeTopBarBinding(com.garrilix.answer.databinding.ViewHomeTopBarBinding TopBarBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;        }
    /**
     * Same rule for the default page, using bit 0x4.
     */
    private boolean onChangeDefaultPageBinding(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPageBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;        }

    /**
     * Stores the proxy, sets bit 0x8 and schedules a rebind instead of touching views at once, so
     * several setters in a row cost one executeBindings pass.
     */
    @Override
    public void setClickProxy(@Nullable com.garrilix.common.network.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is set here, but no branch in executeBindings tests it. A new handler still takes
     * effect, because the click callback reads mRankingClickHandler at the moment of each click.
     */
    @Override
    public void setRankingClickHandler(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickHandler RankingClickHandler) {
        this.mRankingClickHandler = RankingClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rankingClickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.common.network.ApiResult ViewModel) {
        // Bit 0x20 is one of the two bits in the 0x60 mask that forwards the model to the top bar.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets a fresh
        // bit and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every branch uses the same snapshot even if a setter runs
        // meanwhile.
        com.garrilix.common.network.ClickProxy clickProxy = mClickProxy;
        com.garrilix.common.network.ApiResult viewModel = mViewModel;

        // 0x60 is the view model bit (0x20) or the full-rebind bit (0x40). After setViewModel
        // alone the flags are 0x20, so this branch runs and the 0x48 click-proxy branch does not.
        if ((dirtyFlags & 0x60L) != 0) {
            this.includeHomeTopBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.includeHomeTopBar.setClickProxy(clickProxy);
        }
        // The listener is attached only on a full rebind, since mCallback1 is created once and
        // never replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            this.clickView.setOnClickListener(mCallback1);
        }
        // The children run after their variables have been set above, so they show the new values
        // in this same pass.
        executeBindingsOn(includePassProgressBar);
        executeBindingsOn(includeBg);
        executeBindingsOn(includeHomeTopBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickHandler rankingClickHandler = mRankingClickHandler;
        // rankingClickHandler != null
        boolean rankingClickHandlerJavaLangObjectNull = false;



        // The handler is held in a local variable, so a concurrent setter cannot clear it between
        // the check and the call. A null handler makes the click do nothing. sourceId is not
        // consulted, because this binding creates only callback 1.
        rankingClickHandlerJavaLangObjectNull = (rankingClickHandler) != (null);
        if (rankingClickHandlerJavaLangObjectNull) {




            rankingClickHandler.onRankingClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomProgress
        flag 1 (0x2L): topBar
        flag 2 (0x4L): defaultPage
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): rankingClickHandler
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
