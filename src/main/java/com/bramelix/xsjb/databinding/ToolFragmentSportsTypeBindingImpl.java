/*
 * Concrete binding for the sports type layout, which nests the title_bar_white layout as its own
 * child binding. The static tables tell mapBindings which slot each view id and the include go to.
 * The constructor casts the slots, registers the title bar as a contained binding and schedules a
 * first rebind. Invalidation, pending-binding checks, lifecycle owner and execution are all passed
 * on to the title bar, and a whole-object change reported by it sets a dirty bit here.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;
import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.bramelix.xsjb.BR;

public class ToolFragmentSportsTypeBindingImpl extends ToolFragmentSportsTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are seven slots: the root, the included title bar and five ids. The include sits under
    // the root (index 0), is tagged title_bar_white, fills slot 1 and uses the library's
    // title_bar_white layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar_white"},
        new int[] {1},
        new int[] {R.layout.title_bar_white});
    sViewsWithIds = new SparseIntArray();
    // The library's R is imported as R in this class, so this app's ids are written with their
    // full package.
    sViewsWithIds.put(com.bramelix.xsjb.R.id.flTranslucent, 2);
    sViewsWithIds.put(com.bramelix.xsjb.R.id.imageView10, 3);
    sViewsWithIds.put(com.bramelix.xsjb.R.id.textView11, 4);
    sViewsWithIds.put(com.bramelix.xsjb.R.id.magicIndicator, 5);
    // The view with id vpSport fills slot 6, which is passed on as vpSport.
    sViewsWithIds.put(com.bramelix.xsjb.R.id.vpSport, 6);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public ToolFragmentSportsTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 must match the IncludedLayouts size, that is the highest slot used plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ToolFragmentSportsTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: the title bar binding is watched as field 0, the case handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[1]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    // Makes this binding the container of the title bar binding, so the title bar's rebinds are
    // handled through this one.
    setContainedBinding(this.titleBar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 marks a full rebind; the title bar is invalidated too so both layouts refresh
        // together.
        mDirtyFlags = 0x8L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title bar also counts, even when this binding's own flags are
    // clear.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.bramelix.xsjb.tool.viewmodel.ToolSportsTypeViewModel) variable);
    }
    else if (BR.callbacks == variableId) {
      setCallbacks((com.bramelix.xsjb.tool.ui.fragment.ToolSportsTypeFragment.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolSportsTypeViewModel ViewModel) {
  }

  @Override
  public void setCallbacks(@Nullable com.bramelix.xsjb.tool.ui.fragment.ToolSportsTypeFragment.ClickProxy Callbacks) {
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so anything it observes follows the same
    // lifecycle.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((TitleBarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarWhiteBinding TitleBar, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a notification for a
    // single property of the title bar is ignored.
    if (fieldId == com.bramelix.xsjb.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared first, then executeBindingsOn runs the included binding's pending work.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
