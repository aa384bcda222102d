/*
 * Finds the nine-lottery binding's six id views and holds no data bindings: it declares no
 * variables and observes nothing, so its rebind pass only clears the dirty flag. The constructor
 * looks up every view once and marks the binding dirty. After that, hasPendingBindings reports
 * true until a pass runs.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


public class FragmentNineLotteryBindingImpl extends FragmentNineLotteryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 6; slot 0 is the root, found by its binding tag, so mapBindings gets 7
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.close_iv, 2);
    sViewsWithIds.put(R.id.grid_view, 3);
    sViewsWithIds.put(R.id.start_iv, 4);
    sViewsWithIds.put(R.id.count_down_tv, 5);
    sViewsWithIds.put(R.id.tips_tv, 6);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Only bit 0x1 is ever set, by invalidateAll; the field holds -1 until the constructor calls it.
   */
  private long mDirtyFlags = -1;

  public FragmentNineLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentNineLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no value is observed; the views go in the base constructor's
    // parameter order.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.GridView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a pass that does nothing but clear the flag.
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
    boolean variableSet = true;
    // Every variable id is rejected because the layout declares none.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observer slots exist, so every change is ignored and no rebind is requested.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags is the whole pass; it makes hasPendingBindings return false afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
