/*
 * Binds the medal list page to its view model and keeps an included title bar binding in step with
 * it. The constructor maps nine slots, registers the title bar as a contained binding, clears the
 * mapped views' tags and forces a full pass. The dirty bits are 0x1 for the medal count LiveData,
 * 0x2 for the user name LiveData, 0x4 for the view model and 0x8 for a full rebind. setViewmodel
 * and the LiveData change handlers set these bits. executeBindings reads and clears them,
 * re-registers observers and sets the texts, then runs the title bar's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the title bar.
 */
package com.bramelix.xsjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolMedalListViewModel;
import com.example.library_mvvm.databinding.TitleBarWhiteBinding;

/**
 * Binds tvUserName (binding_1) to viewmodel.userName and tvMedalCount (binding_2) to
 * viewmodel.medalCount; both LiveData are observed (local fields 0 and 1). The title bar is
 * included under the header (binding_4) and its binding goes into slot 3.
 */
public class ToolFragmentMedalListBindingImpl extends ToolFragmentMedalListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots, indices 0 to 8. Slot 4 is the LinearLayout that holds the include, and the
        // included title_bar_white binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(4,
            new String[] {"title_bar_white"},
            new int[] {3},
            new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id; slots 1 and 2, the two texts, are found by their
        // binding tags.
        sViewsWithIds.put(R.id.flTranslucent, 5);
        sViewsWithIds.put(R.id.ivToolUserHead, 6);
        sViewsWithIds.put(R.id.magicIndicator, 7);
        sViewsWithIds.put(R.id.vpMedal, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView4;

    public ToolFragmentMedalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ToolFragmentMedalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 watches the medal count LiveData and field 1 the user name
        // LiveData.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
                , (TitleBarWhiteBinding) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        );
        // Registers the title bar as a child of this binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvMedalCount.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit; it makes the next pass run both text blocks.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own bindings are redone as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((ToolMedalListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ToolMedalListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 marks a new view model. Both text blocks test it, so both LiveData are fetched
            // again and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a lifecycle owner, so the included title bar gets the same
        // one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is registered only with the medal count LiveData in
                // executeBindings, and field 1 only with the user name LiveData, so these casts
                // match.
                return onChangeViewmodelMedalCount((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelUserName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelMedalCount(MutableLiveData<String> ViewmodelMedalCount, int fieldId) {
        // A LiveData value change arrives as BR._all. The handler sets the bit, and returning true
        // asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelUserName(MutableLiveData<String> ViewmodelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving mid-pass set new bits and get
            // a later pass.
            mDirtyFlags = 0;
        }
        ToolMedalListViewModel viewmodel = mViewmodel;
        MutableLiveData<String> viewmodelMedalCount = null;
        String viewmodelMedalCountGetValue = null;
        MutableLiveData<String> viewmodelUserName = null;
        String viewmodelUserNameGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8. Example: a user name change sets only 0x2, and 0x2 & 0xd is 0,
        // so the medal count text is left alone while the 0xe block runs.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewmodel != null) {
                viewmodelMedalCount = viewmodel.getMedalCount();
            }
            // Moves the observer in local field 0 to the current LiveData; with a null view model
            // it passes null and the old observation ends.
            updateLiveDataRegistration(0, viewmodelMedalCount);
            if (viewmodelMedalCount != null) {
                viewmodelMedalCountGetValue = viewmodelMedalCount.getValue();
            }
            // A null view model, a null LiveData or a null value all leave
            // viewmodelMedalCountGetValue null, which clears the text.
            this.tvMedalCount.setText(viewmodelMedalCountGetValue);
        }
        // 0xe is 0x2 | 0x4 | 0x8: a user name change, a new view model or a full pass.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewmodel != null) {
                viewmodelUserName = viewmodel.getUserName();
            }
            updateLiveDataRegistration(1, viewmodelUserName);
            if (viewmodelUserName != null) {
                viewmodelUserNameGetValue = viewmodelUserName.getValue();
            }
            this.tvUserName.setText(viewmodelUserNameGetValue);
        }
        // Runs any pending bindings of the title bar after this layout's own.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
