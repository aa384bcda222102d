/*
 * Maps four views: the root in slot 0, the withdraw frame in slot 1 and the close image in slot 2
 * (both found by binding tags), and the withdraw text in slot 3 (found by id). Setting the
 * controller marks the flags and schedules a rebind. The binding pass then rebuilds both click
 * listeners from the same local copy of the controller, so the two buttons point at the same
 * controller after each pass.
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
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog;
import com.weldeza.home.BR;

/** Dirty flags: 0x1 controller, 0x2 full rebind. The buttons call the controller's onWithdrawClick and onCloseClick. */
public class DialogHomeRtaWithdrawBindingImpl extends DialogHomeRtaWithdrawBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_withdraw, 3);
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final ImageView mboundView2;

  private long mDirtyFlags = -1L;

  public DialogHomeRtaWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogHomeRtaWithdrawBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (FrameLayout) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // btnWithdraw is the slot 1 view already handed to the superclass; its binding tag is cleared
    // here like those of the other tagged views.
    this.btnWithdraw.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Starts true and is cleared only when the id is not the controller's, so the result reports
    // whether this layout owns the variable.
    boolean variableSet = true;
    if (BR.controller == variableId) {
      setController((HomeRtaWithdrawDialog.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setController(@Nullable HomeRtaWithdrawDialog.ClickHandler Controller) {
    this.mController = Controller;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of the change at once, but the click listeners change only
    // when the scheduled pass runs.
    notifyPropertyChanged(BR.controller);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under one lock, so a controller set during the pass leaves bit
      // 0x1 for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeRtaWithdrawDialog.ClickHandler controller = mController;
    // Example: setting the controller after a completed pass moves the flags from 0 to 0x1, and
    // 0x1 & 0x3 is 1, so both listeners are rebuilt; with a null controller both views lose their
    // click handlers.
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnWithdraw.setOnClickListener(controller == null ? null : v -> controller.onWithdrawClick());
      this.mboundView2.setOnClickListener(controller == null ? null : v -> controller.onCloseClick());
    }
  }
}
