/*
 * Concrete binding for the calendar permission dialog that routes button clicks to the
 * ClickHandler. mapBindings fills a 5-slot array: slot 0 is the outer ShapeConstraintLayout, slots
 * 1 and 2 the confirm and cancel buttons, and slots 3 and 4 the title and content views from
 * sViewsWithIds. Two ClickCallback objects carry source ids 1 and 2. executeBindings installs them
 * on the buttons during a full rebind, and _internalCallbackOnClick uses the id to call onConfirm
 * or onCancel on the current handler. In mDirtyFlags, bit 0x1 marks a listener change and 0x2 a
 * full rebind.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.BindingIds;

import unnamed.ClickCallback;

public class DialogAuthCalendarPermissionBindingImpl extends DialogAuthCalendarPermissionBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Built once in the constructor with source id 1 and attached to confirmButton; mCallback2
     * uses id 2 and goes on cancelButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogAuthCalendarPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the two buttons, and the two text views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAuthCalendarPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // Each callback holds only this binding and a source id, so it stays valid when the
        // handler is replaced; the click reads the handler field at that moment.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the next executeBindings reinstall the click listeners; no view reads
                // the handler while binding, so bit 0x1 is not needed here.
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
        // Only LISTENER is recognised; any other id returns false so the caller knows the variable
        // does not belong to this layout, and a handler of the wrong type makes the cast throw.
        if (BindingIds.LISTENER == variableId) {
            setListener((com.bramelix.xsjb.tool.ui.dialog.AuthCalendarPermissionDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable com.bramelix.xsjb.tool.ui.dialog.AuthCalendarPermissionDialog.ClickHandler listener) {
        // Only bit 0x1 is set, so executeBindings reinstalls nothing; the new handler still takes
        // effect because clicks read this field directly.
        this.clickHandler = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that LISTENER changed before a rebind is requested.
        notifyPropertyChanged(BindingIds.LISTENER);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock, so a change made while binding
        // marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit installs the listeners, so this runs after construction or
        // invalidateAll, not after setListener alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the confirm button's callback and 2 the cancel button's; any other id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.bramelix.xsjb.tool.ui.dialog.AuthCalendarPermissionDialog.ClickHandler clickHandler = this.clickHandler;
                // With no handler set, the click does nothing.
                if (clickHandler != null) {
                    clickHandler.onConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.bramelix.xsjb.tool.ui.dialog.AuthCalendarPermissionDialog.ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
