/*
 * Connects the withdraw-way dialog's layout to a click handler and a selected way index. Each
 * setter stores its value, ORs its bit into mDirtyFlags under the lock, notifies property
 * listeners and requests a rebind. executeBindings then takes and clears the bits and rewires all
 * four clicks and both rows' selected state from the current fields. No views are mapped by id, so
 * all five come from binding tags.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


public class DialogPassSelectWithdrawWayBindingImpl extends DialogPassSelectWithdrawWayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Left empty because every view this class holds is reached through a binding tag.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.ImageView mboundView4;

  /**
   * Bits are 0x1 for the handler, 0x2 for the selected way and 0x4 for full invalidation; -1 sets
   * every bit, so a bind is pending from the start.
   */
  private long mDirtyFlags = -1;

  public DialogPassSelectWithdrawWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, indexes 0 to 4: the root and the four tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogPassSelectWithdrawWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Queues the first bind so the listeners and selection state get set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits; since executeBindings rebinds everything on each pass, the
      // narrower bits are not needed here.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids come from BR here; an unmatched id returns false, and a wrongly typed value fails at its
    // cast.
    if (com.garrilix.answer.BR.handler == variableId) {
      setHandler((com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.WithdrawWayClickHandler) variable);
    }
    else if (com.garrilix.answer.BR.selectedWay == variableId) {
      setSelectedWay((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.WithdrawWayClickHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.answer.BR.handler);
    super.requestRebind();
  }

  @Override
  public void setSelectedWay(@Nullable java.lang.Integer selectedWay) {
    // Stored before the rebind request so executeBindings sees the new value.
    this.mSelectedWay = selectedWay;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.garrilix.answer.BR.selectedWay);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.WithdrawWayClickHandler handler = mHandler;
    // The -1 fallback keeps a null selection from throwing on unboxing and selects no row.
    int way = mSelectedWay == null ? -1 : mSelectedWay;
    // The WeChat row (0), the Alipay row (1), confirm and cancel; the chosen row shows selected.
    mboundView1.setOnClickListener(handler == null ? null : v -> handler.onWxSelected());
    mboundView2.setOnClickListener(handler == null ? null : v -> handler.onAliSelected());
    // A null handler clears all four listeners; each lambda captures the handler read at bind
    // time, so a later setHandler takes effect only after the next executeBindings.
    mboundView3.setOnClickListener(handler == null ? null : v -> handler.onConfirmClick());
    mboundView4.setOnClickListener(handler == null ? null : v -> handler.onCancelClick());
    // At most one row is selected: way 0 selects the first row and clears the second, way 1 does
    // the reverse, and -1 or any other value, such as 2, clears both.
    mboundView1.setSelected(way == 0);
    mboundView2.setSelected(way == 1);

  }
}
