/*
 * Holds the views of fragment_red_envelop_rain_falling as public final fields. The layout has no
 * bound variables or expressions, so any text or content in these views is set by the code holding
 * the binding. Instances come from the static inflate and bind methods, which use the default
 * binding component and return the concrete subclass.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the red-envelope rain game: the time left, the coins caught and the field the envelopes fall in.
 */
public abstract class FragmentRedEnvelopRainFallingBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final TextView remainTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout rainLayout;

  /**
   * Arguments arrive in the subclass's slot order 1 to 6. With nothing observed, the subclass
   * passes zero as _localFieldCount.
   */
  protected FragmentRedEnvelopRainFallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeTv,
      TextView coinTv,
      TextView remainTv,
      TextView startTv,
      ImageView closeIv,
      FrameLayout rainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeTv = timeTv;
    this.coinTv = coinTv;
    this.remainTv = remainTv;
    this.startTv = startTv;
    this.closeIv = closeIv;
    this.rainLayout = rainLayout;
  }

  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRedEnvelopRainFallingBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_falling, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentRedEnvelopRainFallingBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_falling, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout. The cast relies on the layout mapping to this
   * binding type.
   */
  public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view) {
    return (FragmentRedEnvelopRainFallingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_red_envelop_rain_falling);
  }
}
