/*
 * Drives the log-out screen from a LogOutViewModel and a click handler. The view model's
 * loading-state LiveData shows or hides the button and its container. Its log-out-success LiveData
 * picks the label and button backgrounds and enables the button. Clicks on the label and button go
 * to ProxyClick.toggleAgreement and toClearUser. Setters and LiveData callbacks only OR bits into
 * dirtyFlags, and executeBindings takes and clears them under the lock, recomputing only the
 * groups those bits reach. Either the handler or the view model may be null.
 */
package com.bramelix.xsjb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.tool.viewmodel.LogOutViewModel;

import unnamed.ClickCallback;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Ids for views with no binding expressions, placed in slots 4 to 6 after the tagged views
        // in slots 0 to 3.
        viewIds.put(R.id.fl_status_bar, 4);
        viewIds.put(R.id.titleBar, 5);
        viewIds.put(R.id.webview_id, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView logoutLabel;
    /**
     * Callback id 2, attached to logoutLabel.
     */
    @Nullable
    private final android.view.View.OnClickListener labelClickListener;
    /**
     * Callback id 1, attached to logoutButton.
     */
    @Nullable
    private final android.view.View.OnClickListener buttonClickListener;
    /**
     * Bit 0x1 marks a loading-state change, 0x2 a log-out-success change, 0x4 a new view model,
     * 0x8 a new click handler and 0x10 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public FragmentLogOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private FragmentLogOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the loading-state LiveData and slot 1 the
        // log-out-success LiveData.
        super(bindingComponent, root, 2, ((android.widget.FrameLayout) bindings[4]), ((android.widget.LinearLayout) bindings[2]), ((com.hjq.bar.TitleBar) bindings[5]), ((android.widget.TextView) bindings[1]), ((com.garrilix.common.webview.JLWebView) bindings[6]));
        this.logoutContainer.setTag(null);
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.logoutLabel = ((android.widget.TextView) bindings[3]);
        this.logoutLabel.setTag(null);
        this.logoutButton.setTag(null);
        setRootTag(root);
        labelClickListener = new ClickCallback(this, 2);
        buttonClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the invalidation bit alone. Every mask in executeBindings includes that
            // bit, so the next pass recomputes all views and attaches the click listeners.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not taken.
        if (BR.viewModel == variableId) {

            setViewModel((com.bramelix.xsjb.tool.viewmodel.LogOutViewModel) variable);
        } else if (BR.proxyClick == variableId) {

            setProxyClick((com.bramelix.xsjb.tool.ui.fragment.LogOutFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.LogOutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies in both the visibility mask 0b10101 and the enabled mask 0b10110, so a new
            // view model refreshes both groups.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setProxyClick(@Nullable com.bramelix.xsjb.tool.ui.fragment.LogOutFragment.ProxyClick proxyClick) {
        this.proxyClick = proxyClick;
        synchronized (this) {
            // 0x8 is in none of executeBindings' masks, so no view changes. Clicks still pick up
            // the new handler because _internalCallbackOnClick reads the field when a click
            // arrives.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Any other
        // slot returns false.
        switch(localFieldId) {
            case 0:
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // Only whole-value notifications set a bit. Returning true tells the framework a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Copying and zeroing under the lock lets changes made during the pass set fresh bits
            // for the next pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelVisible = null;
        Boolean viewModelVisibleGetValueBox = null;
        boolean viewModelVisibleGetValue = false;
        boolean viewModelEnabledGetValue = false;
        Drawable logoutButtonBackground = null;
        MutableLiveData<Boolean> viewModelEnabled = null;
        Boolean viewModelEnabledGetValueBox = null;
        LogOutViewModel viewModel = this.viewModel;
        int viewModelVisibleViewModelGoneViewModelVISIBLE = 0;
        Drawable logoutLabelBackground = null;
        // 0b10111 is the union of both group masks, so a pass caused only by 0x8 skips every read.
        if ((dirtyFlagsLocal & 0b10111L) != 0) {
            if ((dirtyFlagsLocal & 0b10101L) != 0) {
                if (viewModel != null) {
                    viewModelVisible = viewModel.getLoadingState();
                }
                // Registering each time moves the observer to the current view model's LiveData,
                // or removes it when there is none.
                updateLiveDataRegistration(0, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelVisibleGetValueBox = viewModelVisible.getValue();
                }
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData hides the views.
                viewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisibleGetValueBox);
                if ((dirtyFlagsLocal & 0b10101L) != 0) {
                    dirtyFlagsLocal |= viewModelVisibleGetValue ? 0b1000000L : 0b100000L;
                }
                // Example: a loading state of true gives View.VISIBLE; false or null gives
                // View.GONE.
                viewModelVisibleViewModelGoneViewModelVISIBLE = viewModelVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlagsLocal & 0b10110L) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getLogOutSuccess();
                }
                // Slot 1 must match case 1 in onFieldChange, so that changes to this LiveData set
                // bit 0x2.
                updateLiveDataRegistration(1, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGetValueBox = viewModelEnabled.getValue();
                }
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabledGetValueBox);
                if ((dirtyFlagsLocal & 0b10110L) != 0) {
                    if (viewModelEnabledGetValue) {
                        dirtyFlagsLocal |= 0b1010100000000L;
                    } else {
                        dirtyFlagsLocal |= 0b101010000000L;
                    }
                }
                // Example: a success value of true selects the first drawable of each pair and
                // enables the button; false or null selects the second and disables it. Each
                // drawable is loaded with its own view's context.
                logoutButtonBackground = AppCompatResources.getDrawable(this.logoutButton.getContext(), viewModelEnabledGetValue ? R.drawable.shape_bg_btn_23d6a8 : R.drawable.shape_bg_btn_e0e0e0);
                logoutLabelBackground = AppCompatResources.getDrawable(this.logoutLabel.getContext(), viewModelEnabledGetValue ? R.drawable.ic_log_out_select : R.drawable.ic_log_out_normal);
            }
        }
        if ((dirtyFlagsLocal & 0b10101L) != 0) {
            // The container and the button share one visibility value.
            this.logoutContainer.setVisibility(viewModelVisibleViewModelGoneViewModelVISIBLE);
            this.logoutButton.setVisibility(viewModelVisibleViewModelGoneViewModelVISIBLE);
        }
        if ((dirtyFlagsLocal & 0b10110L) != 0) {
            ViewBindingAdapter.setBackground(this.logoutLabel, logoutLabelBackground);
            ViewBindingAdapter.setBackground(this.logoutButton, logoutButtonBackground);
            this.logoutButton.setEnabled(viewModelEnabledGetValue);
        }
        if ((dirtyFlagsLocal & 0b10000L) != 0) {
            // Runs only when bit 0x10 is set, after invalidateAll, so listeners are set once
            // rather than on every data change.
            this.logoutLabel.setOnClickListener(labelClickListener);
            this.logoutButton.setOnClickListener(buttonClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg0) {
        boolean proxyClickJavaLangObjectNull = false;
        com.bramelix.xsjb.tool.ui.fragment.LogOutFragment.ProxyClick proxyClick = this.proxyClick;
        // Ids match the constructor: 2 for the label and 1 for the button. When the handler is
        // null, the click does nothing.
        switch(callbackId) {
            case 2: {
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.toggleAgreement();
                }
            }
            break;
            case 1: {
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.toClearUser();
                }
            }
            break;
        }
    }
}
