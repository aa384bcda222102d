/*
 * Concrete binding for the sport record layout with one dynamic piece: a click listener on
 * actionButton that forwards to ToolSportRecordFragment.ProxyClick.showSetTargetDialog. It
 * observes no LiveData, so mDirtyFlags only changes through invalidateAll and setProxyClick.
 * executeBindings attaches the listener only on a full pass. The ProxyClick is read at click time,
 * so it may be set before or after binding.
 */
package com.bramelix.xsjb.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolSportRecordViewModel;

import unnamed.ClickCallback;

public class ToolFragmentSportRecordBindingImpl extends ToolFragmentSportRecordBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 点击事件
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x4 is full invalidation and 0x2 is proxyClick; the constructor's invalidateAll replaces
     * the all-ones start value with 0x4.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.center_line, 6);
        sViewsWithIds.put(R.id.total_num_tv, 7);
        sViewsWithIds.put(R.id.total_num_unit_tv, 8);
        sViewsWithIds.put(R.id.total_num_text, 9);
        sViewsWithIds.put(R.id.average_num_tv, 10);
        sViewsWithIds.put(R.id.average_num_unit_tv, 11);
        sViewsWithIds.put(R.id.average_num_text, 12);
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.tab_line, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.goal_set_layout, 16);
        sViewsWithIds.put(R.id.goal_text_tv, 17);
        sViewsWithIds.put(R.id.progress_tv, 18);
        sViewsWithIds.put(R.id.goal_progress_bar, 19);
        sViewsWithIds.put(R.id.start_data_tv, 20);
        sViewsWithIds.put(R.id.end_data_tv, 21);
    }
    public ToolFragmentSportRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 22 slots: 0 is the root, 1 is actionButton (the only bound view), and 2 to 21 come from
        // the id list; sIncludes is null because this layout includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSportRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (com.hjq.shape.view.ShapeButton) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[14]
            , (com.hjq.bar.TitleBar) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // actionButton is the only view with a binding expression, so it is the only tag besides
        // the root's to clear.
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Schedules the first pass, which attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no observed fields and no included bindings, pending work is only what
            // mDirtyFlags holds.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is reported as set and is routed to setModel.
        if (BR.model == variableId) {
            setModel((ToolSportRecordViewModel) variable);
        }
        else if (BR.proxyClick == variableId) {
            setProxyClick((com.bramelix.xsjb.tool.ui.fragment.ToolSportRecordFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolSportRecordViewModel Model) {
    }
    @Override
    public void setProxyClick(@Nullable com.bramelix.xsjb.tool.ui.fragment.ToolSportRecordFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // 0x2 is not tested in executeBindings, so this rebind only clears the flags; the new
            // ProxyClick takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxyClick);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; a pass triggered by setProxyClick alone
        // changes nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback1 is the only callback; a null ProxyClick makes
        // the click do nothing.
        com.bramelix.xsjb.tool.ui.fragment.ToolSportRecordFragment.ProxyClick proxyClick = mProxyClick;
        if (proxyClick != null) {
            proxyClick.showSetTargetDialog();
        }
    }

}
