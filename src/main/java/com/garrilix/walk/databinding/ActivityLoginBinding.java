/*
 * Holds typed references to the views of activity_login; the concrete subclass fills them through
 * the protected constructor. The inflate overloads inflate the layout, and the bind overloads wrap
 * a view that is already inflated. Both routes end in ViewDataBinding, which asks the data binding
 * mapper to build the binding, so the root view must carry the tag that DataBinderMapperImpl
 * expects, "layout/activity_login_0".
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/** Binding for activity_login: the login page's views, no variables. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once by the constructor, so a binding never switches to a
   * different view later.
   */
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ShapeTextView dctvAlipayLogin;

  @NonNull
  public final ShapeConstraintLayout sclWechatLogin;

  @NonNull
  public final Group gpWechatLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBtnJump;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. The view arguments are assigned to
   * the fields in the order they appear in the parameter list.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, ImageView ivRedPacket, TextView tvMoney, ImageView ivBadge,
      ShapeTextView dctvAlipayLogin, ShapeConstraintLayout sclWechatLogin, Group gpWechatLogin,
      CheckBox cbAgreement, TextView tvAgreement, TextView tvBtnJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.ivRedPacket = ivRedPacket;
    this.tvMoney = tvMoney;
    this.ivBadge = ivBadge;
    this.dctvAlipayLogin = dctvAlipayLogin;
    this.sclWechatLogin = sclWechatLogin;
    this.gpWechatLogin = gpWechatLogin;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.tvBtnJump = tvBtnJump;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login and builds its binding; when attachToRoot is true the
    // inflated layout is also added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached to anything and
    // gets no layout params from a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // In DataBinderMapperImpl, a view without a tag throws RuntimeException and a view tagged for
    // another layout throws IllegalArgumentException. The cast relies on the mapper returning an
    // ActivityLoginBindingImpl for this layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
