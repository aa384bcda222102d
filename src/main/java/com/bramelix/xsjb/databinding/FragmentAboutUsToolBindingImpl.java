/*
 * Binds the about-us settings layout: it finds thirty views, attaches click listeners to six of
 * them, sets one label's text and routes each click to a ToolAboutUsFragment method. The
 * constructor maps the views, clears their lookup tags, creates six ClickCallbacks numbered 1 to 6
 * and calls invalidateAll, and the scheduled executeBindings pass does the wiring. A click reaches
 * _internalCallbackOnClick with its callback's number and reads mFragment at that moment, so
 * setFragment can come before or after the pass. mDirtyFlags, guarded by synchronizing on this, is
 * shared by the setters and the bind pass.
 */
package com.bramelix.xsjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.UserMeSettingModel;

import unnamed.ClickCallback;

public class FragmentAboutUsToolBindingImpl extends FragmentAboutUsToolBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 29 are found by resource id. Slots 0 to 7 are the root and the seven views that
     * the super call casts from bindings[1] to bindings[7].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_topbar, 8);
        sViewsWithIds.put(R.id.usersetting_top, 9);
        sViewsWithIds.put(R.id.aboutus_no, 10);
        sViewsWithIds.put(R.id.aboutus_version, 11);
        sViewsWithIds.put(R.id.oneworld_left_name34, 12);
        sViewsWithIds.put(R.id.item_cache34, 13);
        sViewsWithIds.put(R.id.oneworld_right_finish34, 14);
        sViewsWithIds.put(R.id.oneworld_left_name234, 15);
        sViewsWithIds.put(R.id.oneworld_left_name3, 16);
        sViewsWithIds.put(R.id.item_cache3, 17);
        sViewsWithIds.put(R.id.oneworld_right_finish3, 18);
        sViewsWithIds.put(R.id.oneworld_left_name23, 19);
        sViewsWithIds.put(R.id.chehui_left_name, 20);
        sViewsWithIds.put(R.id.chehui_right_finish, 21);
        sViewsWithIds.put(R.id.chehui_left_name2, 22);
        sViewsWithIds.put(R.id.oneworld_left_name, 23);
        sViewsWithIds.put(R.id.item_cache, 24);
        sViewsWithIds.put(R.id.oneworld_right_finish, 25);
        sViewsWithIds.put(R.id.oneworld_left_name2, 26);
        sViewsWithIds.put(R.id.oneworld_left_name22, 27);
        sViewsWithIds.put(R.id.item_cache2, 28);
        sViewsWithIds.put(R.id.oneworld_right_finish2, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * There is one listener per clickable view, and the number each listener is built with decides
     * which fragment method runs.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallbackTwo;
    @Nullable
    private final android.view.View.OnClickListener clickCallbackFive;
    @Nullable
    private final android.view.View.OnClickListener clickCallbackThree;
    @Nullable
    private final android.view.View.OnClickListener clickCallbackOne;
    @Nullable
    private final android.view.View.OnClickListener clickCallbackSix;
    @Nullable
    private final android.view.View.OnClickListener clickCallbackFour;

    public FragmentAboutUsToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots, one per located view; 29 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters. For example, slot 1,
        // the close icon, feeds the finishClose parameter, while slot 10, found by id aboutus_no,
        // feeds the second parameter.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find each of these views, so they are not
        // looked up again as tagged views.
        this.clearCacheLayout.setTag(null);
        this.finishClose.setTag(null);
        this.permissionLayout.setTag(null);
        this.rateLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.stepCountText.setTag(null);
        this.userAgreementLayout.setTag(null);
        // Slot 0 is the layout's root RelativeLayout; it is kept privately because nothing is
        // bound on it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        clickCallbackTwo = new ClickCallback(this, 2);
        clickCallbackFive = new ClickCallback(this, 5);
        clickCallbackThree = new ClickCallback(this, 3);
        clickCallbackOne = new ClickCallback(this, 1);
        clickCallbackSix = new ClickCallback(this, 6);
        clickCallbackFour = new ClickCallback(this, 4);
        // Starts with the full-rebind bit 0x4, so the first pass wires all six listeners and sets
        // the step label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x2 bit, since 0x4 already forces a complete rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true even when only 0x2 is set, although such a pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment and BR.viewModel are both accepted and return true, even though the
        // view-model setter stores nothing; any other id returns false. A value of the wrong type
        // throws ClassCastException from the cast.
        if (BR.fragment == variableId) {
            setFragment((com.bramelix.xsjb.tool.ui.fragment.ToolAboutUsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bramelix.xsjb.tool.viewmodel.UserMeSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.bramelix.xsjb.tool.ui.fragment.ToolAboutUsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 on its own is ignored by executeBindings, because clicks read mFragment
            // directly and no view needs rewiring. Example: set right after construction, the
            // flags become 0x6, and the pass still wires everything through 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, since zero was passed to super, so there is never a
        // field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so a change flagged during the pass
        // stays pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind wires the listeners and the label. The callbacks are final, so doing
        // this once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clearCacheLayout.setOnClickListener(clickCallbackFour);
            // Sets a fixed literal; the text comes from neither the fragment nor the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepCountText, "小时计步");
            this.finishClose.setOnClickListener(clickCallbackOne);
            this.permissionLayout.setOnClickListener(clickCallbackFive);
            this.rateLayout.setOnClickListener(clickCallbackSix);
            this.shareLayout.setOnClickListener(clickCallbackThree);
            this.userAgreementLayout.setOnClickListener(clickCallbackTwo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mFragment into a local once and then calls: 1 finishActivity, 2
        // openUserAgreement, 3 openPrivacyPolicy, 4 openSdkList, 5 openPermissionDescription, 6
        // onRevokeClicked. A null fragment makes the click a no-op, and an id outside 1 to 6
        // matches no case.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                com.bramelix.xsjb.tool.ui.fragment.ToolAboutUsFragment fragment = mFragment;
                // fragment.openUserAgreement()

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openUserAgreement();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull1 = false;
                com.bramelix.xsjb.tool.ui.fragment.ToolAboutUsFragment fragment1 = mFragment;
                // fragment.openPermissionDescription()

                fragmentJavaLangObjectNull1 = (fragment1) != (null);
                if (fragmentJavaLangObjectNull1) {
                    fragment1.openPermissionDescription();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull2 = false;
                com.bramelix.xsjb.tool.ui.fragment.ToolAboutUsFragment fragment2 = mFragment;
                // fragment.openPrivacyPolicy()

                fragmentJavaLangObjectNull2 = (fragment2) != (null);
                if (fragmentJavaLangObjectNull2) {
                    fragment2.openPrivacyPolicy();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull3 = false;
                com.bramelix.xsjb.tool.ui.fragment.ToolAboutUsFragment fragment3 = mFragment;
                // fragment.finishActivity()

                fragmentJavaLangObjectNull3 = (fragment3) != (null);
                if (fragmentJavaLangObjectNull3) {
                    fragment3.finishActivity();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull4 = false;
                com.bramelix.xsjb.tool.ui.fragment.ToolAboutUsFragment fragment4 = mFragment;
                // fragment.onRevokeClicked()

                fragmentJavaLangObjectNull4 = (fragment4) != (null);
                if (fragmentJavaLangObjectNull4) {
                    fragment4.onRevokeClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull5 = false;
                com.bramelix.xsjb.tool.ui.fragment.ToolAboutUsFragment fragment5 = mFragment;
                // fragment.openSdkList()

                fragmentJavaLangObjectNull5 = (fragment5) != (null);
                if (fragmentJavaLangObjectNull5) {
                    fragment5.openSdkList();
                }
                break;
            }
        }
    }

    /**
     * Sets no dirty flag and requests no rebind, so passing a view model changes nothing on
     * screen.
     */
    @Override
    public void setViewModel(@Nullable UserMeSettingModel viewModel) {
        // the layout binds nothing from the view model
    }

    // 0x2L: fragment changed, 0x4L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
