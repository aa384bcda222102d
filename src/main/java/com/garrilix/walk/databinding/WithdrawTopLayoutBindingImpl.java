/*
 * Connects three views of the withdraw top layout to a click-handler object. The constructor maps
 * nine views, creates three click callbacks numbered 1 to 3, and invalidates so that the first
 * executeBindings attaches them. A later click arrives in _internalCallbackOnClick, which picks
 * the handler method by that number. Because the handler is read at click time, setState only has
 * to store it and flag a change, and no listener is reattached.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.BR;

import unnamed.ClickCallback;

public class WithdrawTopLayoutBindingImpl extends WithdrawTopLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id table is needed; all nine slots are filled without one.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These three views have no public field and are kept only so their tags can be cleared in the
     * constructor.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Each listener is created once in the constructor and reused by every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public WithdrawTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine slots, indices 0 to 8, each of which the private constructor reads.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private WithdrawTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (com.hjq.shape.view.ShapeView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.actionButton.setTag(null);
        this.backIcon.setTag(null);
        this.hintTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.tipTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(roots);
        // The number given to each callback is the case it reaches in _internalCallbackOnClick:
        // backIcon's listener gets 2, actionButton's gets 1 and hintTv's gets 3.
        mCallback4 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 1);
        // Sets flag 0x2, the one executeBindings tests, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.proxyClick == variableId) {
            setState((com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ProxyClick State) {
        this.state = State;
        synchronized(this) {
            // 0x1 is never tested in executeBindings: 0x1 & 0x2 is 0, so the listeners stay in
            // place and the new handler is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so only setState and invalidateAll can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(mCallback4);
            this.actionButton.setOnClickListener(mCallback2);
            this.hintTv.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // read the handler once so it cannot change during the call
        com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ProxyClick state = this.state;

        // A click on actionButton arrives as 1, on backIcon as 2 and on hintTv as 3; with no
        // handler set, the click does nothing.
        switch(sourceId) {
            case 1: {
                if (state != null) {
                    state.clickWithdrawData();
                }
                break;
            }
            case 2: {
                if (state != null) {
                    state.clickWithdrawGuide();
                }
                break;
            }
            case 3: {
                if (state != null) {
                    state.clickTxRule();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 click handler, 0x2 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
