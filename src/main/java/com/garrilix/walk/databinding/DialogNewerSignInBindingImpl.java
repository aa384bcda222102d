/*
 * Binds the sign-in dialog's views to its status and handler variables. Each setter stores its
 * value, sets a dirty bit under the instance lock and requests a rebind. executeBindings later
 * consumes those bits: when status equals 1 it shows a video drawable on tvVideo and turns on
 * mboundView5, and otherwise it shows a transparent drawable. It also attaches three click
 * listeners once. Clicks pass through ClickCallback objects carrying ids 1 to 3, which
 * _internalCallbackOnClick routes to the current handler.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.ClickCallback;
import unnamed.SingleClickUtils;

public class DialogNewerSignInBindingImpl extends DialogNewerSignInBinding implements ClickCallback.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the layout ids of views that have no binding expression to slots 6 to 11 of the bindings
   * array; slots 0 to 5 hold the views found by tag.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  @Nullable
  private final android.view.View.OnClickListener mCallback17;

  @Nullable
  private final android.view.View.OnClickListener mCallback18;

  @Nullable
  private final android.view.View.OnClickListener mCallback16;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final com.garrilix.common.widget.DrawableCenterTextView mboundView3;

  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView4;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView5;

  // dirty flags: 0x1 status, 0x2 handler, 0x4 click listeners
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_sign_in_top, 6);
    sViewsWithIds.put(R.id.cl_main, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.rv_sign_in, 9);
    sViewsWithIds.put(R.id.v_line_one, 10);
    sViewsWithIds.put(R.id.fl_ad_container, 11);
  }

  public DialogNewerSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 12 views from the inflated tree into one array, placed by tag or by sViewsWithIds,
    // before the private constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogNewerSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.FrameLayout) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (android.view.View) bindings[10]
      );
    // Clears the tags that were used to find the bound views. mboundView0 is the layout root,
    // while clRoot is the separate view at slot 1.
    this.clRoot.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (com.garrilix.common.widget.DrawableCenterTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tvVideo.setTag(null);
    setRootTag(root);
    // listeners
    mCallback17 = new ClickCallback(this, 3);
    mCallback18 = new ClickCallback(this, 1);
    mCallback16 = new ClickCallback(this, 2);
    // Schedules the first pass so the listeners get attached. At this point status is still null,
    // so the non-1 branch is shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone is enough for a full pass, because both status checks in executeBindings
        // test mask 0x5, which includes 0x4.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit counts as pending, including 0x2 from setHandler, even though no view reads
        // handler.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare, and nothing changes. A value of the
    // wrong type fails the cast.
    boolean variableSet = true;
    if (BR.status == variableId) {
      setStatus((Integer) variable);
    }
    else if (BR.handler == variableId) {
      setHandler((com.garrilix.jxjb.ui.dialog.NewerSignInDialog.SignInListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatus(@Nullable Integer Status) {
    this.status = Status;
    synchronized(this) {
        // Bit 0x1 falls inside mask 0x5, so the next executeBindings recomputes the flag, the
        // drawable and the visibility.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }
  @Override
  public void setHandler(@Nullable com.garrilix.jxjb.ui.dialog.NewerSignInDialog.SignInListener Handler) {
    this.handler = Handler;
    synchronized(this) {
        // No view reads handler while binding, so this bit only makes a rebind pending; clicks
        // pick up the new handler directly from the field.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer status = this.status;
    boolean statusInt1 = false;
    android.graphics.drawable.Drawable drawableTvVideoAndroidDrawableDrawableStart = null;

    if ((dirtyFlags & 0x5L) != 0) {

            // read status == 1
            statusInt1 = androidx.databinding.ViewDataBinding.safeUnbox(status) == 1;
        if((dirtyFlags & 0x5L) != 0) {
            if(statusInt1) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


            // read status == 1 ? pic_sign_in_video : bg_transparent
            drawableTvVideoAndroidDrawableDrawableStart = statusInt1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvVideo.getContext(), R.drawable.pic_sign_in_video) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvVideo.getContext(), R.drawable.bg_transparent);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only on passes that carry bit 0x4, and after construction only invalidateAll sets
        // that bit.
        this.clRoot.setOnClickListener(mCallback18);
        this.mboundView3.setOnClickListener(mCallback16);
        this.mboundView4.setOnClickListener(mCallback17);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // mboundView5 takes the same flag as the tvVideo drawable, so the two always change
        // together.
        SingleClickUtils.setVisibleGone(this.mboundView5, statusInt1);
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvVideo, drawableTvVideoAndroidDrawableDrawableStart);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler
    com.garrilix.jxjb.ui.dialog.NewerSignInDialog.SignInListener handler = this.handler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;


    // A click that arrives before a handler is set, or after it is set to null, does nothing.
    switch (sourceId) {
      case 3: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

          handler.onCloseClicked();
        }
        break;
      }
      case 1: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

          handler.onRootClicked();
        }
        break;
      }
      case 2: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

          handler.onSignInClicked();
        }
        break;
      }
    }
  }
}
