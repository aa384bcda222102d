/*
 * Wires the settings layout's clickable views to one click dispatcher and tracks what needs
 * rebinding. The constructor maps the inflated views into twelve slots and clears their tags. It
 * then creates eight ClickCallback objects with ids 1 to 8 and calls invalidateAll. The first
 * executeBindings pass sees the full-rebind bit 0x4 and attaches those callbacks. From then on
 * every click lands in _internalCallbackOnClick, which reads the current mFragment and calls the
 * matching method.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolSettingFragment;
import com.bramelix.xsjb.tool.viewmodel.UserMeSettingModel;

import unnamed.ClickCallback;

/**
 * Binds the settings layout. ClickCallback ids: 1 back (closePage), 2 message notification, 3 the
 * step-in-status-bar switch, 4 the phone-step switch, 5 the step goal row, 6 the clear-cache row,
 * 7 the log-out row, 8 exit login. Each goes to the fragment held at click time.
 */
public class FragmentToolSettingBindingImpl extends FragmentToolSettingBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 8 are the root and the tagged views.
        sViewsWithIds.put(R.id.status_bar_view, 9);
        sViewsWithIds.put(R.id.step_target_text, 10);
        sViewsWithIds.put(R.id.cache_size_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /** 0x1L: fragment changed, 0x2L: view model changed, 0x4L: rebind everything. */
    private long mDirtyFlags = -1L;

    public FragmentToolSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 12 is the highest slot, 11 for cache_size_text, plus one. mapBindings
        // fills slots 0 to 8 from the views' tags and slots 9 to 11 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentToolSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order: cacheSizeText takes slot 11 and
        // messageNotificationView takes slot 2. A cast that does not match the layout's view type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view, so it is cleared once the view is held in a
        // field. Every tagged slot below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.messageNotificationView.setTag(null);
        this.stepNotificationSwitch.setTag(null);
        this.phoneStepSwitch.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Records this binding on the root, so a later bind on the same view returns it instead of
        // building a second one.
        setRootTag(root);
        // The second argument is the id that _internalCallbackOnClick switches on. Each id must
        // stay paired with the view it is set on in executeBindings.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 5);
        mCallback6 = new ClickCallback(this, 6);
        mCallback7 = new ClickCallback(this, 7);
        mCallback8 = new ClickCallback(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of or-ing drops the fragment and view-model bits. The 0x4 pass
            // sets every listener regardless of them.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so every bit is set before the first pass and this returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller setting variables by id can tell that this layout
        // does not declare them.
        if (BR.fragment == variableId) {
            setFragment((ToolSettingFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UserMeSettingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ToolSettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // For example, after the first pass the flags are 0 and setFragment makes them 0x1.
            // The next pass skips the listener block because 0x1 & 0x4 is 0, yet clicks still
            // reach the new fragment.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that the fragment variable changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserMeSettingModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read the fragment at click time, so only a full rebind sets them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.messageNotificationView.setOnClickListener(mCallback2);
            this.stepNotificationSwitch.setOnClickListener(mCallback3);
            this.phoneStepSwitch.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null fragment drops the click.
        ToolSettingFragment fragment = mFragment;
        // mFragment is read once into a local, so the null check and the call below use the same
        // object even if setFragment runs in between.
        if (fragment == null) {
            return;
        }
        // An id outside 1 to 8 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1:
                fragment.closePage();
                break;
            case 2:
                fragment.toggleMessageNotification();
                break;
            case 3:
                // The switch has already flipped when its click arrives.
                fragment.toggleStepNotificationBar();
                break;
            case 4:
                fragment.toggleStepCounting();
                break;
            case 5:
                fragment.onStepTargetClicked();
                break;
            case 6:
                fragment.clearCache();
                break;
            case 7:
                fragment.showLogOutDialog();
                break;
            case 8:
                fragment.exitLogin();
                break;
        }
    }
}
