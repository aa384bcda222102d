/*
 * Binds the repeat-days dialog layout: it finds the layout's five views, attaches click listeners
 * to its two buttons and passes each click on to a RepeatDaysClickProxy. The constructor maps the
 * views, builds two ClickCallbacks and calls invalidateAll, which schedules executeBindings, and
 * that pass sets the button listeners. A click reaches _internalCallbackOnClick with its
 * callback's id. It reads the current listener at that moment, so setListener may be called before
 * or after the bind pass. mDirtyFlags, read and written while synchronized on this, is the state
 * shared between the setters and the bind pass.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.BindingIds;
import com.bramelix.xsjb.R;

import unnamed.ClickCallback;

public class DialogSelectRepeatDaysBindingImpl extends DialogSelectRepeatDaysBinding implements ClickCallback.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by tag, each keyed to its slot in the
     * bindings array: the title goes to slot 3 and the list to slot 4, matching the casts in the
     * private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallbackOne;
    @Nullable
    private final android.view.View.OnClickListener clickCallbackTwo;

    /**
     * mapBindings walks the root's view tree into a five-slot array. Slot 0 is the root layout,
     * slots 1 and 2 are the two buttons, and slots 3 and 4 come from sViewsWithIds.
     */
    public DialogSelectRepeatDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectRepeatDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observable fields are tracked, which is why onFieldChange
        // has nothing to report.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so they are not treated as
        // unbound tagged views again.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so later lookups of a binding from that view find
        // this instance.
        setRootTag(root);
        // listeners
        clickCallbackOne = new ClickCallback(this, 1);
        clickCallbackTwo = new ClickCallback(this, 2);
        // Sets the full-rebind bit, so the first executeBindings pass attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 already forces everything to rebind;
                // it drops any pending 0x1 bit and replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending, including 0x1 from setListener alone, even
            // though executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener id is accepted, and its value is cast, so an object of another type
        // throws ClassCastException. Any other id returns false and leaves the binding unchanged.
        if (BindingIds.LISTENER == variableId) {
            setListener((com.bramelix.xsjb.tool.ui.dialog.SelectRepeatDaysDialog.RepeatDaysClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.bramelix.xsjb.tool.ui.dialog.SelectRepeatDaysDialog.RepeatDaysClickProxy Listener) {
        // Example: called right after construction, the flags go from 0x2 to 0x3, and the next
        // pass sees bit 0x2 and attaches the listeners. Called after binding, the flags become
        // just 0x1, which attaches nothing; that is enough, because clicks read listener when they
        // happen.
        this.listener = Listener;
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
        // Copying and clearing under the lock lets setters flag new changes while the views are
        // updated outside it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. The ClickCallback objects are final, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnFirst.setOnClickListener(clickCallbackOne);
            this.btnSecond.setOnClickListener(clickCallbackTwo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 calls onCancelClick for the first button and case 2 calls onConfirmClick for the
        // second; while listener is null, either click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerNotNull = false;
                com.bramelix.xsjb.tool.ui.dialog.SelectRepeatDaysDialog.RepeatDaysClickProxy listener1 = listener;

                listenerNotNull = (listener1) != (null);
                if (listenerNotNull) {
                    listener1.onCancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerNotNull1 = false;
                com.bramelix.xsjb.tool.ui.dialog.SelectRepeatDaysDialog.RepeatDaysClickProxy listener2 = listener;

                listenerNotNull1 = (listener2) != (null);
                if (listenerNotNull1) {
                    listener2.onConfirmClick();
                }
                break;
            }
        }
    }
    // 0x1L: listener changed, 0x2L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
