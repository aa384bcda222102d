/*
 * Keeps the new-user screen's text views in step with a NewUserViewModel and sends two button
 * clicks to a NewUserFragment.ClickHandler. A change arrives in one of three ways: setVm or
 * setClick, a LiveData change reported through onFieldChange, or invalidateAll. Each ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears those bits
 * under the object lock, re-registers the six LiveData observers, reads their values and writes
 * only the views whose mask overlaps the snapshot. The two listener objects are built once and
 * then re-pointed at the current handler.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.NewUserFragment;
import com.garrilix.walk.home.viewmodel.NewUserViewModel;

/**
 * Binds fragment_new_user. Dirty bits: 0x1 vm.userName, 0x2 vm.accountId, 0x4 vm.statusText (gold),
 * 0x8 vm.greeting (money), 0x10 vm.hint, 0x20 vm.visible, 0x40 vm, 0x80 click, 0x100 full rebind.
 */
public class FragmentNewUserBindingImpl extends FragmentNewUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Puts the five views that have only an id into slots 8 to 12. Slots 0 to 7 come from binding
    // tags in the layout, for the root and the seven text views with expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_translucent, 8);
    sViewsWithIds.put(R.id.iv_head, 9);
    sViewsWithIds.put(R.id.rv_more, 10);
    sViewsWithIds.put(R.id.rv_user, 11);
    sViewsWithIds.put(R.id.ad_container, 12);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  /**
   * Created on the first pass that has a non-null handler and reused after that. Holds the handler
   * whose onSignButtonClick runs.
   */
  @Nullable
  private OnClickListenerImpl mClickOnSignButtonClick;
  @Nullable
  private OnClickListenerImpl1 mClickOnWithdrawClick;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
   * any pass. It is read and written only inside synchronized(this).
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentNewUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count: indexes 0 to 12, filled by mapBindings from the layout tags and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentNewUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of local observable fields, which matches the LiveData ids 0 to 5 registered
    // in executeBindings. Slots 8 to 12 fill the base class's public view fields.
    super(bindingComponent, root, 6
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    // Links the root view to this binding so a later lookup from the view finds it. The
    // invalidateAll that follows schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 0x100 alone passes every mask tested in executeBindings, so
      // any other bit would add nothing.
      mDirtyFlags = 0x100L;
    }
    // Schedules a pass that ends in executeBindings instead of binding now. Several changes made
    // before that pass are handled in one run.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings clears the flags, and again after
      // any setter call or LiveData change.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id this layout does not declare, so callers can tell an unknown
    // variable apart from a null one.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((NewUserViewModel) variable);
    } else if (BR.click == variableId) {
      setClick((NewUserFragment.ClickHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable NewUserViewModel Vm) {
    // The field is written before the bit is set, so the next pass reads the new view model. Only
    // 0x40 is set, but that bit is in the read mask and in every text mask, so all six LiveData
    // are re-read and re-registered.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable NewUserFragment.ClickHandler Click) {
    // Bit 0x80 reaches only the listener blocks; no text is re-read.
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Fields 0 to 5 are the view model's LiveData registered in executeBindings.
    if (localFieldId >= 0 && localFieldId <= 5 && fieldId == BR._all) {
      synchronized(this) {
        // Turns the field id into its bit. Id 3, the greeting LiveData, gives 1 << 3 = 0x8. Among
        // the text masks only 0x148 contains that bit, so only mboundView4 is rewritten.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    // Any other field id, or a specific property id instead of BR._all, is reported as unhandled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and clearing it under the lock means a change that arrives while views
      // are being written sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewUserViewModel vm = mVm;
    NewUserFragment.ClickHandler click = mClick;
    String vmUserNameGetValue = null;
    String vmAccountIdGetValue = null;
    String vmStatusTextGetValue = null;
    String vmGreetingGetValue = null;
    String vmHintGetValue = null;
    boolean vmVisibleGetValue = false;
    OnClickListenerImpl clickOnSignButtonClick = null;
    OnClickListenerImpl1 clickOnWithdrawClick = null;

    // 0x17f is the full-rebind bit, the vm bit and all six LiveData bits. A click-only change
    // (0x80) skips this block and leaves the locals null, which does no harm because no text mask
    // contains 0x80.
    if ((dirtyFlags & 0x17fL) != 0) {
      MutableLiveData<String> vmUserName = vm != null ? vm.getUserName() : null;
      MutableLiveData<String> vmAccountId = vm != null ? vm.getAccountId() : null;
      MutableLiveData<String> vmStatusText = vm != null ? vm.getStatusText() : null;
      MutableLiveData<String> vmGreeting = vm != null ? vm.getGreeting() : null;
      MutableLiveData<String> vmHint = vm != null ? vm.getHint() : null;
      MutableLiveData<Boolean> vmVisible = vm != null ? vm.getVisible() : null;
      // Each call stops observing whatever LiveData held that id before and observes the new one.
      // With a null vm, all six ids end up with nothing to observe and every value read below
      // stays null.
      updateLiveDataRegistration(0, vmUserName);
      updateLiveDataRegistration(1, vmAccountId);
      updateLiveDataRegistration(2, vmStatusText);
      updateLiveDataRegistration(3, vmGreeting);
      updateLiveDataRegistration(4, vmHint);
      updateLiveDataRegistration(5, vmVisible);
      vmUserNameGetValue = vmUserName != null ? vmUserName.getValue() : null;
      vmAccountIdGetValue = vmAccountId != null ? vmAccountId.getValue() : null;
      vmStatusTextGetValue = vmStatusText != null ? vmStatusText.getValue() : null;
      vmGreetingGetValue = vmGreeting != null ? vmGreeting.getValue() : null;
      vmHintGetValue = vmHint != null ? vmHint.getValue() : null;
      // safeUnbox turns a missing view model, a missing LiveData or a null Boolean into false, so
      // the button then shows the sign string.
      vmVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisible != null ? vmVisible.getValue() : null);
    }
    // 0x180 is the click bit or a full rebind. With a null handler both listener locals stay null,
    // and the block at the end then removes the listeners.
    if ((dirtyFlags & 0x180L) != 0 && click != null) {
      // Reuses the cached listener and points it at the current handler. setValue returns the
      // listener itself because click is non-null here.
      clickOnSignButtonClick = (((mClickOnSignButtonClick == null) ? (mClickOnSignButtonClick = new OnClickListenerImpl()) : mClickOnSignButtonClick).setValue(click));
      clickOnWithdrawClick = (((mClickOnWithdrawClick == null) ? (mClickOnWithdrawClick = new OnClickListenerImpl1()) : mClickOnWithdrawClick).setValue(click));
    }
    if ((dirtyFlags & 0x141L) != 0) {
      // 0x141 is full rebind, vm change or the userName LiveData. Each later text mask likewise
      // adds only its own LiveData bit.
      TextViewBindingAdapter.setText(this.mboundView1, vmUserNameGetValue);
    }
    if ((dirtyFlags & 0x142L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, vmAccountIdGetValue);
    }
    if ((dirtyFlags & 0x144L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, vmStatusTextGetValue);
    }
    if ((dirtyFlags & 0x148L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView4, vmGreetingGetValue);
    }
    if ((dirtyFlags & 0x150L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView5, vmHintGetValue);
    }
    if ((dirtyFlags & 0x160L) != 0) {
      // vm.visible ? "去领钱" : "去签到": once today's sign-in is done the button claims money.
      TextViewBindingAdapter.setText(this.mboundView6, vmVisibleGetValue
          ? this.mboundView6.getResources().getString(R.string.v1_new_user_claim)
          : this.mboundView6.getResources().getString(R.string.v1_new_user_sign));
    }
    if ((dirtyFlags & 0x180L) != 0) {
      // Uses the same 0x180 mask as the block that built the listeners, so a pass that prepared
      // listeners always applies them.
      this.mboundView6.setOnClickListener(clickOnSignButtonClick);
      this.mboundView7.setOnClickListener(clickOnWithdrawClick);
    }
  }

  /**
   * Static, so it holds only the handler and no reference to the binding. onClick relies on
   * setValue having been given a non-null handler, which the guard in executeBindings ensures for
   * every listener it attaches.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private NewUserFragment.ClickHandler value;
    public OnClickListenerImpl setValue(NewUserFragment.ClickHandler value) {
      this.value = value;
      // Returning null for a null handler lets the result go straight to setOnClickListener to
      // clear the click.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onSignButtonClick();
    }
  }

  /**
   * Follows the same pattern as OnClickListenerImpl, but forwards to onWithdrawClick and is
   * attached to mboundView7.
   */
  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private NewUserFragment.ClickHandler value;
    public OnClickListenerImpl1 setValue(NewUserFragment.ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onWithdrawClick();
    }
  }
}
