/*
 * Shows five LiveData strings from a ToolMainUserViewModel as plain text in five TextViews, and
 * forwards clicks on two views to a ToolMainUserFragment.ClickHandler. setViewModel, setCallbacks
 * and the LiveData observers record what changed as bits in mDirtyFlags. executeBindings consumes
 * those bits and refreshes only the affected views. The two click listeners are ClickCallback
 * objects created once in the constructor and attached on the first full pass. Each click is
 * routed by its source id through _internalCallbackOnClick, which reads mCallbacks at that moment,
 * so replacing the handler needs no new listeners.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;

import unnamed.ClickCallback;

public class ToolFragmentMainUserBindingImpl extends ToolFragmentMainUserBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Slots 8 to 19 are located by view id. Slots 0 to 7 are located by their layout tags and
        // have those tags cleared in the constructor: the root, linearLayout, shapeTextView and
        // the five value text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 8);
        sViewsWithIds.put(R.id.flToolUserHead, 9);
        sViewsWithIds.put(R.id.ivToolUserHead, 10);
        sViewsWithIds.put(R.id.textView21, 11);
        sViewsWithIds.put(R.id.textView27, 12);
        sViewsWithIds.put(R.id.textView29, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.view4, 15);
        sViewsWithIds.put(R.id.textView20, 16);
        sViewsWithIds.put(R.id.rvMedalUser, 17);
        sViewsWithIds.put(R.id.textView22, 18);
        sViewsWithIds.put(R.id.rvWalkUser, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * The ShapeTextView from slot 3, which carries the mCallback1 listener. The root
     * ConstraintLayout from slot 0 is likewise held only here.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView shapeTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Final and created before invalidateAll, so the first pass always has both listeners to
     * attach.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentMainUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, because the highest index used is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludedLayouts, sViewsWithIds));
    }
    private ToolFragmentMainUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches local field ids 0 to 4 used for the view model's LiveData. The slot order
        // must match the parent constructor's parameter order.
        super(bindingComponent, root, 5
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.linearLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.shapeTextView = (com.hjq.shape.view.ShapeTextView) bindings[3];
        this.shapeTextView.setTag(null);
        this.textViewValue3.setTag(null);
        this.textViewValue1.setTag(null);
        this.textViewValue4.setTag(null);
        this.textViewValue0.setTag(null);
        this.textViewValue2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on: 1 reaches
        // onMovingTargetClick and 2 reaches openMedalList.
        mCallback1 = new ClickCallback(this, 1);
        // Runs after the listeners exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask of executeBindings and is the only bit that attaches the
                // click listeners.
                mDirtyFlags = 0x80L;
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
        // BR.fragment is routed to setCallbacks, so the variable named fragment must be a
        // ClickHandler or the cast fails.
        if (BR.viewModel == variableId) {
            setViewModel((com.bramelix.xsjb.tool.viewmodel.ToolMainUserViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setCallbacks((com.bramelix.xsjb.tool.ui.fragment.ToolMainUserFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolMainUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every text mask, so a new view model refreshes all five texts and
            // re-registers each LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCallbacks(@Nullable com.bramelix.xsjb.tool.ui.fragment.ToolMainUserFragment.ClickHandler Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            // 0x40 appears in no mask of executeBindings, so setting callbacks writes no view.
            // Clicks still pick up the new handler because they read mCallbacks when they fire.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the ids passed to updateLiveDataRegistration: 0 is stepCountLive, 1
        // userIdText, 2 userIdLive, 3 userName and 4 nicknameLive.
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
        // LiveData changes arrive with BR._all. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onLiveData0Changed, with bit 0x2 for userIdText.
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
        // The flags are copied and cleared under the lock, so changes arriving during the pass set
        // new bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelix.xsjb.tool.viewmodel.ToolMainUserViewModel viewModel = mViewModel;
        java.lang.String stringViewModelUserNamegetValue = null;
        java.lang.String viewModelUserIdLivegetValue = null;
        java.lang.String stringViewModelUserIdTextgetValue = null;
        java.lang.String stringViewModelStepCountLivegetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStepCountLive = null;
        java.lang.String viewModelNicknameLivegetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNicknameLive = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserIdLive = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserIdText = null;

        // 0xbf leaves out only 0x40, so a callbacks-only change skips every value read.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 is 0x80 | 0x20 | 0x1. Example: if only userName fires, dirtyFlags is 0x8. Only
            // 0xa8 matches, so only userName is read and only textViewValue3 is written.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepCountLive
                        viewModelStepCountLive = viewModel.getStepCountLive();
                    }
                    // Registration runs even with a null LiveData, replacing whatever was observed
                    // under id 0 before.
                    updateLiveDataRegistration(0, viewModelStepCountLive);


                    if (viewModelStepCountLive != null) {
                        // read viewModel.stepCountLive.getValue()
                        stringViewModelStepCountLivegetValue = viewModelStepCountLive.getValue();
                    }
            }
            // userIdText is read under id 1 and bit 0x2, with no HTML parsing.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userIdText
                        viewModelUserIdText = viewModel.getUserIdText();
                    }
                    updateLiveDataRegistration(1, viewModelUserIdText);


                    if (viewModelUserIdText != null) {
                        // read viewModel.userIdText.getValue()
                        stringViewModelUserIdTextgetValue = viewModelUserIdText.getValue();
                    }
            }
            // userIdLive is read under id 2 and bit 0x4.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userIdLive
                        viewModelUserIdLive = viewModel.getUserIdLive();
                    }
                    updateLiveDataRegistration(2, viewModelUserIdLive);


                    if (viewModelUserIdLive != null) {
                        // read viewModel.userIdLive.getValue()
                        viewModelUserIdLivegetValue = viewModelUserIdLive.getValue();
                    }
            }
            // userName is read under id 3 and bit 0x8.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(3, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        stringViewModelUserNamegetValue = viewModelUserName.getValue();
                    }
            }
            // nicknameLive is read under id 4 and bit 0x10.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nicknameLive
                        viewModelNicknameLive = viewModel.getNicknameLive();
                    }
                    updateLiveDataRegistration(4, viewModelNicknameLive);


                    if (viewModelNicknameLive != null) {
                        // read viewModel.nicknameLive.getValue()
                        viewModelNicknameLivegetValue = viewModelNicknameLive.getValue();
                    }
            }
        }
        // Only the full-refresh bit attaches listeners. A new view model or handler leaves the
        // existing listeners in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.linearLayout.setOnClickListener(mCallback2);
            this.shapeTextView.setOnClickListener(mCallback1);
        }
        // Values are set as plain strings, not HTML. userName goes to textViewValue3, userIdText
        // to textViewValue1, nicknameLive to textViewValue4, stepCountLive to textViewValue0 and
        // userIdLive to textViewValue2.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValue3, stringViewModelUserNamegetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValue1, stringViewModelUserIdTextgetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValue4, viewModelNicknameLivegetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValue0, stringViewModelStepCountLivegetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValue2, viewModelUserIdLivegetValue);
        }
    }
    // callback impls
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull = false;
        com.bramelix.xsjb.tool.ui.fragment.ToolMainUserFragment.ClickHandler fragment = mCallbacks;



        // If no handler is set, the click is dropped.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onMovingTargetClick();
        }
    }
    /**
     * Reached for source id 2, the listener on linearLayout. Like the id 1 handler, it does
     * nothing while mCallbacks is null.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull = false;
        com.bramelix.xsjb.tool.ui.fragment.ToolMainUserFragment.ClickHandler fragment = mCallbacks;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.openMedalList();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_1) {

        // Source ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_1);
                break;
            }
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_1);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stepCountLive
        flag 1 (0x2L): viewModel.userIdText
        flag 2 (0x4L): viewModel.userIdLive
        flag 3 (0x8L): viewModel.userName
        flag 4 (0x10L): viewModel.nicknameLive
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): fragment
        flag 7 (0x80L): null
    flag mapping end*/
}
