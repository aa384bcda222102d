/*
 * Connects the login screen's layout to its view fields. A static table maps ten view ids to slots
 * in the array that mapBindings fills, the root takes slot 0, and the private constructor casts
 * each slot into the matching superclass field. The layout declares no variables and no observed
 * fields, so the dirty flag only records that a first pass is due, and executeBindings just clears
 * it.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the private constructor; slot 0 belongs to the root,
    // which is why ids start at 1 and mapBindings is asked for 11 slots.
    sViewsWithIds.put(R.id.fl_status_bar, 1);
    sViewsWithIds.put(R.id.iv_red_packet, 2);
    sViewsWithIds.put(R.id.tv_money, 3);
    sViewsWithIds.put(R.id.iv_badge, 4);
    sViewsWithIds.put(R.id.dctv_alipay_login, 5);
    sViewsWithIds.put(R.id.scl_wechat_login, 6);
    sViewsWithIds.put(R.id.gp_wechat_login, 7);
    sViewsWithIds.put(R.id.cb_agreement, 8);
    sViewsWithIds.put(R.id.tv_agreement, 9);
    sViewsWithIds.put(R.id.tv_btn_jump, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2],
        (TextView) bindings[3], (ImageView) bindings[4], (ShapeTextView) bindings[5],
        (ShapeConstraintLayout) bindings[6], (Group) bindings[7], (CheckBox) bindings[8],
        (TextView) bindings[9], (TextView) bindings[10]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag drops the data binding marker from the root view; setRootTag then records
    // this binding on the root, so a later bind or getBinding call on the same view finds it.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id because the layout has no variables, which tells generic callers
    // the variable was not applied.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
