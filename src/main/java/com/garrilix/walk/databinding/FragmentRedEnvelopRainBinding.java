/*
 * Declares typed view fields and a click-handler variable for the fragment_red_envelop_rain
 * layout, and leaves binding that variable to a subclass. The static inflate and bind methods call
 * ViewDataBinding with the default binding component, which builds the concrete binding for the
 * layout and returns it as this abstract type. That subclass passes each view to the constructor
 * from its slot array. Its setClick stores mClick and schedules the listeners to be attached.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment;

/**
 * Binding for the red-envelope rain page, with its click handler as variable.
 */
public abstract class FragmentRedEnvelopRainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView moneyIcon;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView redTv;

  @NonNull
  public final TextView cashTv;

  @NonNull
  public final TextView withdrawTv;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final TextView goldAddTv;

  @NonNull
  public final TextView chanceTv;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected RedEnvelopRainFragment.ProxyClick mClick;

  /**
   * The view arguments arrive in the subclass's slot order 1 to 17. _localFieldCount is the number
   * of observables tracked, which the subclass sets to zero.
   */
  protected FragmentRedEnvelopRainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar,
      TextView ruleTv,
      ImageView avatarIv,
      TextView nameTv,
      TextView moneyIcon,
      TextView moneyTv,
      TextView redTv,
      TextView cashTv,
      TextView withdrawTv,
      TextView recordTv,
      TextView goldAddTv,
      TextView chanceTv,
      TextView startBtn,
      TextView coinTv,
      ImageView adIcon,
      LottieAnimationView lottie,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.ruleTv = ruleTv;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.moneyIcon = moneyIcon;
    this.moneyTv = moneyTv;
    this.redTv = redTv;
    this.cashTv = cashTv;
    this.withdrawTv = withdrawTv;
    this.recordTv = recordTv;
    this.goldAddTv = goldAddTv;
    this.chanceTv = chanceTv;
    this.startBtn = startBtn;
    this.coinTv = coinTv;
    this.adIcon = adIcon;
    this.lottie = lottie;
    this.recycler = recycler;
  }

  /**
   * The implementation stores the handler and marks the listeners dirty. A null handler removes
   * the six click listeners on the next pass.
   */
  public abstract void setClick(@Nullable RedEnvelopRainFragment.ProxyClick click);

  @Nullable
  public RedEnvelopRainFragment.ProxyClick getClick() {
    // Returns the last handler given to setClick, or null before any has been set.
    return mClick;
  }

  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRedEnvelopRainBinding bind(@NonNull View view) {
    return (FragmentRedEnvelopRainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_red_envelop_rain);
  }
}
