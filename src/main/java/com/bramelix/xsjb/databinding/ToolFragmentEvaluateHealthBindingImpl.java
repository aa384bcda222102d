/*
 * Implements the pager screen binding. One mapBindings pass finds the tagged previous and next
 * buttons and three id-mapped views, and the constructor builds two click listeners once.
 * executeBindings attaches those listeners only when the full-rebind bit 0x2 is set. Each click
 * comes back into _internalCallbackOnClick with its source id, which reads the current handler and
 * calls the matching navigation method. setClick therefore only swaps the handler and never
 * reattaches listeners.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluateHealthFragment;
import com.hjq.bar.TitleBar;
import unnamed.ClickCallback;

/**
 * The previous button (binding_1) calls goPrevious and the next button (binding_2)
 * goNextOrSubmit on the navigation handler, through ClickCallback ids 1 and 2.
 */
public class ToolFragmentEvaluateHealthBindingImpl extends ToolFragmentEvaluateHealthBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 belong to the tagged buttons, so id-mapped views start at 3.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.page_indicator_tv, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ToolFragmentEvaluateHealthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root, the two tagged buttons and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolFragmentEvaluateHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order. That is why slot 2 (next)
        // comes before slot 4 (indicator) and slot 1 (previous).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TitleBar) bindings[3]
                , (ViewPager2) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find the buttons.
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit executeBindings tests before attaching the listeners.
            mDirtyFlags = 0x2L;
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
        // BR.click is the only variable this layout accepts. Any other id returns false.
        if (BR.click == variableId) {
            setClick((ToolEvaluateHealthFragment.NavigationHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable ToolEvaluateHealthFragment.NavigationHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 alone changes no view, since executeBindings tests only 0x2. For example,
            // flags of 0x1 after a later setClick are just cleared, and the next click reads the
            // new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.prevButton.setOnClickListener(mCallback1);
            this.nextButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids other than 1 and 2 fall through with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ToolEvaluateHealthFragment.NavigationHandler click = mClick;
                // A click before setClick, or after setClick(null), is ignored rather than
                // throwing.
                if ((click) != (null)) {
                    click.goPrevious();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ToolEvaluateHealthFragment.NavigationHandler click = mClick;
                if ((click) != (null)) {
                    click.goNextOrSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
