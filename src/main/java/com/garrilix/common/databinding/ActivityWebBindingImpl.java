/*
 * Keeps the web page's three variables in step with its views. Each setter stores its value, sets
 * its dirty bit and requests a rebind, and executeBindings then updates only the views whose
 * inputs changed. Construction maps the layout's seven views into an array, gives five of them to
 * the parent class and keeps the root and the error text for itself.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.ClickProxy;
import com.garrilix.common.webview.JLWebView;
import com.weldeza.home.BR;

/**
 * Dirty flags: 0x1 title, 0x2 titleBarAlpha, 0x4 click, 0x8 full rebind. The error text shows
 * while the title is not empty; the status-bar spacer is gone in transparent mode.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are seven binding slots. Slot 3, the web content layout, holds the included title bar,
    // and that bar's binding goes into slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(3,
        new String[] {"include_web_title_bar"},
        new int[] {6},
        new int[] {R.layout.include_web_title_bar});
    // Views with ids get fixed slots: 2 is the translucent spacer, 4 the web view and 5 the
    // progress bar. Slots 0 and 1 are the root and the error text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_translucent, 2);
    sViewsWithIds.put(R.id.web_view, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (FrameLayout) bindings[2],
        (IncludeWebTitleBarBinding) bindings[6], (ProgressBar) bindings[5], (JLWebView) bindings[4]);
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
      // Assigns instead of ORing, because 0x8 on its own marks everything: every mask in
      // executeBindings includes it.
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
    // An id that matches none of the three variables returns false, which tells the caller this
    // layout has no such variable.
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.titleBarAlpha == variableId) {
      setTitleBarAlpha((Boolean) variable);
    }
    else if (BR.click == variableId) {
      setClick((ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setTitleBarAlpha(@Nullable Boolean TitleBarAlpha) {
    this.mTitleBarAlpha = TitleBarAlpha;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.titleBarAlpha);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable ClickProxy Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared together under the lock. A setter that runs during the
      // bind marks its bit again, so its change gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    Boolean titleBarAlpha = mTitleBarAlpha;
    ClickProxy click = mClick;
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView1.setText(title);
      // An empty title hides the error text just as null does. For example, setTitle("") when a
      // page starts makes the text GONE.
      this.mboundView1.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0xAL) != 0) {
      // A null titleBarAlpha counts as false, so the spacer stays visible.
      this.flTranslucent.setVisibility(Boolean.TRUE.equals(titleBarAlpha) ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0xCL) != 0) {
      // A null click removes the listener. Otherwise each tap calls onReload on the proxy that was
      // held when this bind ran.
      this.mboundView1.setOnClickListener(click == null ? null : v -> click.onReload());
    }
    // Runs the included title bar's pending bindings in the same pass.
    executeBindingsOn(includeTitleBar);
  }
}
