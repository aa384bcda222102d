/*
 * Concrete binding for the psychic questionnaire layout. It wires the previous and next buttons to
 * the `PageNavigator` held in `mPsychicHandler`. The constructor maps the views, creates one click
 * callback per button and calls `invalidateAll`. The first `executeBindings` after that sees bit
 * 0x4 and attaches the callbacks. A click arrives in `_internalCallbackOnClick` with the source id
 * it was created with, and is forwarded to whatever handler is set at that moment. The dirty flags
 * are shared under `synchronized (this)` between the setters, `invalidateAll`,
 * `hasPendingBindings` and `executeBindings`.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluatePsychicFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluatePsychicViewModel;

import unnamed.ClickCallback;

/**
 * Implements the listener interface so that each `ClickCallback` can call back into this binding
 * with its own source id.
 */
public class ToolFragmentEvaluatePsychicBindingImpl extends ToolFragmentEvaluatePsychicBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are not listed in the table. They hold the previous and next buttons that the
     * constructor casts and clears tags on. Slot 0 is the root ConstraintLayout, and 9 slots are
     * requested in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.question_number_tv, 5);
        sViewsWithIds.put(R.id.single_select_text_tv, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Calls `goPrevious`. `mCallback2` calls `goNext`.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public ToolFragmentEvaluatePsychicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ToolFragmentEvaluatePsychicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 2 as the next button and slot 1 as the previous button.
        // Swapping these two would swap the fields the buttons appear under.
        super(bindingComponent, root, 0
                , (Barrier) bindings[7]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TitleBar) bindings[4]
                , (ViewPager2) bindings[8]
        );
        // The root is kept privately because the parent exposes no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only bit that makes `executeBindings` attach the listeners.
            mDirtyFlags = 0x4L;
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
        // Returns false for unknown ids. A value given with `BR.handler` must be a
        // `PageNavigator`, or the cast fails.
        if (BR.viewModel == variableId) {
            setViewModel((ToolEvaluatePsychicViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setPsychicHandler((ToolEvaluatePsychicFragment.PageNavigator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ToolEvaluatePsychicViewModel ViewModel) {
    }
    @Override
    public void setPsychicHandler(@Nullable ToolEvaluatePsychicFragment.PageNavigator PsychicHandler) {
        // Sets bit 0x2 and requests a rebind. `executeBindings` does not test that bit, but the
        // listeners already read this field when a click happens, so a new handler takes effect on
        // the next click.
        this.mPsychicHandler = PsychicHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock lets a setter that runs during the
            // rebind mark fresh work instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after `invalidateAll`, so a handler change alone does not re-attach the
        // listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nextButton.setOnClickListener(mCallback2);
            this.previousButton.setOnClickListener(mCallback1);
        }
    }

    // sourceId 1 is the previous button, 2 the next button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Any source id other than 1 or 2 is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ToolEvaluatePsychicFragment.PageNavigator psychicHandler = mPsychicHandler;
                if (psychicHandler != null) {
                    psychicHandler.goPrevious();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ToolEvaluatePsychicFragment.PageNavigator psychicHandler = mPsychicHandler;
                if (psychicHandler != null) {
                    psychicHandler.goNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
