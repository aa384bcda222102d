/*
 * Binds a nickname-editing screen to a ToolEditNicknameViewModel in both directions.
 * executeBindings copies the view model's nickname LiveData into the edit text, nicknameWatcher
 * writes typed text back into that LiveData, and a click on the action text view calls
 * saveNickname. Setters and LiveData callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and applies just the parts they
 * cover. The view model may be null at any point: the text is then set to null, and edits and
 * clicks do nothing.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.tool.viewmodel.ToolEditNicknameViewModel;

import unnamed.ClickCallback;

public class FragmentEditNicknameBindingImpl extends FragmentEditNicknameBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Views with no binding expressions, each id mapped to its slot in the bindings array.
        // Slots 0 to 2 hold the tagged root, action view and edit text.
        viewIds.put(R.id.fl_status_bar, 3);
        viewIds.put(R.id.titleBar, 4);
        viewIds.put(R.id.tv_nickname, 5);
        viewIds.put(R.id.v_line, 6);
    }

    /**
     * Two-way half of the nickname binding. It runs when the edit text changes and writes the
     * current text into the view model's nickname LiveData. It does nothing if the view model or
     * that LiveData is null.
     */
    private InverseBindingListener nicknameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.getValue()
            String viewModelNicknameGetValue = TextViewBindingAdapter.getTextString(etNickname);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;

            ToolEditNicknameViewModel viewModel = FragmentEditNicknameBindingImpl.this.mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                MutableLiveData<String> viewModelNickname = viewModel.getNickname();

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {

                    viewModelNickname.setValue(((String) (viewModelNicknameGetValue)));
                }
            }
        }
    };
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 1 marks a nickname LiveData change, bit 2 a new view model and bit 4 a full
     * invalidation. The starting value of all ones is replaced by 4 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FragmentEditNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the three tagged views plus the four ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private FragmentEditNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved. Slot 0 holds the nickname LiveData registration made in
        // executeBindings.
        super(bindingComponent, root, 1, ((androidx.appcompat.widget.AppCompatEditText) bindings[2]), ((android.widget.FrameLayout) bindings[3]), ((com.hjq.bar.TitleBar) bindings[4]), ((androidx.appcompat.widget.AppCompatTextView) bindings[1]), ((androidx.appcompat.widget.AppCompatTextView) bindings[5]), ((android.view.View) bindings[6]));
        // Binding tags are needed only while mapBindings locates the views, so they are cleared
        // once the fields are assigned.
        this.etNickname.setTag(null);
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Callback id 1 sends clicks on tvAction to _internalCallbackOnClick.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves only bit 4. executeBindings treats that bit as
            // "refresh the text and attach the listeners".
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false, so the caller can
        // tell the variable was not accepted.
        if (BR.viewModel == variableId) {

            setViewModel((com.bramelix.xsjb.tool.viewmodel.ToolEditNicknameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolEditNicknameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls inside the 0b111 mask, so the next pass rereads the nickname from the
            // new view model. It is outside 0b100, so listeners are not attached again.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Changes reported for any other slot return false.
        switch(localFieldId) {
            case 0:
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        // Only whole-value notifications set bit 1. Returning true tells the framework a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameGetValue = null;
        com.bramelix.xsjb.tool.viewmodel.ToolEditNicknameViewModel viewModel = this.mViewModel;
        if ((dirtyFlagsLocal & 0b111L) != 0) {
            if (viewModel != null) {
                viewModelNickname = viewModel.getNickname();
            }
            // Registering on every pass moves the observer to the current view model's LiveData,
            // or drops it when the view model or LiveData is null.
            updateLiveDataRegistration(0, viewModelNickname);
            if (viewModelNickname != null) {
                viewModelNicknameGetValue = viewModelNickname.getValue();
            }
        }
        if ((dirtyFlagsLocal & 0b111L) != 0) {
            // Example: after setViewModel the flags are 2, and 2 & 0b111 is nonzero, so the edit
            // text receives the nickname value, or null if there is none.
            TextViewBindingAdapter.setText(this.etNickname, viewModelNicknameGetValue);
        }
        if ((dirtyFlagsLocal & 0b100L) != 0) {
            // Runs only when bit 4 is set, that is after invalidateAll, so the watcher and click
            // listener are installed once rather than on every nickname change.
            TextViewBindingAdapter.setTextWatcher(etNickname, null, null, null, nicknameWatcher);
            this.tvAction.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg0) {
        boolean viewModelJavaLangObjectNull = false;
        com.bramelix.xsjb.tool.viewmodel.ToolEditNicknameViewModel viewModel = this.mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.saveNickname();
        }
    }
}
