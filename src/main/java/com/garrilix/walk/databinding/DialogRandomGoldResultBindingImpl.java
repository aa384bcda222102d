/*
 * Builds the gold result binding from a twelve-slot view array in which slot 1 holds the binding
 * of the included guide finger layer. That child is kept in step: invalidating, checking for
 * pending work and executing all pass through to it. This layout has no variables of its own, so
 * its single dirty bit only records that a pass is due.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.widget.GoldProgressBar;

/** No variables: the dialog fills the views itself. */
public class DialogRandomGoldResultBindingImpl extends DialogRandomGoldResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the twelve binding slots; entry 0 says the root includes layer_guide_finger, which
    // goes into slot 1 as a nested binding created from that layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"layer_guide_finger"}, new int[] {1},
        new int[] {R.layout.layer_guide_finger});
    sViewsWithIds = new SparseIntArray();
    // Id slots start at 2 because slot 0 is the root and slot 1 is taken by the include.
    sViewsWithIds.put(R.id.btnTv, 2);
    sViewsWithIds.put(R.id.closeIv, 3);
    sViewsWithIds.put(R.id.doubleBtnLay, 4);
    sViewsWithIds.put(R.id.goldTv, 5);
    sViewsWithIds.put(R.id.goldUnitTv, 6);
    sViewsWithIds.put(R.id.ivDouble, 7);
    sViewsWithIds.put(R.id.jiaobiaoTv, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
    sViewsWithIds.put(R.id.progressFill, 10);
    sViewsWithIds.put(R.id.tagLay, 11);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogRandomGoldResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogRandomGoldResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (LayerGuideFingerBinding) bindings[1]
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (GoldProgressBar) bindings[9]
        , (View) bindings[10]
        , (FrameLayout) bindings[11]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Cascading here makes the guide finger layer rebind too; without it, only this binding would
    // be marked.
    guideFingerLay.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports true if either this binding or the included layer still has work, so executing
    // pending bindings on the parent covers both.
    return guideFingerLay.hasPendingBindings();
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
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in the same pass, so the included layer updates together
    // with its parent.
    executeBindingsOn(guideFingerLay);
  }
}
