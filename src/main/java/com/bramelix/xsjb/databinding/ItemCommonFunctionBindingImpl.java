/*
 * Backs a list item that shows an icon and a title taken from one header bean. setHeader stores
 * the bean and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then ask the base class to
 * schedule a rebind. executeBindings later takes and clears the bits under the object lock. If
 * either bit is set, it reads getImg and getText from the bean and hands them to
 * ImageBindingAdapters.loadImage and TextViewBindingAdapter.setText. A null header sends null to
 * both adapters.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.BR;

import unnamed.ImageBindingAdapters;

/**
 * Binds header.img into the icon and header.text into the name.
 */
public class ItemCommonFunctionBindingImpl extends ItemCommonFunctionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views: all three views are reached through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommonFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of size 3 holds the root at index 0, the icon at 1 and titleText at 2,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCommonFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the views are filled even if setHeader is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. A pending 0x1 is still covered, because
                // executeBindings tests the joint mask 0x3.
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
        if (BR.data == variableId) {
            // Any id other than BR.data is refused with false, and a value of another type fails
            // the cast.
            setHeader((com.garrilix.common.bean.ltjb.ToolNewUserBean.HeaderList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable com.garrilix.common.bean.ltjb.ToolNewUserBean.HeaderList Header) {
        this.mHeader = Header;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Clearing inside the lock means a setHeader made during binding sets a fresh bit and
            // gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.String headerImg = null;
        java.lang.String headerText = null;
        com.garrilix.common.bean.ltjb.ToolNewUserBean.HeaderList header = mHeader;

        // 0x3 is header 0x1 plus full rebind 0x2. After only setHeader the flags are 0x1, and 0x1
        // & 0x3 = 1, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (header != null) {
                    // read header.img
                    headerImg = header.getImg();
                    // read header.text
                    headerText = header.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ImageBindingAdapters.loadImage(this.icon, headerImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
