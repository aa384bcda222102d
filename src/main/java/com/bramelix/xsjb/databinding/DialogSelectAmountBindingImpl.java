/*
 * Connects the select-amount dialog layout to a SelectAmountDialog.ClickHandler. Construction maps
 * six view slots, creates click callbacks 1 and 2 and calls invalidateAll. The first
 * executeBindings then attaches callback 1 to btnFirst and callback 2 to btnSecond. A click
 * reaches _internalCallbackOnClick, which calls onCancel for id 1 and onConfirm for id 2 on the
 * handler set at that moment. Dirty bits in a long, locked by synchronizing on this, decide when
 * the buttons are rewired.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.BindingIds;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.dialog.SelectAmountDialog;
import com.bramelix.xsjb.tool.widget.RulerView;

import unnamed.ClickCallback;

public class DialogSelectAmountBindingImpl extends DialogSelectAmountBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no binding expression, so mapBindings places them at
        // slots 3, 4 and 5.
        sViewsWithIds.put(R.id.tv_index_name, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.ruler_view, 5);
    }

    @NonNull
    private final ShapeConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;

    public DialogSelectAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root layout, 1 and 2 the buttons, 3 the index name, 4 the
        // amount and 5 the ruler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogSelectAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 5 goes first as the ruler and
        // slot 3 goes last as the index name.
        super(bindingComponent, root, 0
                , (RulerView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (ShapeTextView) bindings[1]
                , (ShapeTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        // All bits start set; invalidateAll below narrows them to 2.
        mDirtyFlags = -1L;
        mboundView0 = (ShapeConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        btnFirst.setTag(null);
        btnSecond.setTag(null);
        setRootTag(root);
        // Callback 1 is wired to btnFirst and ends in onCancel. Callback 2 is wired to btnSecond
        // and ends in onConfirm.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    protected void executeBindings() {
        long position;
        // Reading and clearing happen under one lock, so a flag set during the pass stays set for
        // the next one.
        synchronized (this) {
            position = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidateAll sets value 2. A listener change sets bit 1 alone and needs no
        // rewiring, because each click looks up the listener field again.
        if ((position & 2L) != 0L) {
            btnFirst.setOnClickListener(mCallback1);
            btnSecond.setOnClickListener(mCallback2);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after setListener until the next executeBindings clears bit 1.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean evaluated = true;
        // Any other variable id returns false, meaning the value was not taken. A value of the
        // wrong type fails on the cast.
        if (BindingIds.LISTENER == variableId) {
            setListener((SelectAmountDialog.ClickHandler) variable);
        } else {
            evaluated = false;
        }
        return evaluated;
    }

    @Override
    public void setListener(@Nullable SelectAmountDialog.ClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it.
            mDirtyFlags |= 1L;
        }
        // Observers of the LISTENER property are told before the rebind is requested.
        notifyPropertyChanged(BindingIds.LISTENER);
        super.requestRebind();
    }

    public final void _internalCallbackOnClick(int door, View house) {
        switch (door) {
            case 1: {
                // LISTENER null-guard
                SelectAmountDialog.ClickHandler currentListener = listener;
                // The null check and the call use one local copy, so they cannot see two different
                // handlers. With no handler set, the click is ignored.
                boolean listenerNonNull = (currentListener) != null;
                if (listenerNonNull) {
                    currentListener.onCancel();
                }
                return;
            }
            case 2: {
                // LISTENER null-guard
                SelectAmountDialog.ClickHandler currentListener = listener;
                boolean listenerNonNull = (currentListener) != null;
                if (listenerNonNull) {
                    currentListener.onConfirm();
                }
                return;
            }
        }
    }
}
