/*
 * Implements the settings binding. It resolves the dialog's views, tracks changes to voiceOn and
 * the handler in dirty flags, and on rebind writes the voice label and its top icon and attaches
 * three click listeners. Setters set a flag and call requestRebind. executeBindings takes and
 * clears the flags under the lock and redraws only what they cover. Clicks reach
 * _internalCallbackOnClick, which reads the handler at click time and forwards to one of its three
 * methods.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.ClickListener;

public class DialogSetupBindingImpl extends DialogSetupBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_title has no binding expression, so it is listed here to land in slot 4.
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 root, 1 image, 2 voiceText, 3 closeText, 4 title. The super
        // call below reads closeText from slot 3 and voiceText from slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.garrilix.common.widget.StrokeTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.closeText.setTag(null);
        this.voiceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 alone, which is enough to run both the listener block (mask 0x4) and
                // the voice block (mask 0x5).
                mDirtyFlags = 4L;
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
        // Returns false for ids other than voiceOn and dialog. A value of the wrong class throws
        // ClassCastException at the cast.
        if (BR.voiceOn == variableId) {
            setVoiceOn((java.lang.Boolean) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SettingClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoiceOn(@Nullable java.lang.Boolean voiceOn) {
        this.voiceOn = voiceOn;
        synchronized(this) {
            // voiceOn is bit 0x1, part of the 0x5 mask that redraws the voice text and icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.voiceOn);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SettingClickHandler dialog) {
        this.dialog = dialog;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings; the handler is looked up only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean voiceOn = this.voiceOn;
        java.lang.String voiceOnIsTrueVoiceOnVoiceNormalV1 = null;
        java.lang.String voiceOnIsTrueTrueFalseV1 = null;
        boolean voiceOnJavaLangBoolean = false;
        android.graphics.drawable.Drawable voiceOnIsTrueAndroidDrawableVoiceSwitchOpenAndroidDrawableVoiceSwitchCloseV0 = null;

        // safeUnbox turns null into false. With voiceOn true the text is "声音：" followed by "开",
        // and voice_switch_open is used. With false or null it is "声音：" followed by "关", and
        // voice_switch_close is used.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(voiceOn)
                    voiceOnJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(voiceOn);
            // These bits, named in the flag mapping at the end of the class, record the branch
            // taken, in the local copy only.
            if((dirtyFlags & 0x5L) != 0) {
                if(voiceOnJavaLangBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(voiceOnJavaLangBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(voiceOn) ? "开" : "关"
                voiceOnIsTrueTrueFalseV1 = ((voiceOnJavaLangBoolean) ? ("开") : ("关"));


                // read "声音：" + (androidx.databinding.ViewDataBinding.safeUnbox(voiceOn) ? "开" : "关")
                voiceOnIsTrueVoiceOnVoiceNormalV1 = ("声音：") + (voiceOnIsTrueTrueFalseV1);


                // read androidx.databinding.ViewDataBinding.safeUnbox(voiceOn) ? @drawable/voice_switch_open : @drawable/voice_switch_close
                voiceOnIsTrueAndroidDrawableVoiceSwitchOpenAndroidDrawableVoiceSwitchCloseV0 = voiceOnJavaLangBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(voiceText.getContext(), R.drawable.voice_switch_open) : androidx.appcompat.content.res.AppCompatResources.getDrawable(voiceText.getContext(), R.drawable.voice_switch_close);
        }
        // Listeners are attached only on invalidate-all. The image gets id 1, voiceText id 2 and
        // closeText id 3.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.closeText.setOnClickListener(mCallback3);
            this.voiceText.setOnClickListener(mCallback2);
        }
        // The text and the top drawable are written under the same mask, so the label and the icon
        // always show the same voiceOn state.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceText, voiceOnIsTrueVoiceOnVoiceNormalV1);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.voiceText, voiceOnIsTrueAndroidDrawableVoiceSwitchOpenAndroidDrawableVoiceSwitchCloseV0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dialog
        com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SettingClickHandler dialog = null;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // Each case rereads this.dialog and skips the call when it is null, so a click before
        // setDialog does nothing.
        switch(sourceId) {
            case 1: {
                // dialog
                dialog = this.dialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);


                if (dialogJavaLangObjectNull) {



                    dialog.onCloseClick();
                }
                break;
            }
            // voiceText's clicks arrive here and go to onMusicToggleClick. This class never
            // changes voiceOn itself.
            case 2: {
                // dialog
                dialog = this.dialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);


                if (dialogJavaLangObjectNull) {



                    dialog.onMusicToggleClick();
                }
                break;
            }
            // closeText's clicks arrive here and call onRulesClick; onCloseClick comes only from
            // the image in case 1.
            case 3: {
                // dialog
                dialog = this.dialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);


                if (dialogJavaLangObjectNull) {



                    dialog.onRulesClick();
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voiceOn
        flag 1 (0x2L): dialog
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): safeUnbox(voiceOn) is false (text)
        flag 4 (0x10L): safeUnbox(voiceOn) is true (text)
        flag 5 (0x20L): safeUnbox(voiceOn) is false (drawable)
        flag 6 (0x40L): safeUnbox(voiceOn) is true (drawable)
    flag mapping end*/
}
