/*
 * Drives the three timer buttons of the positive-timing layout from
 * ToolStartSportViewModel.runningState and routes their clicks to ToolPositiveTimeFragment.
 * runningState changes arrive through onFieldChange and setters mark bits. executeBindings
 * snapshots the bits, recomputes visibility and, on a full rebind, installs the click listeners.
 * Each ClickCallback reports its id back to _internalCallbackOnClick, which calls startTiming,
 * resetTimer or toggleTiming on the current fragment. The first button is visible exactly when the
 * other two are not.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.BR;

import unnamed.ClickCallback;

/**
 * Binding for the positive-timing layout. mDirtyFlags bits: 0x1 runningState, 0x2 viewModel, 0x4
 * fragment, 0x8 full rebind. Button clicks arrive through _internalCallbackOnClick.
 */
public class FragmentToolPositivetimingBindingImpl extends FragmentToolPositivetimingBinding implements ClickCallback.Listener {

    /**
     * This layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // These are views with ids but no expressions: usersetting_top becomes topTextView at slot
        // 4, and guideline34 sits at slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usersetting_top, 4);
        sViewsWithIds.put(R.id.guideline34, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * The listeners are built once in the constructor and kept for the binding's lifetime;
     * executeBindings only attaches them.
     */
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentToolPositivetimingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three buttons at 1–3, and the two id-only views at 4 and
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentToolPositivetimingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, which holds the runningState LiveData registration.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (com.hjq.shape.view.ShapeTextView) bindings[1]
                , (com.hjq.shape.view.ShapeTextView) bindings[2]
                , (com.hjq.shape.view.ShapeTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickCallback(this, 1);
        // The second ClickCallback argument comes back as sourceId in _internalCallbackOnClick:
        // 1 for the first button, 2 for the second, 3 for the third.
        this.secondClickListener = new ClickCallback(this, 2);
        this.thirdClickListener = new ClickCallback(this, 3);
        // This must follow listener creation, because the first pass sees 0x8 and attaches the
        // final listener fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both the 0xb visibility mask and the listener mask, so one pass
            // rebuilds everything.
            mDirtyFlags = 0x8L;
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
        // Unknown ids return false, and a value of the wrong type for a known id throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.bramelix.xsjb.tool.viewmodel.ToolStartSportViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.bramelix.xsjb.tool.ui.fragment.ToolPositiveTimeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRunningState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all, the id a LiveData value change reports, sets 0x1. Returning true makes the
     * base class request a rebind.
     */
    private boolean onChangeRunningState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> runningStateData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Methods for concrete class and abstract super class interfaces
    @Override
    public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolStartSportViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.bramelix.xsjb.tool.ui.fragment.ToolPositiveTimeFragment Fragment) {

        // Bit 0x4 is in no mask of executeBindings: clicks read this field when they happen, so no
        // view needs updating.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Evaluates the dirty binding expressions and applies them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanFirstButtonVisibleViewModelRunningStateViewsVisibleGone = false;
        int firstButtonVisibility = 0;
        boolean booleanSecondButtonVisibleViewModelRunningStateViewsVisibleGone = false;
        int otherButtonsVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRunningState = null;
        com.bramelix.xsjb.tool.viewmodel.ToolStartSportViewModel viewModel = this.viewModel;
        boolean viewModelRunningStateGetValue = false;

        // 0xb covers the runningState, viewModel and full-rebind bits.
        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read viewModel.runningState
                viewModelRunningState = viewModel.getRunningState();
            }
            // Called even when the view model is null, so any observer on a previous model's
            // LiveData is dropped.
            updateLiveDataRegistration(0, viewModelRunningState);


            // A null LiveData or a null value leaves false, so without a view model the first
            // button shows and the other two are hidden.
            if (viewModelRunningState != null) {
                // read viewModel.runningState.getValue()
                viewModelRunningStateGetValue = ViewDataBinding.safeUnbox(viewModelRunningState.getValue());
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelRunningStateGetValue) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.runningState.getValue()
            booleanFirstButtonVisibleViewModelRunningStateViewsVisibleGone = viewModelRunningStateGetValue;
            // read viewModel.runningState.getValue()
            booleanSecondButtonVisibleViewModelRunningStateViewsVisibleGone = viewModelRunningStateGetValue;
            // read viewModel.runningState.getValue() ? View.INVISIBLE : View.VISIBLE
            firstButtonVisibility = (booleanFirstButtonVisibleViewModelRunningStateViewsVisibleGone) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            // read viewModel.runningState.getValue() ? View.VISIBLE : View.INVISIBLE
            otherButtonsVisibility = (booleanSecondButtonVisibleViewModelRunningStateViewsVisibleGone) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only during a full rebind, since they never change after
            // construction.
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            this.thirdButton.setOnClickListener(this.thirdClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.firstButton.setVisibility(firstButtonVisibility);
            this.secondButton.setVisibility(otherButtonsVisibility);
            this.thirdButton.setVisibility(otherButtonsVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The fragment is copied to a local once, so a concurrent setFragment cannot swap or null
        // it between the null check and the call. A null fragment makes the click do nothing.
        boolean fragmentNonNull1View = false;
        // localize variables for thread safety
        // fragment
        com.bramelix.xsjb.tool.ui.fragment.ToolPositiveTimeFragment fragment = this.fragment;



        // Any sourceId other than 1 to 3 matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                // fragment
                com.bramelix.xsjb.tool.ui.fragment.ToolPositiveTimeFragment fragment1 = fragment;
                // fragment != null
                fragmentNonNull1View = (fragment1) != (null);
                if (fragmentNonNull1View) {


                    // fragment.startTiming()
                    fragment1.startTiming();
                }
                break;
            }
            // Button 2 resets the timer and button 3 toggles it, each through the same local
            // snapshot of the fragment.
            case 2: {
                // fragment
                com.bramelix.xsjb.tool.ui.fragment.ToolPositiveTimeFragment fragment1 = fragment;
                // fragment != null
                fragmentNonNull1View = (fragment1) != (null);
                if (fragmentNonNull1View) {


                    // fragment.resetTimer()
                    fragment1.resetTimer();
                }
                break;
            }
            case 3: {
                // fragment
                com.bramelix.xsjb.tool.ui.fragment.ToolPositiveTimeFragment fragment1 = fragment;
                // fragment != null
                fragmentNonNull1View = (fragment1) != (null);
                if (fragmentNonNull1View) {


                    // fragment.toggleTiming()
                    fragment1.toggleTiming();
                }
                break;
            }
        }
    }
}
