/*
 * Works out the page's visibility from the Status of the request result in userInfo: the frame,
 * the loading wheel, the message text and the reload button are each shown or hidden. Each setter
 * marks its bit and requests a rebind, and executeBindings reads and clears the bits under the
 * lock and redoes only the views whose inputs changed.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.ClickProxy;
import com.garrilix.common.network.Status;
import com.weldeza.home.BR;

/**
 * Dirty flags: 0x1 clickProxy, 0x2 userInfo, 0x4 full rebind. The page is gone while there is no
 * result or the result is a success; otherwise it shows the loading wheel, or the error text with
 * the reload button, or the empty text.
 */
public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes and no views with ids. The four views are found by position: 0 is the
    // frame, 1 the wheel, 2 the message and 3 the reload button.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final ProgressBar mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  private long mDirtyFlags = -1L;

  public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-rebind bit is in both masks below, so the first bind sets the listener and every
      // visibility.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller this layout has no such variable.
    if (BR.clickProxy == variableId) {
      setClickProxy((ClickProxy) variable);
    }
    else if (BR.userInfo == variableId) {
      setUserInfo((ApiResult) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickProxy(@Nullable ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickProxy);
    super.requestRebind();
  }

  @Override
  public void setUserInfo(@Nullable ApiResult UserInfo) {
    this.mUserInfo = UserInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.userInfo);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickProxy clickProxy = mClickProxy;
    ApiResult userInfo = mUserInfo;
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView3.setOnClickListener(clickProxy == null ? null : v -> clickProxy.onReload());
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null result and a result with no status both leave status null.
      Status status = userInfo == null ? null : userInfo.getStatus();
      // For example, a SUCCESS result makes the whole frame GONE, even though the child views
      // below are still updated.
      boolean shown = status != null && status != Status.SUCCESS;
      this.mboundView0.setVisibility(shown ? View.VISIBLE : View.GONE);
      // The wheel shows only while loading. For ERROR or EMPTY it is gone and the message takes
      // its place.
      this.mboundView1.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
      String message = null;
      // userInfo cannot be null here, because a status that is not null came from it.
      if (status == Status.ERROR) {
        // The request's own message when it gave one, e.g. a server's refusal.
        message = userInfo.getMessage() != null && !userInfo.getMessage().isEmpty()
            ? userInfo.getMessage() : mboundView2.getContext().getString(R.string.default_page_error);
      } else if (status == Status.EMPTY) {
        // EMPTY uses a fixed string and does not read the result's own message.
        message = mboundView2.getContext().getString(R.string.default_page_empty);
      }
      // For any other status, or when there is no result, message stays null, which clears the
      // text and hides it.
      this.mboundView2.setText(message);
      this.mboundView2.setVisibility(message == null ? View.GONE : View.VISIBLE);
      // The reload button shows only for ERROR, so an empty result offers no reload.
      this.mboundView3.setVisibility(status == Status.ERROR ? View.VISIBLE : View.GONE);
    }
  }
}
