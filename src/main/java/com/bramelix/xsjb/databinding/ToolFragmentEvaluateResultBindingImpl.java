/*
 * Implements the result page binding. It maps eleven views by id under a NestedScrollView root and
 * passes them to the abstract base. It tracks the click proxy with bit 0x1 and the full rebind
 * with bit 0x2. executeBindings clears both bits without touching any view, so the bits only
 * affect hasPendingBindings.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluateResultFragment;
import com.hjq.bar.TitleBar;

/**
 * The click proxy is only held: the page has no bound clicks.
 */
public class ToolFragmentEvaluateResultBindingImpl extends ToolFragmentEvaluateResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // No tagged views exist, so the id-mapped views fill slots 1 to 11 in layout order.
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.view_level_color, 3);
        sViewsWithIds.put(R.id.iv_level, 4);
        sViewsWithIds.put(R.id.tv_index_name, 5);
        sViewsWithIds.put(R.id.tv_percent, 6);
        sViewsWithIds.put(R.id.tv_level, 7);
        sViewsWithIds.put(R.id.tv_result_desc, 8);
        sViewsWithIds.put(R.id.tv_tips_title, 9);
        sViewsWithIds.put(R.id.tv_tips_content, 10);
        sViewsWithIds.put(R.id.view_result_bg, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ToolFragmentEvaluateResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root and the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ToolFragmentEvaluateResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order. For example, slot 7 (level
        // text) is passed before slot 6 (percent text).
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[4]
                , (TitleBar) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (View) bindings[3]
                , (View) bindings[11]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops any earlier 0x1, leaving only the catch-all bit.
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
        // The proxy is accepted only under BR.clickProxy. Any other id, including BR.click,
        // returns false and the value is dropped.
        if (BR.clickProxy == variableId) {
            setClick((ToolEvaluateResultFragment.ResultClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable ToolEvaluateResultFragment.ResultClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR keeps a pending 0x2, so flags read 0x3 if invalidateAll also ran before the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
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
            // Reading and zeroing under one lock means a setter running meanwhile keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
