/*
 * Binds the countdown screen: it finds the layout's views by their binding slots, swaps visibility
 * between a time-picking group and a counting group according to the view model's started
 * LiveData, and routes clicks on the start, pause and stop buttons to the fragment. Setters, the
 * LiveData observer and the rebind pass share mDirtyFlags, a bit set guarded by synchronizing on
 * this: bit 1 is the observed LiveData, 2 the view model, 4 the fragment and 8 a full refresh.
 * Writers set bits and request a rebind; executeBindings later takes and clears all bits in one
 * locked step and updates only what those bits cover.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolDownTimeFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolDownTimeViewModel;
import com.bramelix.xsjb.tool.widget.CountDownProgressView;

import me.simple.picker.widget.TextPickerView;

import unnamed.ClickCallback;

public class FragmentToolDowntimeBindingImpl extends FragmentToolDowntimeBinding implements ClickCallback.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots for views found by id instead of a binding tag; the guideline lands
     * in slot 14, after the tagged views in slots 0 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline7, 14);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shown with the counting group; kept privately because the base class exposes no field for
     * this image.
     */
    @NonNull
    private final ImageView mboundView7;
    // click listeners of the pause, stop and start buttons
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Each callback carries a source id, 1 for start, 2 for pause and 3 for stop, which
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree and fills 15 slots, by binding tag or by sViewsWithIds;
     * the private constructor then casts each slot to its view type.
     */
    public FragmentToolDowntimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId BR._all marks bit 1; returning true asks the base class to schedule a rebind,
     * while false leaves the views as they are.
     */
    private boolean onChangeViewModelIsCounting(MutableLiveData<Boolean> viewModelIsCounting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so changes that arrive during the pass set fresh
     * bits for the next one; then recomputes visibility when bit 1, 2 or 8 is set and attaches
     * click listeners only when bit 8 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ToolDownTimeViewModel viewModel = mViewModel;
        // 0xb is 1 | 2 | 8: the LiveData value, the view model or a full refresh.
        long viewModelDirty = dirtyFlags & 0xbL;
        // visible while counting down
        int countingVisibility = View.VISIBLE;
        // visible while the time is being picked
        int pickingVisibility;
        if (viewModelDirty != 0L) {
            LiveData<Boolean> viewModelIsCounting;
            if (viewModel != null) {
                viewModelIsCounting = viewModel.getStarted();
            } else {
                viewModelIsCounting = null;
            }
            // Points observer slot 0 at the current model's started LiveData, so a replaced
            // model's LiveData is no longer watched and a null model leaves nothing observed.
            updateLiveDataRegistration(0, viewModelIsCounting);
            // safeUnbox turns a null LiveData or a null value into false, which shows the picking
            // state.
            boolean isCounting = ViewDataBinding.safeUnbox(viewModelIsCounting != null ? viewModelIsCounting.getValue() : null);
            if (viewModelDirty != 0L) {
                if (isCounting) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
            }
            // Example: started holds true, so the pickers, their labels, the tip and the start
            // button become INVISIBLE while the counting views stay VISIBLE; false or null swaps
            // the two groups. INVISIBLE rather than GONE keeps each view's space in the layout.
            if (isCounting) {
                pickingVisibility = View.INVISIBLE;
            } else {
                pickingVisibility = View.VISIBLE;
            }
            if (!isCounting) {
                countingVisibility = View.INVISIBLE;
            }
        } else {
            // Assigned only so the variable is definitely set; with none of bits 1, 2 and 8 set
            // the visibility block below does not run.
            pickingVisibility = View.VISIBLE;
        }
        // Thirteen views split into eight picking views and five counting views, so at any time
        // exactly one group is visible.
        if ((dirtyFlags & 0xbL) != 0L) {
            this.tvRemainingTime.setVisibility(countingVisibility);
            this.pickerHour.setVisibility(pickingVisibility);
            this.mboundView7.setVisibility(countingVisibility);
            this.countDownProgress.setVisibility(countingVisibility);
            this.pickerMinute.setVisibility(pickingVisibility);
            this.pickerSecond.setVisibility(pickingVisibility);
            this.stvStart.setVisibility(pickingVisibility);
            this.tvDowntimeTip.setVisibility(pickingVisibility);
            this.tvHour.setVisibility(pickingVisibility);
            this.tvMinute.setVisibility(pickingVisibility);
            this.tvSecond.setVisibility(pickingVisibility);
            this.stvPause.setVisibility(countingVisibility);
            this.stvStop.setVisibility(countingVisibility);
        }
        // Bit 8 comes only from invalidateAll, which the constructor calls, so listeners are
        // attached once at creation and again after any later invalidateAll.
        if ((dirtyFlags & 8L) != 0L) {
            this.stvStart.setOnClickListener(mCallback1);
            this.stvPause.setOnClickListener(mCallback2);
            this.stvStop.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelIsCounting((MutableLiveData<Boolean>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToolDownTimeViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((ToolDownTimeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ToolDownTimeFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.startTimer();
                }
                break;
            }
            case 2: {
                ToolDownTimeFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.togglePause();
                }
                break;
            }
            case 3: {
                ToolDownTimeFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.resetTimer();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable ToolDownTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable ToolDownTimeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Slot numbers: 0 root, 1 tip, 2 to 4 pickers, 5 progress, 6 remaining time, 7 image, 8 start,
     * 9 pause, 10 stop, 11 to 13 the hour, minute and second text views, 14 guideline.
     */
    private FragmentToolDowntimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[6]
            , (Guideline) bindings[14]
            , (TextPickerView) bindings[2]
            , (CountDownProgressView) bindings[5]
            , (TextPickerView) bindings[3]
            , (TextPickerView) bindings[4]
            , (ShapeTextView) bindings[8]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ShapeTextView) bindings[9]
            , (ShapeTextView) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings matched on, leaving each view's tag
        // free.
        this.tvRemainingTime.setTag(null);
        this.pickerHour.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.countDownProgress.setTag(null);
        this.pickerMinute.setTag(null);
        this.pickerSecond.setTag(null);
        this.stvStart.setTag(null);
        this.tvDowntimeTip.setTag(null);
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvSecond.setTag(null);
        this.stvPause.setTag(null);
        this.stvStop.setTag(null);
        // Links the root view to this binding so bind on that root returns it.
        setRootTag(root);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Runs the first full pass, attaching listeners and setting initial visibility.
        invalidateAll();
    }
}
