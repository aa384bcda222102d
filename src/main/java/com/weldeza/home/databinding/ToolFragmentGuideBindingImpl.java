/*
 * Binds the guide fragment layout: the view model's loading LiveData decides whether the start
 * button is shown, and the click handler's onBackClick becomes the button's click action. Setters
 * and LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes the bits and updates only the parts they touch. The bits are 0x1 for the loading value,
 * 0x2 for the click handler, 0x4 for the view model and 0x8 for everything.
 */
package com.weldeza.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.weldeza.home.BR;
import com.weldeza.home.R;
import com.weldeza.home.health.fragment.ToolGuideFragment;
import com.weldeza.home.health.viewmodel.ToolGuideViewModel;

public class ToolFragmentGuideBindingImpl extends ToolFragmentGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ImageView has an id but no expression. It fills slot 2 of the bindings array and is
    // passed to the parent constructor.
    sViewsWithIds.put(R.id.imageView, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /** The start button, shown on the page whose view model is loading. */
  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ToolFragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the root layout, 1 the button and 2 the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolFragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the all-parts bit 0x8, which both blocks of executeBindings test.
      mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // Only clickHandler (19) and viewModel (17) are accepted; any other id, viewmodel (32) among
    // them, returns false.
    if (BR.clickHandler == variableId) {
      setClickHandler((ToolGuideFragment.GuideBackHandler) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ToolGuideViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickHandler(@Nullable ToolGuideFragment.GuideBackHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  public void setViewModel(@Nullable ToolGuideViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    // Only a change of the whole value (BR._all, 0) marks the loading bit.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolGuideFragment.GuideBackHandler clickHandler = mClickHandler;
    ToolGuideViewModel viewModel = mViewModel;
    int loadingVisibility = 0;
    // 0xd covers a change of loading, of the view model, or of everything.
    if ((dirtyFlags & 0xdL) != 0) {
      MutableLiveData<Boolean> viewModelLoading = null;
      if (viewModel != null) {
        viewModelLoading = viewModel.getLoading();
      }
      // Registers the current LiveData as observed field 0, so its changes reach onFieldChange.
      updateLiveDataRegistration(0, viewModelLoading);
      Boolean loading = viewModelLoading != null ? viewModelLoading.getValue() : null;
      // safeUnbox turns null into false, so a missing view model or an unset value hides the
      // button; true shows it.
      loadingVisibility = ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE;
      this.mboundView1.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // A null handler clears the listener; otherwise each click calls onBackClick on the handler
      // held at bind time.
      this.mboundView1.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onBackClick());
    }
  }
}
