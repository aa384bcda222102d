/*
 * Binds the update-version dialog layout: it attaches click listeners to the cancel and update
 * buttons and passes each click on to an UpdateClickProxy. The constructor finds five views,
 * creates two ClickCallbacks and calls invalidateAll, and the scheduled executeBindings pass then
 * sets both button listeners. A click arrives in _internalCallbackOnClick with its callback's id
 * and reads mListener at that moment, so setListener works before or after binding. mDirtyFlags,
 * read and written while synchronized on this, links the setters to the bind pass.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.BindingIds;
import com.bramelix.xsjb.R;

import unnamed.ClickCallback;

public class DialogUpdateVersionBindingImpl extends DialogUpdateVersionBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title and content text views are found by id into slots 3 and 4. Slot 4 becomes
     * contentText, and slot 3 is passed as the title.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallbackOne;
    @Nullable
    private final android.view.View.OnClickListener clickCallbackTwo;

    public DialogUpdateVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: 0 is the root ConstraintLayout, 1 the cancel button, 2 the update
        // button, and 3 and 4 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUpdateVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed here means no observed fields, so onFieldChange never has a change to
        // report.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the lookup tags that mapBindings relied on, so these views are not mapped again
        // as tagged views.
        this.cancelButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateButton.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        clickCallbackOne = new ClickCallback(this, 1);
        clickCallbackTwo = new ClickCallback(this, 2);
        // Starts with the full-rebind bit, so the first pass wires both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, since 0x2 already forces a complete rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true even when only 0x1 is set, although such a pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the listener id, casting the value, which throws ClassCastException for a
        // wrong type; any other id returns false.
        if (BindingIds.LISTENER == variableId) {
            setListener((com.bramelix.xsjb.tool.ui.dialog.UpdateVersionDialog.UpdateClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.bramelix.xsjb.tool.ui.dialog.UpdateVersionDialog.UpdateClickProxy Listener) {
        // Example: the flags are 0x2 after construction and become 0x3; the pass sees 0x2 and
        // wires both buttons. A later call leaves only 0x1, so nothing is rewired, and the next
        // click simply reads the new mListener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.LISTENER);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so a change flagged during the pass
        // stays pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are set only when the full-rebind bit is present; the callbacks are
        // final, so one assignment lasts for the binding's life.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(clickCallbackOne);
            this.updateButton.setOnClickListener(clickCallbackTwo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 (cancel) calls onCancelClick and case 2 (update) calls update(); while mListener
        // is null, both clicks are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerNotNull = false;
                com.bramelix.xsjb.tool.ui.dialog.UpdateVersionDialog.UpdateClickProxy listener = mListener;

                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {
                    listener.onCancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerNotNull1 = false;
                com.bramelix.xsjb.tool.ui.dialog.UpdateVersionDialog.UpdateClickProxy listener1 = mListener;

                listenerNotNull1 = (listener1) != (null);
                if (listenerNotNull1) {
                    listener1.update();
                }
                break;
            }
        }
    }
    // 0x1L: listener changed, 0x2L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
