/*
 * Fills the about-us screen's two text views once per invalidation: one gets a fixed app-name
 * literal, the other a fixed prefix joined to AppUtils.getVersionName(). There are no variables or
 * observed fields, so the only dirty bit comes from invalidateAll, which the constructor calls.
 * executeBindings writes both texts when that bit is set.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;

public class FragmentNewAboutUsBindingImpl extends FragmentNewAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Untagged views mapped to slots 3 to 5. Slots 0 to 2 hold the tagged root and the two
        // text views.
        viewIds.put(R.id.fl_status_bar, 3);
        viewIds.put(R.id.titleBar, 4);
        viewIds.put(R.id.iv_logo, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView appNameText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView versionText;
    private long dirtyFlags = -1L;

    public FragmentNewAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the three tagged views plus the three ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private FragmentNewAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no LiveData or observable is watched.
        super(bindingComponent, root, 0, ((android.widget.FrameLayout) bindings[3]), ((androidx.appcompat.widget.AppCompatImageView) bindings[5]), ((com.hjq.bar.TitleBar) bindings[4]));
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.appNameText = ((androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.appNameText.setTag(null);
        this.versionText = ((androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables are declared, so no id is matched or stored.
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered here, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 1, so both texts are set. A later pass with
        // no new invalidation sees 0 and leaves them unchanged.
        if ((dirtyFlagsLocal & 0b1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, "小时计步");
            // The version name is read during the pass, so it reflects its value at bind time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, "当前版本：v" + com.garrilix.common.utils.AppUtils.getVersionName());
        }
    }
}
