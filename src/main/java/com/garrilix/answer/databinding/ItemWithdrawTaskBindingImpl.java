/*
 * Concrete binding for item_withdraw_task. It maps six views: the root and two TextViews by
 * position, and the progress bar, cash text and withdraw button by id. It then fills the text
 * views from the current Rule_list. setItem and setVariable feed in a new item, each setting dirty
 * bit 0x1 and requesting a rebind, while invalidateAll sets bit 0x2. executeBindings clears the
 * flags under the lock, then writes the title, money and level text from mItem without checking
 * which bit was set.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


public class ItemWithdrawTaskBindingImpl extends ItemWithdrawTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids start at 3 because slot 0 holds the root and slots 1 and 2 hold the two TextViews
    // reached without an id, giving six slots in all.
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.tv_cash, 4);
    sViewsWithIds.put(R.id.btn_withdraw, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Bit 0x1 means the item changed and 0x2 means invalidate all; the constructor replaces the
   * initial all-ones value.
   */
  private long mDirtyFlags = -1;

  public ItemWithdrawTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemWithdrawTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.garrilix.common.widget.StrokeTextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, so an item change made before this call is folded into the full
      // rebind.
      mDirtyFlags = 0x2L;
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
    // Any id other than ITEM is declined with false; a non-null value of another type fails the
    // cast with ClassCastException.
    if (com.garrilix.answer.LotteryWalletBindingIds.ITEM == variableId) {
      setItem((com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified before the rebind is scheduled, so they already see the new mItem.
    notifyPropertyChanged(com.garrilix.answer.LotteryWalletBindingIds.ITEM);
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
    // Read once, after the lock, so all three texts come from the same item even if setItem runs
    // during the bind.
    com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list item = mItem;
    // The rule's title, its amount and the right answers so far against those it needs.
    mboundView1.setText(item == null ? null : item.getTitle());
    // A null item clears the text; otherwise the money passes through FormatUtils.formatNumTwoAuto
    // before the suffix is added.
    tvCash.setText(item == null ? null : com.garrilix.common.utils.FormatUtils.formatNumTwoAuto(item.getMoney()) + "元");
    // For example, user_level 3 and level 10 give 3/10, and a null level unboxes to 0, giving 3/0.
    mboundView2.setText(item == null ? null : safeUnbox(item.getUser_level()) + "/" + safeUnbox(item.getLevel()));

  }
}
