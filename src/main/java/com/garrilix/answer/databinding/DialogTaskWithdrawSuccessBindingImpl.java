/*
 * Maps the dialog_task_withdraw_success views, sends close and confirm taps to a handler, and
 * picks the top image from an Integer. setDialog and setType store their value, set bit 0x1 or
 * 0x2, notify observers and schedule a rebind. executeBindings clears all flags and applies the
 * listeners and the image again in full on every pass. safeUnbox turns a null type into 0, so null
 * takes the second image, the same as 0 or any negative value. The first pass is scheduled by
 * invalidateAll in the constructor.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog;

/** Binds dialog_task_withdraw_success: close and confirm reach the handler; type picks the image. */
public class DialogTaskWithdrawSuccessBindingImpl extends DialogTaskWithdrawSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 comes from a layout tag and slot 0 from the root's tag; slots 2 to 7 are found by
    // these IDs, so mapBindings is given a size of 8.
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.close_image, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.desc_text, 5);
    sViewsWithIds.put(R.id.tv_tips, 6);
    sViewsWithIds.put(R.id.confirm_text, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  /**
   * Starts with all bits set; the constructor's invalidateAll lowers it to 0x4.
   */
  private long mDirtyFlags = -1;

  public DialogTaskWithdrawSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogTaskWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // bindings[1] is also passed to the base class, so both fields refer to the same image view.
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 sits above the variable bits 0x1 and 0x2 and marks a full rebind.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.garrilix.answer.BR.dialog == variableId) {
      setDialog((TaskWithdrawSuccessDialog.AdCloseHandler) variable);
    } else if (com.garrilix.answer.BR.type == variableId) {
      // A value that is not an Integer throws ClassCastException here; null is accepted.
      setType((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(@Nullable Integer type) {
    this.type = type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.garrilix.answer.BR.type);
    super.requestRebind();
  }

  @Override
  public void setDialog(@Nullable TaskWithdrawSuccessDialog.AdCloseHandler dialog) {
    this.dialog = dialog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.answer.BR.dialog);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared without being read, since every pass applies all bindings no matter
      // which bit was set.
      mDirtyFlags = 0;
    }
    TaskWithdrawSuccessDialog.AdCloseHandler handler = dialog;
    // A null handler removes both listeners instead of leaving the old ones in place.
    closeImage.setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
    confirmText.setOnClickListener(handler == null ? null : v -> handler.onContinueClick());
    // A reward amount shows the gold image; none shows the money image.
    mboundView1.setImageResource(safeUnbox(type) > 0 ? R.mipmap.icon_samll_ad : R.mipmap.icon_make_payment_title);
  }
}
