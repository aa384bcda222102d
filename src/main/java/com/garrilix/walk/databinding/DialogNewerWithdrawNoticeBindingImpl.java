/*
 * Binds the withdraw-notice dialog's views to its handler and status variables. Each setter
 * records a dirty bit under the instance lock and requests a rebind. executeBindings then styles
 * stvBgWithdraw from status, picking one icon, fixed label and colour when status is 1 and another
 * set otherwise, and attaches two click listeners once. Clicks on btnWithdraw and ivClose reach
 * the current handler through _internalCallbackOnClick, which switches on the id each
 * ClickCallback was built with.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.ClickCallback;

public class DialogNewerWithdrawNoticeBindingImpl extends DialogNewerWithdrawNoticeBinding implements ClickCallback.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the layout ids of views that have no binding expression to bindings slots 4 to 13; slots
   * 0 to 3 hold the views found by tag.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  @Nullable
  private final android.view.View.OnClickListener mCallback15;

  @Nullable
  private final android.view.View.OnClickListener mCallback14;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flags: 0x1 handler, 0x2 status, 0x4 click listeners
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scl_main, 4);
    sViewsWithIds.put(R.id.tv_newer_red_auto_to_account, 5);
    sViewsWithIds.put(R.id.tv_money, 6);
    sViewsWithIds.put(R.id.stv_bg_withdraw_info, 7);
    sViewsWithIds.put(R.id.tv_account_info_title, 8);
    sViewsWithIds.put(R.id.tv_account_info_content, 9);
    sViewsWithIds.put(R.id.v_line_one, 10);
    sViewsWithIds.put(R.id.tv_count_down_num, 11);
    sViewsWithIds.put(R.id.fl_ad_container, 12);
    sViewsWithIds.put(R.id.lav_finger, 13);
  }

  public DialogNewerWithdrawNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills fourteen slots with every view the constructor needs, taking them from tags and from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogNewerWithdrawNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.garrilix.common.widget.DrawableCenterTextView) bindings[3]
      , (android.widget.FrameLayout) bindings[12]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (com.airbnb.lottie.LottieAnimationView) bindings[13]
      , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
      , (com.hjq.shape.view.ShapeTextView) bindings[7]
      , (com.hjq.shape.view.ShapeTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (android.view.View) bindings[10]
      );
    // Clears the lookup tags on the four bound views: rootLayout is slot 0, ivClose slot 1,
    // stvBgWithdraw slot 2 and btnWithdraw slot 3.
    this.btnWithdraw.setTag(null);
    this.ivClose.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.stvBgWithdraw.setTag(null);
    setRootTag(root);
    // listeners
    mCallback14 = new ClickCallback(this, 2);
    mCallback15 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is part of mask 0x6, so this one bit drives both the listener block and the
        // status styling.
        mDirtyFlags = 0x4L;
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
    // The status variable is matched by the BR.type id. Any id other than BR.handler and BR.type
    // returns false and changes no state.
    if (BR.handler == variableId) {
      setHandler((com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog.NewerWithdrawNoticeActions) variable);
    }
    else if (BR.type == variableId) {
      setStatus((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog.NewerWithdrawNoticeActions Handler) {
    this.handler = Handler;
    synchronized(this) {
        // handler is not read in executeBindings, so this bit only marks a rebind as pending;
        // clicks read the field directly.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }
  @Override
  public void setStatus(@Nullable Integer Status) {
    this.status = Status;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // The change notice is raised for BR.type, the same id that setVariable uses for status.
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes a snapshot of the flags and resets them under the lock, so bits set while this
        // pass runs remain for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer status = this.status;
    android.graphics.drawable.Drawable stvBgWithdrawAndroidDrawableDrawableStart = null;
    boolean statusInt1 = false;
    java.lang.String handlerBonusAlipay = null;
    int stvBgWithdrawAndroidColorColor_1CBB20Stv1 = 0;

    if ((dirtyFlags & 0x6L) != 0) {

            // read status == 1
            statusInt1 = androidx.databinding.ViewDataBinding.safeUnbox(status) == 1;
        if((dirtyFlags & 0x6L) != 0) {
            if(statusInt1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
            }
        }


            // read status == 1 ? ic_newer_notice_wechat : ic_small_alipay
            stvBgWithdrawAndroidDrawableDrawableStart = statusInt1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(stvBgWithdraw.getContext(), R.drawable.ic_newer_notice_wechat) : androidx.appcompat.content.res.AppCompatResources.getDrawable(stvBgWithdraw.getContext(), R.drawable.ic_small_alipay);

            // read status == 1 ? "\u5fae\u4fe1\u901a\u77e5" : "\u652f\u4ed8\u5b9d\u901a\u77e5"
            handlerBonusAlipay = statusInt1 ? "\u5fae\u4fe1\u901a\u77e5" : "\u652f\u4ed8\u5b9d\u901a\u77e5";
            // read status == 1 ? color_1CBB20 : color_1576FB
            stvBgWithdrawAndroidColorColor_1CBB20Stv1 = statusInt1 ? androidx.databinding.ViewDataBinding.getColorFromResource(stvBgWithdraw, R.color.color_1CBB20) : androidx.databinding.ViewDataBinding.getColorFromResource(stvBgWithdraw, R.color.color_1576FB);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only when bit 0x4 is set, and after construction only invalidateAll sets it.
        this.btnWithdraw.setOnClickListener(mCallback14);
        this.ivClose.setOnClickListener(mCallback15);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Text, colour and start drawable are applied in the same pass, so after it all three
        // reflect the same status.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvBgWithdraw, handlerBonusAlipay);
        this.stvBgWithdraw.setTextColor(stvBgWithdrawAndroidColorColor_1CBB20Stv1);
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.stvBgWithdraw, stvBgWithdrawAndroidDrawableDrawableStart);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler
    com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog.NewerWithdrawNoticeActions handler = this.handler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;



    // Id 2 (btnWithdraw) calls onDoubleClicked and id 1 (ivClose) calls onCloseClicked. Both do
    // nothing while handler is null.
    switch (sourceId) {
      case 2: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

          handler.onDoubleClicked();
        }
        break;
      }
      case 1: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

          handler.onCloseClicked();
        }
        break;
      }
    }
  }
}
