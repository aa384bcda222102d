/*
 * Concrete binding for activity_tool_hw_main. A static table gives each of three layout ids an
 * array slot. The constructor maps the views into that array and passes the navigation bar, the
 * FrameLayout and the pager to the superclass in its parameter order. setVariable accepts only the
 * viewModel id. executeBindings evaluates no expressions and only clears the dirty flags.
 */
package com.weldeza.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldeza.home.BR;
import com.weldeza.home.R;
import com.weldeza.home.health.viewmodel.MainViewModel;

public class ActivityToolHwMainBindingImpl extends ActivityToolHwMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flTranslucent, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    // Slots 1–3 hold flTranslucent, viewPager and bottomNavigation; slot 0 is the root.
    sViewsWithIds.put(R.id.bottomNavigation, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityToolHwMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
  public void invalidateAll() {
    synchronized(this) {
      // Sets dirty bit 2, whereas the initial -1 marks every bit dirty.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so callers can tell it was not handled.
    if (BR.viewModel == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ActivityToolHwMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array indices follow the static table: 3 is the navigation bar, 1 the FrameLayout and 2 the
    // pager.
    super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[3]
        , (FrameLayout) bindings[1]
        , (ViewPager2) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setViewModel(@Nullable MainViewModel viewModel) {
  }
}
