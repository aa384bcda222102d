/*
 * Wires the evaluation intro layout to its variables. The constructor maps the inflated tree into
 * 19 slots, hands the typed views to the base class and creates one click callback for the start
 * button. setClick and setVm each record a dirty bit and request a rebind. executeBindings
 * installs the start button's listener only on a full rebind. A later tap reaches
 * _internalCallbackOnClick, which reads the current click proxy. All dirty state lives in
 * mDirtyFlags and is changed under the object's lock.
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
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluateWhyFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluateWhyViewModel;
import com.bramelix.xsjb.tool.widget.flowlayout.FlowTagLayout;
import com.hjq.bar.TitleBar;
import unnamed.ClickCallback;

/**
 * The start button (binding_1) calls the click proxy's onStartClick through ClickCallback id 1.
 */
public class ToolFragmentEvaluateWhyBindingImpl extends ToolFragmentEvaluateWhyBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root. Slot 1, the start
     * button, is found by its binding tag instead of an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.view_header_bg, 4);
        sViewsWithIds.put(R.id.iv_header, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_test_info, 7);
        sViewsWithIds.put(R.id.tv_question_count, 8);
        sViewsWithIds.put(R.id.tv_test_time, 9);
        sViewsWithIds.put(R.id.tv_why_title, 10);
        sViewsWithIds.put(R.id.tv_why_content, 11);
        sViewsWithIds.put(R.id.tv_why_result, 12);
        sViewsWithIds.put(R.id.tv_get_content, 13);
        sViewsWithIds.put(R.id.tv_basic_content, 14);
        sViewsWithIds.put(R.id.view_recommend_line, 15);
        sViewsWithIds.put(R.id.tv_recommend_title, 16);
        sViewsWithIds.put(R.id.flow_recommend, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ToolFragmentEvaluateWhyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 through 18, matching the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ToolFragmentEvaluateWhyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange never has anything to
        // react to.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (FlowTagLayout) bindings[17]
                , (ImageView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[18]
                , (TitleBar) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (View) bindings[4]
                , (View) bindings[15]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these two views.
        this.mboundView0.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Starts with a full rebind, so the listener is attached on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 means a full rebind; 0x1 marks the click proxy and 0x2 the view model.
            mDirtyFlags = 0x4L;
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
        // Returns false for any id other than BR.clickProxy or BR.viewModel, so callers can tell
        // the variable is not part of this layout. A value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClick((ToolEvaluateWhyFragment.WhyClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setVm((ToolEvaluateWhyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable ToolEvaluateWhyFragment.WhyClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Example: after setClick the flags hold 0x1. Since 0x1 & 0x4 is 0, executeBindings
            // leaves the listener as it is. That works because the tap reads mClick at the moment
            // it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable ToolEvaluateWhyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during binding
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listeners are set once, on the full rebind; each click reads its variable then
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener holds no variable, so it needs no re-setting when only the proxy or
            // view model changes.
            this.tvStart.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Only source id 1 exists, created in the constructor for the start button; other ids fall
        // through.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ToolEvaluateWhyFragment.WhyClickProxy click = mClick;
                if ((click) != (null)) {
                    click.onStartClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
