/*
 * Shows five strings from a ToolMainStepViewModel in five TextViews, parsing each one as compact
 * HTML. Two things request a rebind: setting the view model, and one of its five LiveData values
 * changing. Each sets a bit in mDirtyFlags. executeBindings then takes and clears those bits and
 * recomputes only the texts whose bits are set. Each LiveData is registered under a local field id
 * from 0 to 4, and onFieldChange turns that id back into the matching bit, so the registration id,
 * the onFieldChange case and the mask tested in executeBindings must stay in step. The constructor
 * maps the inflated views, clears their tags and calls invalidateAll so the first pass fills every
 * text.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;

public class ToolFragmentMainStepTestBindingImpl extends ToolFragmentMainStepTestBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Maps view ids to slots 6 to 19 of the bindings array. Slots 0 to 5 (the root and five
        // bound text views) are not listed, so those views are located by their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 6);
        sViewsWithIds.put(R.id.titleTv, 7);
        sViewsWithIds.put(R.id.topBgIv, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.text1, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.text2, 12);
        sViewsWithIds.put(R.id.biaopanBg, 13);
        sViewsWithIds.put(R.id.circularProgress, 14);
        sViewsWithIds.put(R.id.funRv, 15);
        sViewsWithIds.put(R.id.lineView1, 16);
        sViewsWithIds.put(R.id.taskCheckTv, 17);
        sViewsWithIds.put(R.id.clockMoreTv, 18);
        sViewsWithIds.put(R.id.bottom_bg, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Text views held only by this class, filled from slots 3, 4 and 5. They receive distance,
     * steps and time in executeBindings.
     */
    @NonNull
    private final android.widget.TextView textViewValue3;
    @NonNull
    private final android.widget.TextView textViewValue1;
    @NonNull
    private final android.widget.TextView textViewValue4;

    /**
     * The array size 20 is the highest slot used, 19, plus one. The filled array is handed to the
     * private constructor.
     */
    public ToolFragmentMainStepTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludedLayouts, sViewsWithIds));
    }
    private ToolFragmentMainStepTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, one for each LiveData registered under ids 0
        // to 4. Each cast must match the view type at that slot or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Views located by tag get that tag cleared once they are mapped.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.textViewValue3 = (android.widget.TextView) bindings[3];
        this.textViewValue3.setTag(null);
        this.textViewValue1 = (android.widget.TextView) bindings[4];
        this.textViewValue1.setTag(null);
        this.textViewValue4 = (android.widget.TextView) bindings[5];
        this.textViewValue4.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this object.
        setRootTag(root);
        // Must run last, after every view field is assigned, because the rebind it schedules
        // writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every text mask in executeBindings includes it, so
                // all five texts are recomputed and all five LiveData registrations are renewed.
                // Replacing the flags outright loses nothing, since 0x80 already reaches every
                // view update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel and BR.fragment. Any other id returns false and
        // leaves the binding untouched. A wrong type for a known id fails at the cast.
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

    public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolMainStepViewModel ViewModel) {
        // The field is written before the bit is set. 0x20 is in every text mask, so a new view
        // model, or null, refreshes all five texts and moves each LiveData registration to the new
        // model's objects. With null, every LiveData local stays null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.bramelix.xsjb.tool.ui.fragment.ToolMainStepFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is lengthValue, 1
        // stepsValue, 2 caloriesValue, 3 distanceValue and 4 timeValue. Any other id returns
        // false. A true result means a bit was marked that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onLiveData0Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLiveData1Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLiveData2Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLiveData3Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onLiveData4Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveData0Changed(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // LiveData changes arrive with BR._all. Any other field id leaves the flags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onLiveData0Changed, marking bit 0x2 for stepsValue.
     */
    private boolean onLiveData1Changed(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData2Changed(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData3Changed(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData4Changed(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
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
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being written marks a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleLiveDataOfStStr = null;
        java.lang.String viewModelStepsValueGet = null;
        java.lang.String viewModelLengthValueGet = null;
        android.text.Spanned textViewStepsValueFromHtmlViewModelStepsValueGetInt0 = null;
        android.text.Spanned textViewCaloriesValueFromHtmlViewModelCaloriesValueGetInt0 = null;
        java.lang.String viewModelCaloriesValueGet = null;
        com.bramelix.xsjb.tool.viewmodel.ToolMainStepViewModel viewModel = mViewModel;
        android.text.Spanned textViewDistanceValueFromHtmlViewModelDistanceValueGetInt0 = null;
        java.lang.String viewModelTimeValueGet = null;
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleLiveDataOfStr0 = null;
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleLiveDataOfStr1 = null;
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleLiveDataOfStr2 = null;
        java.lang.String viewModelDistanceValueGet = null;
        android.text.Spanned textViewTimeValueFromHtmlViewModelTimeValueGetInt0 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDistanceValue = null;
        android.text.Spanned textViewLengthValueFromHtmlViewModelLengthValueGetInt0 = null;

        // 0xbf is every bit except 0x40, so the fragment bit alone recomputes nothing.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 is 0x80 | 0x20 | 0x1, so lengthValue is re-read on a full refresh, on a new
            // view model, or when its own LiveData fires. Example: if only stepsValue fires,
            // dirtyFlags is 0x2. Then 0x2 & 0xa1 is 0 and this block is skipped, while 0x2 & 0xa2
            // is 0x2, so only the steps text is recomputed.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lengthValue
                        androidxLifecycleLiveDataOfStr0 = viewModel.getLengthValue();
                    }
                    // Registration runs even when the LiveData is null, so whatever was observed
                    // under id 0 for a previous view model is replaced.
                    updateLiveDataRegistration(0, androidxLifecycleLiveDataOfStr0);


                    // If the LiveData is missing, the value stays null. The result is parsed by
                    // Html.fromHtml in compact mode, so the string may carry markup.
                    if (androidxLifecycleLiveDataOfStr0 != null) {
                        // read viewModel.lengthValue.getValue()
                        viewModelLengthValueGet = androidxLifecycleLiveDataOfStr0.getValue();
                    }
                    // read android.text.Html.fromHtml(viewModel.lengthValue.getValue())
                    textViewLengthValueFromHtmlViewModelLengthValueGetInt0 = android.text.Html.fromHtml(viewModelLengthValueGet, android.text.Html.FROM_HTML_MODE_COMPACT);
            }
            // The same three steps for stepsValue: id 1, bit 0x2.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepsValue
                        androidxLifecycleLiveDataOfStr1 = viewModel.getStepsValue();
                    }
                    updateLiveDataRegistration(1, androidxLifecycleLiveDataOfStr1);


                    if (androidxLifecycleLiveDataOfStr1 != null) {
                        // read viewModel.stepsValue.getValue()
                        viewModelStepsValueGet = androidxLifecycleLiveDataOfStr1.getValue();
                    }
                    // read android.text.Html.fromHtml(viewModel.stepsValue.getValue())
                    textViewStepsValueFromHtmlViewModelStepsValueGetInt0 = android.text.Html.fromHtml(viewModelStepsValueGet, android.text.Html.FROM_HTML_MODE_COMPACT);
            }
            // The same three steps for caloriesValue: id 2, bit 0x4.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.caloriesValue
                        androidxLifecycleLiveDataOfStr2 = viewModel.getCaloriesValue();
                    }
                    updateLiveDataRegistration(2, androidxLifecycleLiveDataOfStr2);


                    if (androidxLifecycleLiveDataOfStr2 != null) {
                        // read viewModel.caloriesValue.getValue()
                        viewModelCaloriesValueGet = androidxLifecycleLiveDataOfStr2.getValue();
                    }
                    // read android.text.Html.fromHtml(viewModel.caloriesValue.getValue())
                    textViewCaloriesValueFromHtmlViewModelCaloriesValueGetInt0 = android.text.Html.fromHtml(viewModelCaloriesValueGet, android.text.Html.FROM_HTML_MODE_COMPACT);
            }
            // The same three steps for distanceValue: id 3, bit 0x8.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distanceValue
                        viewModelDistanceValue = viewModel.getDistanceValue();
                    }
                    updateLiveDataRegistration(3, viewModelDistanceValue);


                    if (viewModelDistanceValue != null) {
                        // read viewModel.distanceValue.getValue()
                        viewModelDistanceValueGet = viewModelDistanceValue.getValue();
                    }
                    // read android.text.Html.fromHtml(viewModel.distanceValue.getValue())
                    textViewDistanceValueFromHtmlViewModelDistanceValueGetInt0 = android.text.Html.fromHtml(viewModelDistanceValueGet, android.text.Html.FROM_HTML_MODE_COMPACT);
            }
            // The same three steps for timeValue: id 4, bit 0x10.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeValue
                        androidxLifecycleLiveDataOfStStr = viewModel.getTimeValue();
                    }
                    updateLiveDataRegistration(4, androidxLifecycleLiveDataOfStStr);


                    if (androidxLifecycleLiveDataOfStStr != null) {
                        // read viewModel.timeValue.getValue()
                        viewModelTimeValueGet = androidxLifecycleLiveDataOfStStr.getValue();
                    }
                    // read android.text.Html.fromHtml(viewModel.timeValue.getValue())
                    textViewTimeValueFromHtmlViewModelTimeValueGetInt0 = android.text.Html.fromHtml(viewModelTimeValueGet, android.text.Html.FROM_HTML_MODE_COMPACT);
            }
        }
        // Each write tests the same mask as its computation above, so a view is written only when
        // its Spanned was just built and is never set from a stale local. textView1 gets length,
        // textView2 calories, textViewValue3 distance, textViewValue1 steps and textViewValue4
        // time.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, textViewLengthValueFromHtmlViewModelLengthValueGetInt0);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, textViewCaloriesValueFromHtmlViewModelCaloriesValueGetInt0);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValue3, textViewDistanceValueFromHtmlViewModelDistanceValueGetInt0);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValue1, textViewStepsValueFromHtmlViewModelStepsValueGetInt0);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValue4, textViewTimeValueFromHtmlViewModelTimeValueGetInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lengthValue
        flag 1 (0x2L): viewModel.stepsValue
        flag 2 (0x4L): viewModel.caloriesValue
        flag 3 (0x8L): viewModel.distanceValue
        flag 4 (0x10L): viewModel.timeValue
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): fragment
        flag 7 (0x80L): null
    flag mapping end*/
}
