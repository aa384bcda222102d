/*
 * Implements the pain-level binding. One mapBindings pass finds the tagged submit button and six
 * id-mapped views, and one click listener is built in the constructor. Two setters store the
 * submit handler and view model, each marking its own dirty bit. executeBindings acts only on the
 * full-rebind bit 0x4, attaching the listener. A click reaches _internalCallbackOnClick with
 * source id 1, which reads the current submit handler at that moment.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluatePainLevelFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluatePainLevelViewModel;
import com.hjq.bar.TitleBar;
import unnamed.ClickCallback;

/**
 * The submit button (binding_1) calls the submit handler's submit through ClickCallback id 1.
 */
public class ToolFragmentEvaluatePainLevelBindingImpl extends ToolFragmentEvaluatePainLevelBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the tagged submit button, so id-mapped views run from 2 to 7.
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.question_tv, 4);
        sViewsWithIds.put(R.id.score_label_tv, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.view_pain_bg, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ToolFragmentEvaluatePainLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root, the submit button and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ToolFragmentEvaluatePainLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slots are not in
        // sequence; the button in slot 1 is fifth.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (SeekBar) bindings[6]
                , (TextView) bindings[1]
                , (TitleBar) bindings[3]
                , (View) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to find the submit button.
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, above the two variable bits 0x1 (handler) and 0x2 (view
            // model).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The submit handler is accepted under the id BR.handler and announced under the same id.
        // Any id other than this and BR.viewModel returns false.
        if (BR.handler == variableId) {
            setSubmitHandler((ToolEvaluatePainLevelFragment.SubmitHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ToolEvaluatePainLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubmitHandler(@Nullable ToolEvaluatePainLevelFragment.SubmitHandler SubmitHandler) {
        this.mSubmitHandler = SubmitHandler;
        synchronized(this) {
            // OR keeps other pending bits; after invalidateAll this gives 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ToolEvaluatePainLevelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x4, so flags of 0x2 alone are cleared with no view
            // change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listeners are set once, on the full rebind; each click reads its variable then
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ToolEvaluatePainLevelFragment.SubmitHandler submitHandler = mSubmitHandler;
                // A click before setSubmitHandler, or after it is set to null, does nothing.
                if ((submitHandler) != (null)) {
                    submitHandler.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
