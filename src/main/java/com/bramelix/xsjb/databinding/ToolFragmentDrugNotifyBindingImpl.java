/*
 * Keeps the keep-days value text in step with the view model's reminder interval LiveData, and
 * forwards clicks on the keep-days row to the fragment. setViewModel sets bit 0x4, and a LiveData
 * change sets 0x1 through onFieldChange. For any of 0x1, 0x4 or 0x8, executeBindings fetches the
 * LiveData again, registers it in observed slot 0, reads its value and sets the text. The click
 * listener is attached only on a full rebind, bit 0x8, and it looks up mFragment at click time. As
 * a result, setFragment's bit 0x2 triggers a pass that changes no view.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolDrugNotifyFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolDrugNotifyViewModel;

import unnamed.ClickCallback;

/**
 * Dirty bits: 0x1 viewModel.reminderInterval (LiveData slot 0), 0x2 fragment, 0x4 viewModel, 0x8
 * full rebind. binding_1 is the keep-days row, binding_2 its value text.
 */
public class ToolFragmentDrugNotifyBindingImpl extends ToolFragmentDrugNotifyBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 3 and 4 follow the tagged views 0 to 2. The private constructor passes them in
        // the base constructor's order, recyclerView before titleBar.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentDrugNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the clickable row, its value text, the title bar and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolFragmentDrugNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, for the reminder interval LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // The 0x8 bit set here is the only one that attaches mCallback1, so the listener is in
        // place after the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Fragment and view model use separate ids; any other id returns false.
        if (BR.fragment == variableId) {
            setFragment((ToolDrugNotifyFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ToolDrugNotifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ToolDrugNotifyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 is outside both masks tested in executeBindings, so no view is rewritten for a
            // new fragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToolDrugNotifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one that updateLiveDataRegistration fills in executeBindings.
                return onChangeViewModelReminderInterval((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReminderInterval(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReminderInterval, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true after setting 0x1 makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        ToolDrugNotifyViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReminderInterval = null;
        java.lang.String viewModelReminderIntervalGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8. After setViewModel alone the flags are 0x4, and 0x4 & 0xd = 4,
        // so the LiveData is fetched again.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.reminderInterval
                    viewModelReminderInterval = viewModel.getReminderInterval();
                }
                // Replaces whatever LiveData slot 0 held, and a null here drops the old observer,
                // so a replaced view model stops updating the text. LiveData is observed only once
                // a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelReminderInterval);

                // With no view model or no LiveData, the text gets null.
                if (viewModelReminderInterval != null) {
                    // read viewModel.reminderInterval.getValue()
                    viewModelReminderIntervalGetValue = viewModelReminderInterval.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelReminderIntervalGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        ToolDrugNotifyFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // The local copy plus the null check mean a click before setFragment, or after
        // setFragment(null), does nothing. sourceId is not checked, because mCallback1 is the only
        // callback created.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.clickChangeKeepDay();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reminderInterval
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
