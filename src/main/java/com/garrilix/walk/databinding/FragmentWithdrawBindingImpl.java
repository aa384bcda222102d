/*
 * Binds the withdraw layout to one variable, the click handler, and sets the withdraw button's
 * listener once. The constructor maps the views into slots, passes them to the base binding,
 * builds one click callback and marks everything dirty. The first executeBindings pass then sets
 * that listener. mDirtyFlags is shared by the setters and that pass, and every method here reads
 * or writes it under the instance lock.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickCallback;

/**
 * Binds fragment_withdraw; a click on the withdraw button calls clickWithdraw on the current click
 * handler, if one is set.
 */
public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 4 are found by id and slot 0 is the root. Slot 1 has no id entry, so mapBindings
    // fills it from the view's binding tag, which setTag(null) clears later.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_container, 2);
    sViewsWithIds.put(R.id.withdraw_rv, 3);
    sViewsWithIds.put(R.id.bottom_container, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;

  public FragmentWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.withdrawBtn.setTag(null);
    setRootTag(root);
    // Built once with this binding as its listener and source id 1, and kept for the binding's
    // whole life.
    mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 makes executeBindings set the button's listener. Assigning rather than or-ing
      // drops any pending 0x1, which that pass would ignore anyway.
      mDirtyFlags = 0x2L;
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
    if (BR.click == variableId) {
      setClick((WithdrawFragment.ProxyClick) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable WithdrawFragment.ProxyClick click) {
    this.click = click;
    synchronized(this) {
      // Bit 0x1 alone changes no view in executeBindings. It only keeps hasPendingBindings true
      // until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a setClick that lands during the pass
      // sets a fresh bit for the next one.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.withdrawBtn.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The handler is read at click time, so after setClick(null) a click does nothing.
    WithdrawFragment.ProxyClick click = this.click;
    if (click != null) {
      click.clickWithdraw();
    }
  }
  // dirty flags: 0x1 click handler, 0x2 everything
  private long mDirtyFlags = 0xffffffffffffffffL;
}
