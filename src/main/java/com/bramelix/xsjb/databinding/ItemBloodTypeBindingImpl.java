/*
 * Binds one ToolBloodBean to the single text view that is this layout's root. setBean stores the
 * bean, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock. If either bit was set, it writes the
 * bean's name and picks the text colour from the bean's selected state.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.BR;

/**
 * Shows a ToolBloodBean as its name, in the highlight colour when it is the selected row.
 */
public class ItemBloodTypeBindingImpl extends ItemBloodTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id lookup: the root text view is slot 0 and is found by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nameText;

    public ItemBloodTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBloodTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root itself, so nameText and the root are the same view.
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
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
        // Other ids return false, so a caller can set a variable by id and learn whether this
        // layout declares it.
        if (BR.bean == variableId) {
            setBean((com.garrilix.common.bean.ltjb.ToolBloodBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.garrilix.common.bean.ltjb.ToolBloodBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
        com.garrilix.common.bean.ltjb.ToolBloodBean bean = mBean;
        java.lang.String beanName = null;
        // These defaults are what a null bean shows: the text is null and beanSelected is false,
        // so the colour falls to 0xFF333333.
        boolean beanSelected = false;
        int nameColor = 0;

        // Example: setBean with a selected bean gives flags 0x1. Since 0x1 & 0x3 is non-zero, the
        // name is read and the colour comes from the color_FD8B25 resource. An unselected bean
        // gets the fixed 0xFF333333 instead.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    beanName = bean.getName();
                    beanSelected = bean.isSelected();
                }
                // read bean.isSelected ? @color/color_FD8B25 : 0xFF333333
                nameColor = beanSelected ? getColorFromResource(nameText, com.bramelix.xsjb.R.color.color_FD8B25) : 0xFF333333;
        }
        // Computing the values and applying them use the same mask, so both run only when bit 0x1
        // or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nameText.setText(beanName);
            this.nameText.setTextColor(nameColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
