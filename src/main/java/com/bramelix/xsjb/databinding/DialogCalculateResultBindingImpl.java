/*
 * Concrete binding for the calculate result dialog that forwards confirm button clicks to the
 * ClickHandler. mapBindings fills 5 slots: slot 0 is the ConstraintLayout root, slot 1 the confirm
 * button, and slots 2 to 4 the amount, result and resume title views from sViewsWithIds. A single
 * ClickCallback with source id 1 goes on the confirm button during a full rebind. Each click calls
 * onCancel on whatever handler is set at that moment. In mDirtyFlags, 0x1 marks a listener change
 * and 0x2 a full rebind.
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

public class DialogCalculateResultBindingImpl extends DialogCalculateResultBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 receive views that have ids but no binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.tv_resume_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogCalculateResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCalculateResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers: bindings[2]
        // becomes amountText and bindings[1] becomes confirmButton.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 1);
        // Marks a full rebind so that the first executeBindings installs mCallback3 on the confirm
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the listener is read when the button is clicked,
                // not bound to a view attribute.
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
        // Any other id leaves the binding untouched and returns false; a value of the wrong type
        // makes the cast throw.
        if (BindingIds.LISTENER == variableId) {
            setListener((com.bramelix.xsjb.tool.ui.dialog.CalculateResultDialog.ClickHandler) variable);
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
    public void setListener(@Nullable com.bramelix.xsjb.tool.ui.dialog.CalculateResultDialog.ClickHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // Only bit 0x1 is set, so the pending executeBindings does not reattach the click
            // listener; the existing callback already reads the new field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.LISTENER);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset together under the lock, so a change made while binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reached after construction or invalidateAll; setListener alone sets only 0x1 and skips
        // this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bramelix.xsjb.tool.ui.dialog.CalculateResultDialog.ClickHandler listener = this.listener;
        // sourceId is not consulted because there is only one callback; a null listener turns the
        // click into a no-op.
        if (listener != null) {
            listener.onCancel();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
