/*
 * Binds the security verification dialog layout: it maps its views, sends taps on the get-code
 * text, the close image and the submit text to a click handler, and copies the text of two
 * EditTexts into LiveData on the view model. setClickHandler and setMSecurityViewModel each store
 * their value, set dirty bit 0x1 or 0x2, notify observers of that property and schedule a rebind.
 * executeBindings then takes and clears the flags and attaches the three listeners again from the
 * current handler. The text watchers are added once in the constructor and do not wait for a
 * rebind.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // mapBindings puts the view with each of these IDs into the given array slot. Slots 0 to 4 are
    // filled from layout tags instead, so together with 5 and 6 the array needs 7 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_count_down_num, 5);
    sViewsWithIds.put(R.id.stv_get_code, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.EditText mboundView1;
  @NonNull
  private final android.widget.EditText mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4. Bit 0x1 marks
   * the click handler and 0x2 marks the view model.
   */
  private long mDirtyFlags = -1;

  public DialogSecurityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogSecurityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each view's layout tag is cleared once mapBindings has placed it in the array, since the tag
    // is no longer needed.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // The watchers read mMSecurityViewModel on every edit, so a view model set later is picked up
    // without adding the watchers again.
    mboundView1.addTextChangedListener(new TextToLive(true));
    mboundView2.addTextChangedListener(new TextToLive(false));
    // Schedules the first executeBindings pass, which runs even if no variable is ever set; in
    // that case the listeners stay null.
    invalidateAll();
  }

  /** Writes the typed phone and code back to the view model (two-way binding). */
  private final class TextToLive implements android.text.TextWatcher {
    /**
     * When true, text goes to getWechatMessage; when false, it goes to getSignInMessage.
     */
    private final boolean phone;

    TextToLive(boolean phone) {
      this.phone = phone;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(android.text.Editable s) {
      com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel vm = mMSecurityViewModel;
      // Edits made before a view model is set are dropped, not kept for later.
      if (vm == null) return;
      androidx.lifecycle.MutableLiveData<String> live = phone ? vm.getWechatMessage() : vm.getSignInMessage();
      // Equal text is skipped because LiveData.setValue notifies observers even when the value has
      // not changed.
      if (live != null && !s.toString().equals(live.getValue())) live.setValue(s.toString());
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are replaced, not ORed: 0x4 stands for a full rebind and sits above the two
      // variable bits.
      mDirtyFlags = 0x4L;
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
    // Any ID this layout does not declare returns false, so the caller can tell the variable was
    // ignored.
    if (com.garrilix.answer.BR.clickHandler == variableId) {
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler) variable);
    }
    else if (com.garrilix.answer.BR.viewModel == variableId) {
      setMSecurityViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler clickHandler) {
    // The field is written before the dirty bit is set, so the scheduled pass reads the new
    // handler.
    this.mClickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.answer.BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setMSecurityViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mSecurityViewModel) {
    this.mMSecurityViewModel = mSecurityViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.garrilix.answer.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor gets a local field count of 0, so no observable is registered and
    // there is never a field change to handle.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and reset under the lock, so a setter that runs during this pass sets a
      // fresh bit and schedules another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The handler is copied once, so each lambda calls the handler present at this pass. A null
    // handler removes all three listeners; for example, after setClickHandler(null), a tap on
    // stvGetCode does nothing.
    com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler handler = mClickHandler;
    stvGetCode.setOnClickListener(handler == null ? null : v -> handler.onGetCodeClick(v));
    mboundView3.setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
    mboundView4.setOnClickListener(handler == null ? null : v -> handler.onSubmitClick());

  }
}
