/*
 * Connects the user wallet layout's views to the wallet binding and forwards its two variables,
 * the click target and the load result, into the included default page. The constructor maps the
 * view tree once into an array indexed by the static tables, hands those views to the superclass,
 * then marks everything dirty. Setters store a variable, set its bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears the flags under the lock and passes both
 * variables to statusHolder before running that include's bindings.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots: slot 0 is the root FrameLayout, slot 1 is the included default page, and
    // slots 2 to 12 are the views found by id below. This count must match the 13 passed to
    // mapBindings in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"layout_default_page"}, new int[] {1}, new int[] {R.layout.layout_default_page});
    // Views found by id rather than by binding tag, each with the slot the constructor reads it
    // from. For example, R.id.iv_back lands in bindings[3] and is cast to ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_status_bar, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tv_withdraw_detail, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.tv_money, 6);
    sViewsWithIds.put(R.id.tv_btn_withdraw, 7);
    sViewsWithIds.put(R.id.fl_card_bg, 8);
    sViewsWithIds.put(R.id.tv_level_title, 9);
    sViewsWithIds.put(R.id.tv_level_desc, 10);
    sViewsWithIds.put(R.id.rv_withdraw_task, 11);
    sViewsWithIds.put(R.id.tv_no_data, 12);
  }

  /**
   * The root at slot 0, whose layout tag is cleared in the constructor.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Bit 0x1 marks a new click target, 0x2 a new load result and 0x4 a full refresh. Starting at -1
   * sets every bit, so the binding reports pending work before its first pass.
   */
  private long mDirtyFlags = -1;

  /**
   * Maps the inflated tree into the 13-slot array before delegating, because the superclass takes
   * the views as constructor arguments.
   */
  public FragmentUserWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentUserWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order here must match sViewsWithIds and sIncludes. Each cast assumes the layout has
    // that view type at that id, and a mismatch throws ClassCastException during construction. The
    // 0 is the number of observable fields this binding watches.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's layout tag now that the view has been mapped.
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the binding can be found again from the view.
    setRootTag(root);
    // Marks all bindings dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x4 alone stands for a full refresh, and any single-variable bits
      // already set are dropped.
      mDirtyFlags = 0x4L;
    }
    // The include is invalidated as well, so its views refresh together with this one.
    statusHolder.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (statusHolder.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.garrilix.answer.LotteryWalletBindingIds.CLICK == variableId) {
      setClick((com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment) variable);
    }
    else if (com.garrilix.answer.LotteryWalletBindingIds.LOAD_STATUS == variableId) {
      setLoadStatus((com.garrilix.common.network.ApiResult) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment click) {
    this.mClick = click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.answer.LotteryWalletBindingIds.CLICK);
    super.requestRebind();
  }

  @Override
  public void setLoadStatus(@Nullable com.garrilix.common.network.ApiResult loadStatus) {
    this.mLoadStatus = loadStatus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.garrilix.answer.LotteryWalletBindingIds.LOAD_STATUS);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    statusHolder.setLifecycleOwner(lifecycleOwner);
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
    // The shared default page shows the load's state; its reload button asks the wallet to load again.
    statusHolder.setClickProxy(mClick);
    statusHolder.setUserInfo(mLoadStatus);

    // Runs the include's pending bindings now, so its views show the new values in this same pass.
    executeBindingsOn(statusHolder);
  }
}
