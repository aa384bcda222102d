/*
 * Binds the weight-management header layout: it gathers its 21 views into the base class fields,
 * and wires four tagged text views to click callbacks that forward a selection index to the
 * ToolWeightManageFragment.ClickProxy stored as the actions variable. A dirty-flag word guarded by
 * synchronized(this) records what must be rebound; invalidateAll sets the listener bit,
 * requestRebind schedules a pass, and executeBindings consumes the flags and attaches the
 * listeners. The proxy is read only at click time in _internalCallbackOnClick, so setting or
 * replacing it needs no listener rebinding, and clicks while it is null do nothing.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.R;

import unnamed.ClickCallback;

public class WeightManageHeaderLayoutBindingImpl extends WeightManageHeaderLayoutBinding implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 20 of the bindings array; slots 0 to 4 hold the views found
        // through their binding tags, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weight_progress_bg, 5);
        sViewsWithIds.put(R.id.circle_progress, 6);
        sViewsWithIds.put(R.id.center_number_tv, 7);
        sViewsWithIds.put(R.id.center_kg_tv, 8);
        sViewsWithIds.put(R.id.top_content_view, 9);
        sViewsWithIds.put(R.id.cur_weight_num_tv, 10);
        sViewsWithIds.put(R.id.cur_weight_kg_tv, 11);
        sViewsWithIds.put(R.id.goal_weight_num_tv, 12);
        sViewsWithIds.put(R.id.goal_weight_kg_tv, 13);
        sViewsWithIds.put(R.id.primary_weight_num_tv, 14);
        sViewsWithIds.put(R.id.primary_weight_kg_tv, 15);
        sViewsWithIds.put(R.id.bg_iv, 16);
        sViewsWithIds.put(R.id.differ_text_tv, 17);
        sViewsWithIds.put(R.id.differ_num_tv, 18);
        sViewsWithIds.put(R.id.differ_kg_tv, 19);
        sViewsWithIds.put(R.id.line, 20);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root's view tree and fills a 21-slot array (indexes 0 to 20) from the
     * tags and sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public WeightManageHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WeightManageHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle; the slots follow the order of the base constructor's view parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.bramelix.xsjb.tool.widget.CircleProgressView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already used these tags to find the views, so they are cleared here;
        // setRootTag then ties the root view to this binding.
        this.tertiaryText.setTag(null);
        this.senaryText.setTag(null);
        this.octonaryText.setTag(null);
        this.rootLayout.setTag(null);
        this.lastText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // Each ClickCallback carries a source id from 1 to 4 that _internalCallbackOnClick
        // switches on, so these ids must stay in step with the cases there.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 4);
        // Runs after the callbacks exist so the first executeBindings can attach them; it replaces
        // the all-ones initial flag value with 0x2.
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
            // Any set bit counts, including the actions bit, even though executeBindings does no
            // work for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller this layout has no such
        // variable.
        if (com.bramelix.xsjb.BR.actions == variableId) {
            setActions((com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment.ClickProxy Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Marks the actions bit and asks for a rebind; executeBindings acts only on 0x2, so
            // nothing is reattached and the callbacks simply read the new proxy when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.bramelix.xsjb.BR.actions);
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
            // Snapshot and clear under the lock, so flags set while the views are being updated
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the four listeners are attached on the first pass
        // and again after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
                this.tertiaryText.setOnClickListener(mCallback2);
                this.senaryText.setOnClickListener(mCallback3);
                this.octonaryText.setOnClickListener(mCallback4);
                this.lastText.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids map to selection indexes: 1 (lastText) and 2 (tertiaryText) both give 1, 3
        // (senaryText) gives 2, and 4 (octonaryText) gives 0.
        switch(sourceId) {
            case 1:
                {
                    // Copies the proxy into a local once so the null check and the call see the
                    // same value even if setActions runs between them.
                    com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment.ClickProxy actions = mActions;
                    boolean actionsJavaLangObjectNull = false;
                    if ((actions) != (null)) {
                        actionsJavaLangObjectNull = true;
                    }
                    if (actionsJavaLangObjectNull) {
                        actions.onSelect(1);
                    }
                    break;
                }
            case 2:
                {
                    com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment.ClickProxy actions = mActions;
                    boolean actionsJavaLangObjectNull = false;
                    if ((actions) != (null)) {
                        actionsJavaLangObjectNull = true;
                    }
                    if (actionsJavaLangObjectNull) {
                        actions.onSelect(1);
                    }
                    break;
                }
            case 3:
                {
                    com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment.ClickProxy actions = mActions;
                    boolean actionsJavaLangObjectNull = false;
                    if ((actions) != (null)) {
                        actionsJavaLangObjectNull = true;
                    }
                    if (actionsJavaLangObjectNull) {
                        actions.onSelect(2);
                    }
                    break;
                }
            case 4:
                {
                    com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment.ClickProxy actions = mActions;
                    boolean actionsJavaLangObjectNull = false;
                    if ((actions) != (null)) {
                        actionsJavaLangObjectNull = true;
                    }
                    if (actionsJavaLangObjectNull) {
                        actions.onSelect(0);
                    }
                    break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): null
    flag mapping end*/
}
