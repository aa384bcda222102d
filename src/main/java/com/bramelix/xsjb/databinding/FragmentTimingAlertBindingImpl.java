/*
 * Keeps the timing-alert views in step with the view model and forwards their clicks to the
 * fragment's handler. Setters and LiveData change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bits are set. Bit 0x1 is the medicine LiveData, 0x2 the drink LiveData, 0x4 the view
 * model, 0x8 the handler and 0x10 a full invalidate. Four click listeners each carry a source id,
 * which _internalCallbackOnClick turns into one handler call.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolTimingAlertFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolTimingAlertViewModel;
import com.bramelix.xsjb.BR;

import unnamed.ClickCallback;

public class FragmentTimingAlertBindingImpl extends FragmentTimingAlertBinding implements ClickCallback.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the tagged views that carry expressions. The id-only views therefore
        // start at 5, and the array needs 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.iv_drink, 7);
        sViewsWithIds.put(R.id.tv_drink_title, 8);
        sViewsWithIds.put(R.id.tv_water_alert_rent_time, 9);
        sViewsWithIds.put(R.id.iv_medicine, 10);
        sViewsWithIds.put(R.id.tv_medicine_title, 11);
        sViewsWithIds.put(R.id.tv_drug_alert_rent_time, 12);
        sViewsWithIds.put(R.id.rv_custom_list, 13);
        sViewsWithIds.put(R.id.stv_add_alert, 14);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mWaterSwitchListener;
    @Nullable
    private final android.view.View.OnClickListener mMedicineSwitchListener;
    @Nullable
    private final android.view.View.OnClickListener mDrinkLayoutListener;
    @Nullable
    private final android.view.View.OnClickListener mMedicineLayoutListener;

    public FragmentTimingAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTimingAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, matching local ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[14]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the views that carry expressions, after mapBindings has used
        // them to fill slots 1 to 4.
        this.drinkLayout.setTag(null);
        this.medicineLayout.setTag(null);
        this.tvWaterSwitch.setTag(null);
        this.tvMedicineSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mWaterSwitchListener = new unnamed.ClickCallback(this, 2);
        mMedicineLayoutListener = new unnamed.ClickCallback(this, 3);
        mDrinkLayoutListener = new unnamed.ClickCallback(this, 1);
        mMedicineSwitchListener = new unnamed.ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings includes it, so a full pass
                // rebinds both enabled states and attaches all listeners.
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
        // Returns false for any id other than viewModel or handler, so callers can tell that the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ToolTimingAlertViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ToolTimingAlertFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolTimingAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model makes the next pass
            // re-read and re-observe both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ToolTimingAlertFragment.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is in none of executeBindings' masks, because the listeners read mHandler
            // when clicked rather than at bind time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the medicine LiveData and 1 the drink LiveData, as registered in
        // executeBindings. Returning true tells the base class the binding is dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMediChangeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDrinkChangeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMediChangeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMediChangeEnabled, int fieldId) {
        // Only the catch-all BR._all id sets bit 0x1; any other field id is ignored and reports no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrinkChangeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDrinkChangeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMediChangeEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMediChangeEnabled = null;
        boolean viewModelDrinkChangeEnabledGetValue = false;
        ToolTimingAlertViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDrinkChangeEnabled = null;

        // 0x17 is the union of bits that affect the LiveData values: both LiveData bits, the view
        // model and the full invalidate. A handler change alone (0x8) skips this block.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    viewModelMediChangeEnabled = viewModel.getMediChangeEnabled();
                }
                // Re-registering under local id 0 moves the observer to the current LiveData or,
                // when the view model is null, drops it.
                updateLiveDataRegistration(0, viewModelMediChangeEnabled);

                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model disables the medicine views.
                viewModelMediChangeEnabledGetValue = ViewDataBinding.safeUnbox(viewModelMediChangeEnabled != null ? viewModelMediChangeEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    viewModelDrinkChangeEnabled = viewModel.getDrinkChangeEnabled();
                }
                updateLiveDataRegistration(1, viewModelDrinkChangeEnabled);

                viewModelDrinkChangeEnabledGetValue = ViewDataBinding.safeUnbox(viewModelDrinkChangeEnabled != null ? viewModelDrinkChangeEnabled.getValue() : null);
            }
        }
        // Worked case: a drink LiveData change sets only 0x2. 0x2 & 0x16 is nonzero, so the drink
        // views update, while 0x2 & 0x15 is zero, so the medicine views are left alone.
        if ((dirtyFlags & 0x16L) != 0) {

            this.drinkLayout.setEnabled(viewModelDrinkChangeEnabledGetValue);
            this.tvWaterSwitch.setEnabled(viewModelDrinkChangeEnabledGetValue);
        }
        // The listener objects never change, so they are attached only on a full invalidate, which
        // the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {

            this.drinkLayout.setOnClickListener(mDrinkLayoutListener);
            this.medicineLayout.setOnClickListener(mMedicineLayoutListener);
            this.tvWaterSwitch.setOnClickListener(mWaterSwitchListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.medicineLayout.setEnabled(viewModelMediChangeEnabledGetValue);
            // The medicine switch gets its listener here, together with its clickable state,
            // rather than in the 0x10 block. Because 0x15 contains 0x10, the first pass still
            // attaches it.
            ViewBindingAdapter.setOnClick(this.tvMedicineSwitch, mMedicineSwitchListener, viewModelMediChangeEnabledGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                // Reads the handler into a local once, so the null check and the call use the same
                // reference even if setHandler runs in between.
                ToolTimingAlertFragment.ClickHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onWaterSwitchClick();
                }
                break;
            }
            case 4: {
                boolean handlerJavaLangObjectNull = false;
                ToolTimingAlertFragment.ClickHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onMedicineSwitchClick();
                }
                break;
            }
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                ToolTimingAlertFragment.ClickHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onDwNotifyClick();
                }
                break;
            }
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                ToolTimingAlertFragment.ClickHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onDrugNotifyClick();
                }
                break;
            }
        }
    }
}
