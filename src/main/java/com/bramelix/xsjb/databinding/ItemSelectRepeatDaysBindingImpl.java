/*
 * Binds a ToolSelectRepeatBean to the single text view of a repeat-day row: the name becomes the
 * text and the selected state chooses the end drawable. setBean and setVariable(BR.data, …) set
 * dirty bit 0x1 and request a rebind, while invalidateAll sets 0x2. executeBindings clears the
 * shared mDirtyFlags under the lock, then recomputes the text and drawable whenever either bit was
 * set. The text view is also the layout root, so mapping needs one slot and no ids.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.BR;

public class ItemSelectRepeatDaysBindingImpl extends ItemSelectRepeatDaysBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids or includes are needed because the only view is the root, found at slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView dayText;

    public ItemSelectRepeatDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSelectRepeatDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.dayText = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.dayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Starting from 0x2 makes the first pass bind text and icon even with no bean.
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
        // BR.data is the only id handled; others return false without touching mBean.
        if (BR.data == variableId) {
            setBean((com.garrilix.common.bean.ltjb.ToolSelectRepeatBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.garrilix.common.bean.ltjb.ToolSelectRepeatBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is set on every call, even when the same bean is passed again, so each call
            // triggers a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setBean that arrives during a pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataTempSelected = null;
        // Local copy, so the null check and both getters read the same bean.
        com.garrilix.common.bean.ltjb.ToolSelectRepeatBean data = mBean;
        int selectedIconRes = 0;
        java.lang.String dataName = null;
        android.graphics.drawable.Drawable selectedIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read data != null
                boolean hasData = false;
                hasData = (data) != (null);

                if (hasData) {

                    dataTempSelected = data.isSelected();
                    dataName = data.getName();
                }

                // a missing bean or flag unboxes to false and shows the unselected icon
                boolean tempSelected = androidx.databinding.ViewDataBinding.safeUnbox(dataTempSelected);
                // The branch is recorded only in the local dirtyFlags copy, as bit 0x8 or 0x4 in
                // the flag map; mDirtyFlags is not changed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(tempSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read tempSelected ? @drawable/icon_repeat_selected : @drawable/icon_repeat_unselected
                selectedIconRes = ((tempSelected) ? (com.bramelix.xsjb.R.drawable.icon_repeat_selected) : (com.bramelix.xsjb.R.drawable.icon_repeat_unselected));

                // The resource is resolved with the text view's context, so the drawable follows
                // that context's theme. For example, isSelected() returning TRUE yields
                // icon_repeat_selected, while null or FALSE yields icon_repeat_unselected.
                selectedIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(dayText.getContext(), selectedIconRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, dataName);
            // A null bean still gets the unselected icon at the end of the text, because the
            // drawable is computed outside the null check.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.dayText, selectedIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(data.isSelected()) is false
        flag 3 (0x8L): safeUnbox(data.isSelected()) is true
    flag mapping end*/
}
