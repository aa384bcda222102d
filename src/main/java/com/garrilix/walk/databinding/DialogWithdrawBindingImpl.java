/*
 * Concrete binding for dialog_withdraw. It resolves the root LinearLayout and six id-mapped views
 * through mapBindings, passes slots 1 to 6 to the superclass in table order, and requests one
 * binding pass. With no variables or observable fields, setVariable and onFieldChange return false
 * and executeBindings only resets the dirty flags.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binds dialog_withdraw: the tip dialog's views, set by WithdrawTipDialog itself.
 */
public class DialogWithdrawBindingImpl extends DialogWithdrawBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 belongs to the root and the six ids take slots 1 to 6, matching the casts below. For
    // example, close_view in slot 6 becomes the ImageView closeView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_view, 1);
    sViewsWithIds.put(R.id.three_bei_btn, 2);
    sViewsWithIds.put(R.id.tv_msg, 3);
    sViewsWithIds.put(R.id.iv_type, 4);
    sViewsWithIds.put(R.id.tip_title, 5);
    sViewsWithIds.put(R.id.close_view, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * All 64 bits are set at first. The constructor's invalidateAll narrows this to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 = the root plus six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags without reading them, since no binding expression here depends on them.
      mDirtyFlags = 0;
    }
  }
}
