/*
 * Binds the delete-confirmation dialog layout to a DeleteAlertDialog.ClickHandler. The constructor
 * maps the inflated views, creates two click callbacks and schedules a first binding pass.
 * executeBindings then attaches those callbacks to the confirm and cancel buttons. Each click goes
 * through _internalCallbackOnClick to whatever handler the listener field holds at that moment. A
 * long of dirty bits, read and written while synchronized on this, records pending work: value 2
 * means a full rebind and value 1 means the listener changed.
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
import com.bramelix.xsjb.tool.ui.dialog.DeleteAlertDialog;

import unnamed.ClickCallback;

public class DialogDeleteAlertBindingImpl extends DialogDeleteAlertBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id, so mapBindings puts the
        // title at slot 3 and the content at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }

    @NonNull
    private final ShapeConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;

    public DialogDeleteAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root layout, 1 the confirm button, 2 the cancel button,
        // and 3 and 4 the ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogDeleteAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (ShapeTextView) bindings[1]
                , (ShapeTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        mDirtyFlags = -1L;
        mboundView0 = (ShapeConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        confirmButton.setTag(null);
        cancelButton.setTag(null);
        setRootTag(root);
        // Each callback is built with an id that _internalCallbackOnClick switches on: id 1 ends
        // in onCancel and id 2 in onConfirm.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Replaces the all-ones start value with 2 and requests a rebind, so the first
        // executeBindings attaches the click listeners.
        invalidateAll();
    }

    protected void executeBindings() {
        long position;
        // Flags are read and cleared in one locked step, so a change that arrives during the pass
        // stays set for the next one.
        synchronized (this) {
            position = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full invalidation rewires the buttons. A listener change sets bit 1 alone, and
        // that is enough because the callbacks read the listener field at click time.
        if ((position & 2L) != 0L) {
            confirmButton.setOnClickListener(mCallback2);
            cancelButton.setOnClickListener(mCallback1);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Still true after setListener until the next executeBindings clears bit 1.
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
        // Returns false for any other variable id, so the caller knows the value was not taken. A
        // value of the wrong type fails on the cast.
        if (BindingIds.LISTENER == variableId) {
            setListener((DeleteAlertDialog.ClickHandler) variable);
        } else {
            evaluated = false;
        }
        return evaluated;
    }

    @Override
    public void setListener(@Nullable DeleteAlertDialog.ClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of the LISTENER property are told first, and then a rebind pass is requested.
        notifyPropertyChanged(BindingIds.LISTENER);
        super.requestRebind();
    }

    public final void _internalCallbackOnClick(int door, View house) {
        switch (door) {
            case 1: {
                // LISTENER null-guard
                DeleteAlertDialog.ClickHandler currentListener = listener;
                // The null check and the call both use one local copy, so they see the same
                // handler. With no handler set, the click does nothing.
                boolean listenerNonNull = (currentListener) != null;
                if (listenerNonNull) {
                    currentListener.onCancel();
                }
                return;
            }
            case 2: {
                // LISTENER null-guard
                DeleteAlertDialog.ClickHandler currentListener = listener;
                boolean listenerNonNull = (currentListener) != null;
                if (listenerNonNull) {
                    currentListener.onConfirm();
                }
                return;
            }
        }
    }
}
