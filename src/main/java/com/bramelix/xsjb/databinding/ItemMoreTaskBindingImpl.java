/*
 * Implements the more-task row binding by copying the AboutList's image and text into the icon and
 * title views. Calling setAboutList, or setVariable with BR.data, records a dirty bit and asks for
 * a rebind. executeBindings later takes and clears the bits under the object lock and, if any bit
 * in 0x3 was set, pushes the values to the views. The constructor maps the layout's four views,
 * clears their tags and calls invalidateAll, so the row is bound once even before an item is set.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;

import unnamed.ImageBindingAdapters;

public class ItemMoreTaskBindingImpl extends ItemMoreTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The red dot has an id, so it is found by that id and put in slot 3 of the bindings
        // array; slots 0 to 2 are filled from tagged views.
        sViewsWithIds.put(R.id.stv_red_dot, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;

    public ItemMoreTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMoreTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            );
        // The tags on the icon, root and title were read while mapping and are reset to null here.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs. Bit 0x2 alone makes the 0x3 test in executeBindings
            // pass, so text and image are rebound even with no item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any bit is set, including the constructor's 0x2 before the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id leaves the item unchanged and returns false.
        if (BR.data == variableId) {
            setAboutList((com.garrilix.common.bean.ltjb.ToolNewUserBean.AboutList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutList(@Nullable com.garrilix.common.bean.ltjb.ToolNewUserBean.AboutList AboutList) {
        this.mAboutList = AboutList;
        synchronized(this) {
            // The bit is set even when the same item is passed again, so each call forces a
            // rebind.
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
            // Because the bits are copied and cleared under the lock, a setAboutList arriving
            // during a pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImg = null;
        java.lang.String dataText = null;
        // Local snapshot, so the null check and both getters read the same item.
        com.garrilix.common.bean.ltjb.ToolNewUserBean.AboutList data = mAboutList;

        if ((dirtyFlags & 0x3L) != 0) {

                // read data != null
                boolean hasData = false;
                hasData = (data) != (null);

                // A null item leaves dataImg and dataText null, so the title is set to null and
                // loadImage receives a null image string.
                if (hasData) {

                    dataImg = data.getImg();
                    dataText = data.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument to ImageBindingAdapters.loadImage is passed as null.
            ImageBindingAdapters.loadImage(this.icon, dataImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
