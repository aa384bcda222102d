/*
 * Implements the withdraw-way binding. It resolves the dialog's views, tracks variable changes in
 * a bit set of dirty flags, and on each rebind sets the backgrounds of the two payment layouts and
 * attaches four click listeners. Setters store a value, set a flag and call requestRebind.
 * executeBindings later takes and clears the flags under the lock and updates only the views those
 * flags cover. Clicks funnel into _internalCallbackOnClick, which reads the current handler at
 * click time, so a handler set later still receives clicks without a rebind.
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

public class DialogSelectWithdrawWayBindingImpl extends DialogSelectWithdrawWayBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists tv_title, which has an id but no binding expression, so that mapBindings places it in
     * slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogSelectWithdrawWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots (0 through 5): 0 root layout, 1 image, 2 alipay layout, 3
        // wechat layout, 4 confirm text, 5 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSelectWithdrawWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.garrilix.common.widget.StrokeTextView) bindings[4]
            , (com.garrilix.common.widget.StrokeTextView) bindings[5]
            );
        // Tags are cleared after mapping; setRootTag then tags the root with this binding so the
        // binding can be found from the view.
        this.alipayLayout.setTag(null);
        this.wechatLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets the invalidate-all flag so that the first executeBindings applies both backgrounds
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because every mask checked in
                // executeBindings includes it (0x6 for backgrounds, 0x4 for listeners). It also
                // replaces the all-ones start value.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that the field
            // holds before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than dialog or type so the caller can tell the variable
        // is unknown. A value of the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer type) {
        // The field is written before the flag, so a rebind prompted by the flag reads the new
        // value. 0x2 is the type bit, which together with 0x4 forms the 0x6 mask that redraws the
        // backgrounds.
        this.type = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler dialog) {
        // Sets bit 0x1, but no mask in executeBindings includes it. The handler is read only when
        // a click arrives, so a new handler takes effect without redrawing.
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = this.type;
        android.graphics.drawable.Drawable androidGraphicsDrawableDrawablePaymentLayoutViewBindingAdaptersBackgroundAlipayLayoutAndroidDrawableBgUnselectedAlipayAndroidDrawableBgSelectedAlipay = null;
        boolean typeEquals0Int0V0 = false;
        android.graphics.drawable.Drawable androidGraphicsDrawableDrawablePaymentLayoutViewBindingAdaptersBackgroundWechatLayoutAndroidDrawableBgSelectedWechatAndroidDrawableBgUnselectedWechat = null;
        boolean typeEquals1Int1V1 = false;

        // safeUnbox turns a null Integer into 0. Type 1 gives alipay selected and wechat
        // unselected. Type 0 or null gives wechat selected and alipay unselected. Any other value,
        // such as 2, leaves both unselected.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read type == 1
                    typeEquals1Int1V1 = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (1);
                    // read type == 0
                    typeEquals0Int0V0 = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (0);
            // These bits, named in the flag mapping at the end of the class, record which branch
            // each comparison took. They go into the local copy only.
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEquals1Int1V1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEquals0Int0V0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read type == 1 ? @drawable/bg_selected_alipay : @drawable/bg_unselected_alipay
                androidGraphicsDrawableDrawablePaymentLayoutViewBindingAdaptersBackgroundAlipayLayoutAndroidDrawableBgUnselectedAlipayAndroidDrawableBgSelectedAlipay = typeEquals1Int1V1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(alipayLayout.getContext(), R.drawable.bg_selected_alipay) : androidx.appcompat.content.res.AppCompatResources.getDrawable(alipayLayout.getContext(), R.drawable.bg_unselected_alipay);
                // read type == 0 ? @drawable/bg_selected_wechat : @drawable/bg_unselected_wechat
                androidGraphicsDrawableDrawablePaymentLayoutViewBindingAdaptersBackgroundWechatLayoutAndroidDrawableBgSelectedWechatAndroidDrawableBgUnselectedWechat = typeEquals0Int0V0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(wechatLayout.getContext(), R.drawable.bg_selected_wechat) : androidx.appcompat.content.res.AppCompatResources.getDrawable(wechatLayout.getContext(), R.drawable.bg_unselected_wechat);
        }
        // Reapplies both backgrounds when type changed or everything was invalidated. The
        // drawables were resolved above under the same mask, so they are never null here.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.alipayLayout, androidGraphicsDrawableDrawablePaymentLayoutViewBindingAdaptersBackgroundAlipayLayoutAndroidDrawableBgUnselectedAlipayAndroidDrawableBgSelectedAlipay);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.wechatLayout, androidGraphicsDrawableDrawablePaymentLayoutViewBindingAdaptersBackgroundWechatLayoutAndroidDrawableBgSelectedWechatAndroidDrawableBgUnselectedWechat);
        }
        // Listeners are attached only on invalidate-all, because the callback objects are final
        // and never change. Alipay gets id 2, wechat 3, the image 1 and the confirm text 4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.alipayLayout.setOnClickListener(mCallback2);
            this.wechatLayout.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler dialog = null;



        // Each case rereads this.dialog and skips the call when it is null, so a click before
        // setDialog, or after the handler is set to null, is dropped.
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
            // Clicks on the wechat layout arrive here with id 3. The alipay layout uses id 2 in
            // the next case.
            case 3: {
                // dialog
                dialog = this.dialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);


                if (dialogJavaLangObjectNull) {



                    dialog.onWxClick();
                }
                break;
            }
            case 2: {
                // dialog
                dialog = this.dialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);


                if (dialogJavaLangObjectNull) {



                    dialog.onAliClick();
                }
                break;
            }
            // The confirm text's id. As the last case it needs no break.
            case 4: {
                // dialog
                dialog = this.dialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);


                if (dialogJavaLangObjectNull) {



                    dialog.onSubmitClick();
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): type
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): type == 1 is false (alipay background)
        flag 4 (0x10L): type == 1 is true (alipay background)
        flag 5 (0x20L): type == 0 is false (wechat background)
        flag 6 (0x40L): type == 0 is true (wechat background)
    flag mapping end*/
}
