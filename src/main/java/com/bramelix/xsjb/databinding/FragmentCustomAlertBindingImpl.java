/*
 * Binds ToolCustomAlertViewModel to the custom-alert screen. The title, content and duration
 * LiveData fill three edit texts, the cancelable flag sets the name label's alpha, and edits to
 * the input field flow back into the title. One 64-bit dirty mask ties these together:
 * setViewModel, invalidateAll and the three LiveData callbacks each set their own bit, and
 * requestRebind schedules executeBindings. executeBindings takes and clears the mask, re-reads
 * only what the set bits cover, re-registers LiveData for the current model and then pushes the
 * values into the views. Every read and write of the mask happens under the instance lock.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;

public class FragmentCustomAlertBindingImpl extends FragmentCustomAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the mapBindings array. Slot 0 is the root, and slots 1 to 4,
        // the three edit texts and the name label, are found by their binding tags rather than
        // through this table.
        sViewsWithIds.put(R.id.fl_status_bar, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.iv_btn_delete, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.v_line_one, 9);
        sViewsWithIds.put(R.id.tv_alert_time, 10);
        sViewsWithIds.put(R.id.v_line_two, 11);
        sViewsWithIds.put(R.id.tv_repeat, 12);
        sViewsWithIds.put(R.id.v_line_three, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        // Reverse half of the title binding. It runs on each text change of etInput, because
        // executeBindings installs this listener there, and copies the text into viewModel.title.
        // A null model or a null title LiveData drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            String etInputTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.title
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel
            com.bramelix.xsjb.tool.viewmodel.ToolCustomAlertViewModel viewModel = mViewModel;



            viewModelTitleJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTitleJavaLangObjectNull) {


                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // Setting the LiveData can make its registered observer set bit 0x4 and
                    // rebind, which calls setText on etInput again. TextViewBindingAdapter skips
                    // text that has not changed, so the loop stops there.
                    viewModelTitle.setValue(((java.lang.String) (etInputTextValue)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 duration, 0x2 content, 0x4 title, 0x8 view model, 0x10 full refresh. It starts at
     * -1, meaning all bits are set until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentCustomAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, four tagged views and nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCustomAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields match the LiveData slots 0 to 2 that executeBindings registers.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags used for lookup once the views are found; setRootTag then stores
        // this binding on the root.
        this.etInput.setTag(null);
        this.etPrimary.setTag(null);
        this.etDuration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets only 0x10, but every mask tested in executeBindings includes 0x10, so the first
        // pass binds all views and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is accepted; any other id changes nothing and returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.bramelix.xsjb.tool.viewmodel.ToolCustomAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolCustomAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every read mask except the watcher's, so a new model re-reads all
            // three LiveData and re-registers their slots, replacing the observers of the previous
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 duration, 1 content, 2
        // title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDuration, int fieldId) {
        // LiveData changes arrive as BR._all; setting the bit is enough, because returning true
        // makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock, so a bit set while views are being updated
        // starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDurationGetValue = null;
        java.lang.String viewModelContentGetValue = null;
        com.bramelix.xsjb.tool.viewmodel.ToolCustomAlertViewModel viewModel = mViewModel;
        float valueOf = 0f;
        boolean viewModelCancelable = false;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDuration = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // Example: only the title changed, so dirty is 0x4. 0x4 & 0x1f enters this block, and 0x4
        // & 0x18 is zero, so the cancelable flag and alpha are skipped. 0x4 & 0x1c is set, so the
        // title is re-read and etInput updated, while duration and content are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelable
                        viewModelCancelable = viewModel.isCancelable();
                    }
                // Records in the local mask which branch of the cancelable ternary was taken.
                dirtyFlags |= viewModelCancelable ? 0x40L : 0x20L;

                // read viewModel.cancelable ? 0.5f : 1f
                valueOf = ((viewModelCancelable) ? (0.5f) : (1f));
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    // Runs even when the duration LiveData is null: registering null in slot 0
                    // releases any observer left from an earlier model.
                    updateLiveDataRegistration(0, viewModelDuration);

                    if (viewModelDuration != null) {
                        // read viewModel.duration.getValue()
                        viewModelDurationGetValue = viewModelDuration.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateLiveDataRegistration(1, viewModelContent);

                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGetValue = viewModelContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
        }
        // Runs when the title bit, the model bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full refresh (0x10). The watcher stays on the view afterwards,
            // so passes triggered by LiveData or model changes do not reinstall it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPrimary, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDuration, viewModelDurationGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // View.setAlpha exists from API 11, so the check keeps older builds from calling it.
            if(getBuildSdkInt() >= 11) {

                this.tvName.setAlpha(valueOf);
            }
        }
    }
}
