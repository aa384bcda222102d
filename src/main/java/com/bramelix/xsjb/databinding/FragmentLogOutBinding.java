/*
 * Abstract binding for the log-out layout. It holds the non-null views found in
 * R.layout.fragment_log_out and two bindable variables, a LogOutViewModel and a
 * LogOutFragment.ProxyClick, whose setters a subclass supplies. Each static bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with that layout id and casts the
 * result to this type. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.garrilix.common.webview.JLWebView;
import com.bramelix.xsjb.R;

public abstract class FragmentLogOutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final LinearLayout logoutContainer;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final JLWebView webView;
    @Bindable
    protected com.bramelix.xsjb.tool.viewmodel.LogOutViewModel viewModel;
    @NonNull
    public final android.widget.TextView logoutButton;

    /**
     * The local field count is passed through unchanged and sizes the framework's table of
     * observed fields.
     */
    protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flStatusBar, LinearLayout logoutContainer, TitleBar titleBar, TextView logoutButton, JLWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.logoutContainer = logoutContainer;
        this.titleBar = titleBar;
        this.logoutButton = logoutButton;
        this.webView = webView;
    }

    public static FragmentLogOutBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_log_out, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLogOutBinding) ViewDataBinding.bind(component, view, R.layout.fragment_log_out);
    }

    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater's rule: when true, the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLogOutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root element's layout parameters are not resolved
        // against one.
        return (FragmentLogOutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
    }

    public abstract void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.LogOutViewModel viewModel);

    /**
     * Implementations store the handler so click callbacks can reach it.
     */
    public abstract void setProxyClick(@Nullable com.bramelix.xsjb.tool.ui.fragment.LogOutFragment.ProxyClick proxyClick);

    /**
     * Null until setProxyClick is called. Click handling reads it at the moment a click arrives.
     */
    @Bindable
    protected com.bramelix.xsjb.tool.ui.fragment.LogOutFragment.ProxyClick proxyClick;
}
