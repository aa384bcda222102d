/*
 * Concrete binding for the pain-level result layout. It finds the views through an id-to-slot
 * table and passes them to the parent constructor. It keeps a dirty-flag word that
 * `invalidateAll`, `hasPendingBindings` and `executeBindings` share under `synchronized (this)`.
 * It accepts a view model and a handler through `setVariable`, but no view expressions read them,
 * so a rebind only clears the flags.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluatePainLevelResultFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolMainEvaluateViewModel;

public class ToolFragmentEvaluatePaintLevelResultBindingImpl extends ToolFragmentEvaluatePaintLevelResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that `mapBindings` fills. Index 0 is the root, a
     * ScrollView. The table has twelve ids, which with the root makes the 13 slots requested in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.bottom_bg, 2);
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.top_text_tv, 5);
        sViewsWithIds.put(R.id.result_status_tv, 6);
        sViewsWithIds.put(R.id.desc_tv, 7);
        sViewsWithIds.put(R.id.content_bottom_bg, 8);
        sViewsWithIds.put(R.id.content_constrain, 9);
        sViewsWithIds.put(R.id.result_first_title_tv, 10);
        sViewsWithIds.put(R.id.why_bg, 11);
        sViewsWithIds.put(R.id.result_first_content_tv, 12);
    }

    public ToolFragmentEvaluatePaintLevelResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ToolFragmentEvaluatePaintLevelResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent signature, not the slot numbers. For example, slot 6
        // (`result_status_tv`) goes in as the status text and becomes `resultLevelText`, and slot
        // 0 becomes `scrollView`.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (View) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (ScrollView) bindings[0]
                , (TitleBar) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[11]
        );
        // Clears the tag on the root view before `setRootTag` stores this binding on it, so that a
        // later `bind` on the same view can find this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks that everything needs binding. Plain assignment discards any smaller
            // bits already pending.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until `executeBindings` zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id that is neither `BR.viewModel` nor `BR.handler`, so callers can
        // tell that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ToolMainEvaluateViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setPainLevelHandler((ToolEvaluatePainLevelResultFragment.ResultClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ToolMainEvaluateViewModel ViewModel) {
    }
    @Override
    public void setPainLevelHandler(@Nullable ToolEvaluatePainLevelResultFragment.ResultClickHandler PainLevelHandler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no field change can
        // trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, clearing the flags under the lock is the whole rebind, and
        // after it `hasPendingBindings` returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
