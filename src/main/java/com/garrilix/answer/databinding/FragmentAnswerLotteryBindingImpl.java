/*
 * Keeps three text views of the lottery screen in step with three string LiveData values of the
 * view model. Setting the model, or a change in any observed LiveData, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the flags, re-registers observers
 * on the current model's LiveData and copies their values into the texts. The six views addressed
 * by id are handed up to the base class, while the root and the three texts are found by their
 * binding tags.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


public class FragmentAnswerLotteryBindingImpl extends FragmentAnswerLotteryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 4 to 9 of the bindings array; slots 0 to 3 come from binding tags,
    // which is why mapBindings is told 10 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_translucent, 4);
    sViewsWithIds.put(R.id.wheel_view, 5);
    sViewsWithIds.put(R.id.card_draw, 6);
    sViewsWithIds.put(R.id.btn_draw, 7);
    sViewsWithIds.put(R.id.iv_video_icon, 8);
    sViewsWithIds.put(R.id.ad_container, 9);
  }

  /**
   * Slots 0 to 3: the root and the three texts whose values are bound.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  /**
   * Bits 0x1, 0x2 and 0x4 follow the button text, draw count and remaining LiveData (local fields
   * 0 to 2), 0x8 the view model and 0x10 a full invalidate. The field holds -1 (all bits set)
   * until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1;

  public FragmentAnswerLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and returns the views indexed by slot, so each cast below
    // relies on these slot numbers matching the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentAnswerLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one per observed LiveData; slots 4 to 9 become the base class's public
    // view fields, in its parameter order.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[4]
        , (com.garrilix.common.widget.wheelsurfview.WheelSurfView) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the binding tag that was used to find this view; setRootTag then ties the root to
    // this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Forces the first pass to write every text even before a model is set; with no model, each
    // text is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so the full-invalidate bit replaces any single bits already
      // pending.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the flags, and again after any later
      // change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false so the caller knows this
    // layout does not declare it.
    if (com.garrilix.answer.BR.viewModel == variableId) {
      // A value of another type throws ClassCastException at this cast.
      setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Tells property listeners on this binding about the new viewModel before the rebind is
    // scheduled.
    notifyPropertyChanged(com.garrilix.answer.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class calls this when the LiveData in observer slot localFieldId changes; returning
    // true makes it schedule a rebind.
    switch (localFieldId) {
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      case 1:
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      case 2:
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the lock means a change that arrives during the pass sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<String> btnText = viewModel == null ? null : viewModel.getBtnText();
    androidx.lifecycle.MutableLiveData<String> cjCountText = viewModel == null ? null : viewModel.getCjCountText();
    androidx.lifecycle.MutableLiveData<String> remainText = viewModel == null ? null : viewModel.getRemainText();
    // Registering on every pass moves the observer to the current model's LiveData and drops any
    // earlier one in that slot; null only drops it. LiveData is observed only once a
    // LifecycleOwner is set on the binding.
    updateLiveDataRegistration(0, btnText);
    updateLiveDataRegistration(1, cjCountText);
    updateLiveDataRegistration(2, remainText);
    // The draw button's text, the draws left beside it and the line under the wheel.
    mboundView1.setText(btnText == null ? null : btnText.getValue());
    mboundView2.setText(cjCountText == null ? null : cjCountText.getValue());
    mboundView3.setText(remainText == null ? null : remainText.getValue());

  }
}
