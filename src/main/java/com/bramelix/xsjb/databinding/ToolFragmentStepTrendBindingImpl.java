/*
 * Keeps the step-trend screen's three text views in step with the view model's LiveData, and
 * passes invalidation, pending-binding checks and the lifecycle owner on to the included title
 * bar. setViewModel and LiveData changes set bits in mDirtyFlags under the object's lock.
 * executeBindings takes and clears those bits, re-reads only the LiveData they cover, moves
 * observers to the current objects, writes the texts and then runs the title bar's own pending
 * bindings. Local field ids link each observed object to a flag bit: 0 is the title bar, 1
 * calories, 2 distance and 3 stepCount.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.library_mvvm.R;
import com.bramelix.xsjb.BR;

/**
 * Binds the step-trend fragment layout. Three text views follow the view model's calories (dataOne),
 * distance (dataTwo) and stepCount (dataThree) LiveData, and the white title bar is an included binding.
 */
public class ToolFragmentStepTrendBindingImpl extends ToolFragmentStepTrendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 slots match the count given to mapBindings; the include on the root (slot 0) puts
        // the title bar binding in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] { "title_bar_white"},new int[] { 4},new int[] { R.layout.title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions take slots 5 to 14, which is where the private
        // constructor reads them from by index.
        sViewsWithIds.put(com.bramelix.xsjb.R.id.horizontalScrollView, 5);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.chartView, 6);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.shapeConstraintLayout4, 7);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.textView32, 8);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.textView33, 9);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.textView35, 10);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.view6, 11);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.view5, 12);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.linearLayout6, 13);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.rvStepTrend, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentStepTrendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-element array laid out as
        // sIncludes and sViewsWithIds describe; the private constructor then casts each entry by
        // its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ToolFragmentStepTrendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: the title bar plus the three LiveData
        // objects, which have ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.bramelix.xsjb.tool.widget.DoubleLineChatView) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            );
        // Registers the title bar as local field 0, so its changes reach onFieldChange and
        // onChangeTitleBar.
        this.setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to locate the bound views are cleared once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.stepCountText.setTag(null);
        this.stepUnitText.setTag(null);
        this.stepTrendText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces a complete first bind, so the texts get their values before any LiveData reports
        // a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 (the null flag) is inside every mask that
                // executeBindings checks (0x3e, 0x32, 0x34, 0x38), so all three texts are re-read
                // anyway.
                mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so a caller waiting on this binding
        // covers the title bar as well.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false and changes nothing. A value of
        // the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.bramelix.xsjb.tool.viewmodel.ToolStepTrendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolStepTrendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside each of the 0x32, 0x34 and 0x38 masks, so a new view model makes
            // every LiveData be fetched again and its observer moved to the new object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the title bar's LiveData-backed expressions would have no owner to observe
        // with.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 3 come from the updateLiveDataRegistration calls in executeBindings and id 0
        // from setContainedBinding; an unknown id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
            case 3 :
                return onChangeDataThree((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataOne((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataTwo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty; returning true makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataThree(androidx.lifecycle.MutableLiveData<java.lang.String> DataThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataOne(androidx.lifecycle.MutableLiveData<java.lang.String> DataOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTwo(androidx.lifecycle.MutableLiveData<java.lang.String> DataTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataTwoGetValue = null;
        com.bramelix.xsjb.tool.viewmodel.ToolStepTrendViewModel viewModel = mViewModel;
        java.lang.String viewModelDataThreeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDataTwo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDataThree = null;
        java.lang.String viewModelDataOneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDataOne = null;

        // 0x3e covers flags 1 to 5, which is everything except the title bar. For example, a
        // calories change sets 0x2: 0x2 & 0x32 is nonzero, while 0x2 & 0x34 and 0x2 & 0x38 are 0,
        // so only calories is re-read and only stepUnitText is written.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.calories
                    viewModelDataOne = viewModel.getCalories();
                }

                // Runs even when the view model is null, so slot 1 stops tracking the previous
                // LiveData instead of keeping it.
                updateLiveDataRegistration(1, viewModelDataOne);


                // If the view model or the LiveData is null, the value stays null and setText
                // receives null.
                if (viewModelDataOne != null) {
                    // read viewModel.dataOne.getValue()
                    viewModelDataOneGetValue = viewModelDataOne.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDataTwo = viewModel.getDistance();
                }

                updateLiveDataRegistration(2, viewModelDataTwo);


                if (viewModelDataTwo != null) {
                    // read viewModel.dataTwo.getValue()
                    viewModelDataTwoGetValue = viewModelDataTwo.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stepCount
                    viewModelDataThree = viewModel.getStepCount();
                }

                updateLiveDataRegistration(3, viewModelDataThree);


                if (viewModelDataThree != null) {
                    // read viewModel.dataThree.getValue()
                    viewModelDataThreeGetValue = viewModelDataThree.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The binding adapter skips the write when the new text matches the current one, so
            // rebinding without a change leaves the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepCountText, viewModelDataThreeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepUnitText, viewModelDataOneGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepTrendText, viewModelDataTwoGetValue);
        }
        // Runs every pass, whatever the flags, so the title bar's pending bindings are flushed
        // together with this layout's.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): dataOne.getValue()
        flag 2 (0x4L): dataTwo.getValue()
        flag 3 (0x8L): dataThree.getValue()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
