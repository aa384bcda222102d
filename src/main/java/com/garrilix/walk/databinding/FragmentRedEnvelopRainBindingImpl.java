/*
 * Fills the base class's view fields from a slot array and attaches six click listeners that
 * forward to the click handler whenever it changes. It watches no observables, so it uses only two
 * dirty bits: 0x1 for a new handler and 0x2 for a full rebind. executeBindings rewrites all six
 * listeners when either bit is set, and each lambda calls one method of the handler.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment;

public class FragmentRedEnvelopRainBindingImpl extends FragmentRedEnvelopRainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each of the 17 views with an id gets a slot from 1 to 17. Slot 0 is the root LinearLayout,
    // found through its binding tag, which makes 18 slots in mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_status_bar, 1);
    sViewsWithIds.put(R.id.rule_tv, 2);
    sViewsWithIds.put(R.id.avatar_iv, 3);
    sViewsWithIds.put(R.id.name_tv, 4);
    sViewsWithIds.put(R.id.money_icon, 5);
    sViewsWithIds.put(R.id.money_tv, 6);
    sViewsWithIds.put(R.id.red_tv, 7);
    sViewsWithIds.put(R.id.cash_tv, 8);
    sViewsWithIds.put(R.id.withdraw_tv, 9);
    sViewsWithIds.put(R.id.record_tv, 10);
    sViewsWithIds.put(R.id.gold_add_tv, 11);
    sViewsWithIds.put(R.id.chance_tv, 12);
    sViewsWithIds.put(R.id.start_btn, 13);
    sViewsWithIds.put(R.id.coin_tv, 14);
    sViewsWithIds.put(R.id.ad_icon, 15);
    sViewsWithIds.put(R.id.lottie, 16);
    sViewsWithIds.put(R.id.recycler, 17);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll resets the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentRedEnvelopRainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentRedEnvelopRainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no LiveData or observable object is registered. That is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (ImageView) bindings[15]
        , (LottieAnimationView) bindings[16]
        , (RecyclerView) bindings[17]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass, which attaches listeners only if setClick has been called by then.
    // Otherwise the views have no click listeners until a later setClick.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // BR.click is the only variable in this layout, so any other id is reported as not set.
    if (BR.click == variableId) {
      setClick((RedEnvelopRainFragment.ProxyClick) variable);
      return true;
    }
    return false;
  }

  public void setClick(@Nullable RedEnvelopRainFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // Marks only the handler bit. The field is assigned first so the pending pass sees the new
      // value.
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
      // Flags are read and cleared together under the lock, so a setClick during the pass sets a
      // new bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RedEnvelopRainFragment.ProxyClick click = mClick;
    if ((dirtyFlags & 0x3L) != 0) {
      // Each lambda captures the handler read in this pass, so a replacement given to setClick
      // takes effect only after the next pass. A null handler clears all six listeners at once.
      this.startBtn.setOnClickListener(click == null ? null : v -> click.clickRedFallStart());
      this.withdrawTv.setOnClickListener(click == null ? null : v -> click.onWithdrawClick());
      this.recordTv.setOnClickListener(click == null ? null : v -> click.onWithdrawDataClick());
      this.lottie.setOnClickListener(click == null ? null : v -> click.onScrollClick());
      this.goldAddTv.setOnClickListener(click == null ? null : v -> click.onGoldClick());
      this.ruleTv.setOnClickListener(click == null ? null : v -> click.onRuleClick());
    }
  }
}
