/*
 * Binds the new-user tool fragment layout. It pushes step count, calories, distance and the bindWx
 * flag from a ToolNewUserViewModel's LiveData into text views and a visibility toggle, loads an
 * avatar from userName, shows the current user ID, and passes clickProxy and userInfo into an
 * included default-page binding. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, then updates just the
 * views whose mask matches. LiveData is observed only once setLifecycleOwner has supplied an
 * owner, and the include shares that owner and is flushed at the end of every pass.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.bramelix.xsjb.BR;

import unnamed.ImageBindingAdapters;
import unnamed.SingleClickUtils;
import unnamed.UserManager;

/**
 * Binding for the new-user tool fragment layout. Each mDirtyFlags bit marks one input: 0x1
 * stepNum, 0x2 calories, 0x4 included page, 0x8 bindWx, 0x10 distance, 0x20 userName, 0x40
 * viewModel, 0x80 clickProxy, 0x100 userInfo, 0x200 full rebind.
 */
public class FragmentToolNewUserBindingImpl extends FragmentToolNewUserBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root view (slot 0) contains one include, layout_default_page, whose binding lands at
        // slot 7 of the 21-slot bindings array.
        sIncludes.setIncludes(0, new String[]{"layout_default_page"}, new int[]{7}, new int[]{R.layout.layout_default_page});
        // These views carry an id but no binding expression, and they are mapped to slots 8–20 so
        // the superclass constructor can receive them as typed fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bramelix.xsjb.R.id.srl, 8);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.cl_main, 9);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.fl_status_bar, 10);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.tv_user_name, 11);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.tv_step_num_title, 12);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.tv_consume_title, 13);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.tv_distance_title, 14);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.cl_common_function, 15);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.tv_common_function_title, 16);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.rv_common_function, 17);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.cl_more_tasks, 18);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.tv_more_tasks_title, 19);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.rv_more_tasks, 20);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    /**
     * Every bit starts set. The constructor's invalidateAll then narrows this to 0x200, which
     * every mask in executeBindings includes, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentToolNewUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns an Object[21], whose slots the
        // private constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentToolNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields dispatched in onFieldChange (ids 0–4). The
        // cast order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.FrameLayout) bindings[10]
                , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Links the included binding to this one, so executeBindingsOn at the end of
        // executeBindings can drive it.
        setContainedBinding(this.includedDefaultPage);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views, freeing each view's
        // tag for other use.
        this.frameRoot.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvLabelOne.setTag(null);
        this.tvLabelTwo.setTag(null);
        this.tvLabelThree.setTag(null);
        this.tvLabelFour.setTag(null);
        this.tvLabelSix.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views stay unpopulated until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x200 alone already selects every branch in
            // executeBindings, so lower bits would add nothing.
            mDirtyFlags = 0x200L;
        }
        // The include keeps its own dirty bits, so it must be invalidated separately.
        // executeBindingsOn then binds it.
        includedDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as well, so callers waiting for a settled layout also
        // wait on it.
        if (includedDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids this layout does not declare return false. A value of the wrong type for a known id
        // throws ClassCastException from the cast.
        if (BR.userName == variableId) {
            setUserName((String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.bramelix.xsjb.tool.viewmodel.ToolNewUserViewModel) variable);
        } else if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.common.network.ClickProxy) variable);
        } else if (BR.userInfo == variableId) {
            setUserInfo((com.garrilix.common.network.ApiResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the include is observed against the same
        // lifecycle.
        includedDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // stepNum, 1 calories, 3 bindWx, 4 distance, and slot 2 is the include. Returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeStepNumData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeUserIdData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
            case 3:
                return onChangeBooleanData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeDistanceData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStepNumData(androidx.lifecycle.MutableLiveData<java.lang.String> stepNumData, int fieldId) {
        // Only whole-object changes (BR._all), which is what a LiveData value change reports, mark
        // the field dirty; any other fieldId is ignored. The handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIdData(androidx.lifecycle.MutableLiveData<java.lang.String> userIdData, int fieldId) {
        // Slot 1 is registered with viewModel.getCalories() in executeBindings, so bit 0x2
        // re-reads that value into tvLabelTwo.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> booleanData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistanceData(androidx.lifecycle.MutableLiveData<java.lang.String> distanceData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Methods for concrete class and abstract super class interfaces
    @Override
    public void setUserName(@Nullable String UserName) {

        // The field is written before the dirty bit is set, so the pass scheduled by requestRebind
        // reads the new value. The three setters below keep the same order.
        this.mUserName = UserName;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs callbacks added with addOnPropertyChangedCallback.
        // requestRebind schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolNewUserViewModel ViewModel) {

        // Setting 0x40 matches every LiveData branch in executeBindings, so all four observers are
        // re-pointed at the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable com.garrilix.common.network.ClickProxy ClickProxy) {

        // clickProxy is only handed to the include; no view in this layout reads it directly.
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable com.garrilix.common.network.ApiResult UserInfo) {

        this.mUserInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    /**
     * Evaluates the dirty binding expressions and applies them to the views.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. Changes that land while views are being
        // updated then set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        java.lang.String userName = mUserName;
        com.bramelix.xsjb.tool.viewmodel.ToolNewUserViewModel viewModel = mViewModel;
        java.lang.String viewModelStepNumGetValue = null;
        com.garrilix.common.network.ClickProxy clickProxy = mClickProxy;
        com.garrilix.common.network.ApiResult userInfo = mUserInfo;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserId = null;
        java.lang.String viewModelDistanceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBooleanFlag = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStepNum = null;
        java.lang.String viewModelUserIdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDistance = null;
        java.lang.Boolean viewModelBooleanFlagGetValue = null;
        boolean viewModelBooleanFlagGetValueUnbox = false;

        // 0x25b combines the full-rebind, viewModel and four LiveData bits, so changes to
        // userName, clickProxy or userInfo alone skip all LiveData work. Example: a new stepNum
        // value sets only 0x1, so just the 0x241 branch runs and only tvLabelThree changes.
        if ((dirtyFlags & 0x25bL) != 0) {


            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepNum
                        viewModelStepNum = viewModel.getStepNum();
                    }
                    // This runs even when viewModel is null, because registering null drops the
                    // previous observer instead of leaving a stale one attached.
                    updateLiveDataRegistration(0, viewModelStepNum);


                    // A null model or LiveData leaves the text null, which setText shows as empty.
                    if (viewModelStepNum != null) {
                        // read viewModel.stepNum.getValue()
                        viewModelStepNumGetValue = viewModelStepNum.getValue();
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calories
                        viewModelUserId = viewModel.getCalories();
                    }
                    updateLiveDataRegistration(1, viewModelUserId);


                    if (viewModelUserId != null) {
                        // read viewModel.calories.getValue()
                        viewModelUserIdGetValue = viewModelUserId.getValue();
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindWx
                        viewModelBooleanFlag = viewModel.getBindWx();
                    }
                    updateLiveDataRegistration(3, viewModelBooleanFlag);


                    if (viewModelBooleanFlag != null) {
                        // read viewModel.bindWx.getValue()
                        viewModelBooleanFlagGetValue = viewModelBooleanFlag.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset or null bindWx yields
                    // true after the negation.
                    viewModelBooleanFlagGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBooleanFlagGetValue);
                    // read !viewModel.bindWx.getValue()
                    viewModelBooleanFlagGetValueUnbox = !viewModelBooleanFlagGetValueUnbox;
            }
            if ((dirtyFlags & 0x250L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.getDistance();
                    }
                    updateLiveDataRegistration(4, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read viewModel.distance.getValue()
                        viewModelDistanceGetValue = viewModelDistance.getValue();
                    }
            }
        }

            if ((dirtyFlags & 0x200L) != 0) {
                if (android.text.TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

        // clickProxy (0x80) and userInfo (0x100) are passed to the include, which applies them
        // during executeBindingsOn.
        if ((dirtyFlags & 0x280L) != 0) {

            this.includedDefaultPage.setClickProxy(clickProxy);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.includedDefaultPage.setUserInfo(userInfo);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // The ic_default_head_img drawable is resolved from the avatar view's context and
            // passed along with userName to loadImage. This runs only on a userName change or a
            // full rebind.
            ImageBindingAdapters.loadImage(this.ivAvatar, userName, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), com.bramelix.xsjb.R.drawable.ic_default_head_img));
        }
        if ((dirtyFlags & 0x250L) != 0) {

            // tvLabelOne shows distance, tvLabelTwo calories and tvLabelThree step count. Each
            // updates only when its own LiveData, the view model or a full rebind is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelOne, viewModelDistanceGetValue);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelTwo, viewModelUserIdGetValue);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelThree, viewModelStepNumGetValue);
        }
        // The user ID comes from the UserManager singleton, which nothing here observes, so
        // tvLabelFour refreshes only on the first bind or invalidateAll. Example: an ID of 42
        // shows ID:42, while a null or empty ID shows the fixed placeholder literal.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelFour, android.text.TextUtils.isEmpty(UserManager.getInstance().getUserId()) ? "暂无ID" : "ID:"+UserManager.getInstance().getUserId());
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // tvLabelSix follows the negation of bindWx, not its raw value.
            SingleClickUtils.setVisibleGone(this.tvLabelSix, viewModelBooleanFlagGetValueUnbox);
        }
        // Flushes the include's own pending bindings in this same pass, after its variables were
        // set above.
        executeBindingsOn(includedDefaultPage);
    }
}
