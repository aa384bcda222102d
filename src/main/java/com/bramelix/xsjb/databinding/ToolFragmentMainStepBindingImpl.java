/*
 * Shows five text values taken from LiveData on the view model, parsed as HTML, and routes clicks
 * on three views to methods of the fragment. Setters, LiveData notifications and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose mask matches. Each of the view model's five LiveData
 * values is observed through its own registration slot, 0 to 4. Click handling reads the current
 * fragment at the moment of the click.
 */
package com.bramelix.xsjb.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolMainStepFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolMainStepViewModel;

import unnamed.ClickCallback;

/**
 * Acts as the listener for its own three ClickCallback objects; each is built with a distinct id
 * that _internalCallbackOnClick switches on.
 */
public class ToolFragmentMainStepBindingImpl extends ToolFragmentMainStepBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 19 of the bindings array; executeBindings never touches these
     * slots, while the views it updates sit in slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * mboundView3, mboundView5 and mboundView6 show distance, calories and time; mboundView5 also
     * carries a click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback1 goes to progressBar, mCallback2 to mboundView5 and mCallback3 to secondText; all
     * three are attached in the pass that follows invalidateAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 8);
        sViewsWithIds.put(R.id.titleTv, 9);
        sViewsWithIds.put(R.id.topBgIv, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.text1, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.text2, 14);
        sViewsWithIds.put(R.id.biaopanBg, 15);
        sViewsWithIds.put(R.id.funRv, 16);
        sViewsWithIds.put(R.id.lineView1, 17);
        sViewsWithIds.put(R.id.taskCheckTv, 18);
        sViewsWithIds.put(R.id.taskRv, 19);
    }

    public ToolFragmentMainStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 20 so that slots 0 to 19, from the layout's indices and
        // sViewsWithIds, all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMainStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the base is the number of LiveData registration slots used by
        // updateLiveDataRegistration and onFieldChange. Slot 8 (id flTranslucent) becomes
        // flContainer and slot 19 (id taskRv) becomes taskRecycler.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.firstText.setTag(null);
        this.progressBar.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Ties the root view to this binding so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Runs after the callbacks are created because the first pass attaches them. It sets 0x80,
        // which matches every mask in executeBindings, so the first pass fills all five texts and
        // the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 alone already satisfies every mask and any
                // pending bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter, a LiveData change or invalidateAll is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModel and fragment, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bramelix.xsjb.tool.viewmodel.ToolMainStepViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.bramelix.xsjb.tool.ui.fragment.ToolMainStepFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolMainStepViewModel viewModel) {
        // The field is written before the flag so the next pass reads the new view model. 0x20 is
        // part of all five text masks (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so every text is recomputed
        // and every LiveData slot is re-registered.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable ToolMainStepFragment fragment) {
        // 0x40 lies outside 0xbf, so a new fragment updates no views. Clicks still use it, because
        // _internalCallbackOnClick reads this.fragment each time.
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 length, 1 calories, 2
        // steps, 3 distance, 4 time. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeField1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeField2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeField3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeField4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField0(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLengthValue, int fieldId) {
        // Only a BR._all notification marks the slot, and returning true tells the base class the
        // binding is now dirty. Any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaloriesValue, int fieldId) {
        // Same rule as onChangeField0, here setting the calories bit; the next three methods do
        // the same for steps, distance and time.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStepsValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistanceValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField4(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLengthValue = null;
        java.lang.String viewModelLengthValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCaloriesValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStepsValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDistanceValue = null;
        java.lang.String viewModelDistanceValueGetValue = null;
        java.lang.String viewModelStepsValueGetValue = null;
        com.bramelix.xsjb.tool.viewmodel.ToolMainStepViewModel viewModel = this.viewModel;
        java.lang.String viewModelTimeValueGetValue = null;
        java.lang.String viewModelCaloriesValueGetValue = null;
        android.text.Spanned viewModelLengthValueCOMPATFromHtmlViewModelLengthValueGetValue = null;
        android.text.Spanned viewModelStepsValueCOMPATFromHtmlViewModelStepsValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeValue = null;
        android.text.Spanned viewModelDistanceValueCOMPATFromHtmlViewModelDistanceValueGetValue = null;
        android.text.Spanned viewModelCaloriesValueCOMPATFromHtmlViewModelCaloriesValueGetValue = null;
        android.text.Spanned viewModelTimeValueCOMPATFromHtmlViewModelTimeValueGetValueGetProperty = null;

        // 0xbf is every flag bit except 0x40 (fragment), so only invalidateAll, a new view model
        // or a LiveData change enters this block.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 = 0x80 | 0x20 | 0x1, so length is recomputed on invalidateAll, on a new view
            // model or on a change in its length LiveData. Example: a distance change alone sets
            // 0x8, which only 0xa8 matches, so only mboundView3 is recomputed and updated.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lengthValue
                        viewModelLengthValue = viewModel.getLengthValue();
                    }
                    // Called even when viewModelLengthValue is null, so switching to a new or null
                    // view model moves or drops the observation held in slot 0.
                    updateLiveDataRegistration(0, viewModelLengthValue);


                    if (viewModelLengthValue != null) {
                        // read viewModel.lengthValue.getValue()
                        viewModelLengthValueGetValue = viewModelLengthValue.getValue();
                    }
                    // Parses the LiveData string as HTML with flag value 63, so markup inside the
                    // value styles the displayed text.
                    viewModelLengthValueCOMPATFromHtmlViewModelLengthValueGetValue = Html.fromHtml(viewModelLengthValueGetValue, 63);
            }
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.caloriesValue
                        viewModelCaloriesValue = viewModel.getCaloriesValue();
                    }
                    updateLiveDataRegistration(1, viewModelCaloriesValue);


                    if (viewModelCaloriesValue != null) {
                        // read viewModel.caloriesValue.getValue()
                        viewModelCaloriesValueGetValue = viewModelCaloriesValue.getValue();
                    }
                    viewModelCaloriesValueCOMPATFromHtmlViewModelCaloriesValueGetValue = Html.fromHtml(viewModelCaloriesValueGetValue, 63);
            }
            if ((dirtyFlags & 0xa4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stepsValue
                        viewModelStepsValue = viewModel.getStepsValue();
                    }
                    updateLiveDataRegistration(2, viewModelStepsValue);


                    if (viewModelStepsValue != null) {
                        // read viewModel.stepsValue.getValue()
                        viewModelStepsValueGetValue = viewModelStepsValue.getValue();
                    }
                    viewModelStepsValueCOMPATFromHtmlViewModelStepsValueGetValue = Html.fromHtml(viewModelStepsValueGetValue, 63);
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.distanceValue
                        viewModelDistanceValue = viewModel.getDistanceValue();
                    }
                    updateLiveDataRegistration(3, viewModelDistanceValue);


                    if (viewModelDistanceValue != null) {
                        // read viewModel.distanceValue.getValue()
                        viewModelDistanceValueGetValue = viewModelDistanceValue.getValue();
                    }
                    viewModelDistanceValueCOMPATFromHtmlViewModelDistanceValueGetValue = Html.fromHtml(viewModelDistanceValueGetValue, 63);
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.timeValue
                        viewModelTimeValue = viewModel.getTimeValue();
                    }
                    updateLiveDataRegistration(4, viewModelTimeValue);


                    if (viewModelTimeValue != null) {
                        // read viewModel.timeValue.getValue()
                        viewModelTimeValueGetValue = viewModelTimeValue.getValue();
                    }


                    viewModelTimeValueCOMPATFromHtmlViewModelTimeValueGetValueGetProperty = Html.fromHtml(viewModelTimeValueGetValue, 63);
            }
        }
        // Uses the same mask as the block that computed the length text; when no matching bit is
        // set, firstText keeps its previous text.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelLengthValueCOMPATFromHtmlViewModelLengthValueGetValue);
        }
        // 0x80 is set only by invalidateAll, so the listeners are attached again only after a full
        // invalidation, not on every value change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.progressBar.setOnClickListener(mCallback1);
            this.secondText.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        // Steps goes to thirdText, distance to mboundView3, calories to mboundView5 and time to
        // mboundView6, each guarded by its own mask.
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelStepsValueCOMPATFromHtmlViewModelStepsValueGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDistanceValueCOMPATFromHtmlViewModelDistanceValueGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCaloriesValueCOMPATFromHtmlViewModelCaloriesValueGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTimeValueCOMPATFromHtmlViewModelTimeValueGetValueGetProperty);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the fragment at click time; if it is null, the click does nothing.
        com.bramelix.xsjb.tool.ui.fragment.ToolMainStepFragment fragment = this.fragment;
        boolean fragmentNoop = false;

        switch(sourceId) {
            // sourceId is the id given to each ClickCallback: 1 comes from progressBar, 2 from
            // mboundView5 and 3 from secondText.
            case 2: {
                // fragment != null
                fragmentNoop = (fragment) != (null);
                if (fragmentNoop) {
                    fragment.noop();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentNoop = (fragment) != (null);
                if (fragmentNoop) {
                    fragment.openSportRecord();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentNoop = (fragment) != (null);
                if (fragmentNoop) {
                    fragment.launchClockMore();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lengthValue
        flag 1 (0x2L): viewModel.caloriesValue
        flag 2 (0x4L): viewModel.stepsValue
        flag 3 (0x8L): viewModel.distanceValue
        flag 4 (0x10L): viewModel.timeValue
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): fragment
        flag 7 (0x80L): null
    flag mapping end*/
}
