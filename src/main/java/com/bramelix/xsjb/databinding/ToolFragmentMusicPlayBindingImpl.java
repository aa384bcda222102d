/*
 * Keeps the music-play screen's views in step with a ToolMusicPlayViewModel and sends its four
 * clicks to a ProxyClick, with an included title bar binding bound alongside. Setters and LiveData
 * change handlers only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the model values whose bits are
 * set, re-registers their LiveData observers and pushes text and visibility to the views. Clicks
 * go through ClickCallback objects whose ids pick a case in _internalCallbackOnClick, which reads
 * mProxyClick at click time.
 */
package com.bramelix.xsjb.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.example.library_mvvm.R;
import com.bramelix.xsjb.BR;
import com.bramelix.xsjb.tool.player.MusicData;

import unnamed.ClickCallback;

/**
 * Binds the music-play layout to a ToolMusicPlayViewModel, a ProxyClick and an included title bar
 * binding. Dirty bits: 0x1 title bar, 0x2 isPlaying, 0x4 progress text, 0x8 current music, 0x10
 * loading, 0x20 viewModel, 0x40 proxyClick, 0x80 full invalidation.
 */
public class ToolFragmentMusicPlayBindingImpl extends ToolFragmentMusicPlayBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from bindings slot 0; in the shown code it is used only to clear its
     * tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 点击事件
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // 点击事件
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // 点击事件
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // 点击事件
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x80
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"title_bar_transparent_white"},
                new int[]{8},
                new int[]{R.layout.title_bar_transparent_white});
        // Views that have an id but no binding expression; mapBindings stores each one in the
        // given slot so the superclass constructor can receive it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bramelix.xsjb.R.id.flTranslucent, 9);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.imageView10, 10);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.magicIndicator, 11);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.musicProgressView, 12);
        sViewsWithIds.put(com.bramelix.xsjb.R.id.musicIv, 13);
    }
    public ToolFragmentMusicPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 14 is the size of the bindings array mapBindings fills: slot 0 is the root, 1 to 7 are
        // bound views, 8 is the included title bar and 9 to 13 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMusicPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 5 is the number of observed local fields: 0 is titleBar and 1 to 4 are the LiveData ids
        // given to updateLiveDataRegistration and dispatched in onFieldChange. The casts follow
        // the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 5
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) bindings[8]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (com.bramelix.xsjb.tool.widget.IndicatorProgressView) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags mapBindings used to locate bound views, for every bound view in slots 0
        // to 7.
        this.setTimingButton.setTag(null);
        // Links the included title bar binding to this one as its container.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressTv.setTag(null);
        this.stopButton.setTag(null);
        this.playButton.setTag(null);
        this.musicNameTv.setTag(null);
        this.timingIcon.setTag(null);
        this.musicTitleTv.setTag(null);
        // Stores this binding on the root view so a later lookup for that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        // Ids 1 to 4 match the cases in _internalCallbackOnClick; executeBindings wires 1 to stop,
        // 2 to play, 3 to the timing icon and 4 to the timing button.
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Schedules the first full pass, so views get values and listeners without any setter
        // being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x80 is inside every mask executeBindings tests, so a full pass
        // already covers the other bits.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included title bar keeps its own flags apart from mDirtyFlags, so it must be
        // invalidated separately.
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
        // Pending work in the included binding also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel and proxyClick, so the caller can tell
        // this layout does not use that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.bramelix.xsjb.tool.viewmodel.ToolMusicPlayViewModel) variable);
        }
        else if (BR.proxyClick == variableId) {
            setProxyClick((com.bramelix.xsjb.tool.ui.fragment.ToolMusicPlayFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelix.xsjb.tool.viewmodel.ToolMusicPlayViewModel ViewModel) {
        // The new model is read in the next executeBindings pass; bit 0x20 is in every model mask,
        // so all four LiveData values are re-read and re-registered against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.bramelix.xsjb.tool.ui.fragment.ToolMusicPlayFragment.ProxyClick ProxyClick) {
        // Bit 0x40 is in no mask executeBindings tests, so this rebind changes no view; the click
        // handlers read mProxyClick when a click happens.
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included binding too, so both observe LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 for the title bar or the id (1 to 4) given to
        // updateLiveDataRegistration; each handler marks one bit and returns true so the
        // superclass schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) object, fieldId);
            case 1 :
                return onChangeModelShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMusicData((androidx.lifecycle.MutableLiveData<com.bramelix.xsjb.tool.player.MusicData>) object, fieldId);
            case 4 :
                return onChangeModelPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; any other fieldId returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShow, int fieldId) {
        // Field 1 is the LiveData from model.isPlaying(), so a change here recomputes stop and
        // play visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMusicData(androidx.lifecycle.MutableLiveData<com.bramelix.xsjb.tool.player.MusicData> ModelMusicData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPlaying, int fieldId) {
        // Field 4 is the LiveData from model.getLoading(), so a change here recomputes timing
        // button and icon visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; if it is null, every LiveData below stays null and the views get
        // their default values.
        com.bramelix.xsjb.tool.viewmodel.ToolMusicPlayViewModel model = mViewModel;
        // visibility of stop/play buttons, driven by model.isPlaying
        int stopButtonVisibility = 0;
        int playButtonVisibility = 0;
        java.lang.String modelProgressTextValue = null;
        java.lang.String modelMusicDataMusicName = null;
        // visibility of timing button/icon, driven by model.loading
        int setTimingButtonVisibility = 0;
        int timingIconVisibility = 0;
        // 0xbe holds every model-related bit plus 0x80; when only 0x1 (title bar) or 0x40
        // (proxyClick) is set, no model value is read.
        if ((dirtyFlags & 0xbeL) != 0) {
            // 0xa2 = full | viewModel | isPlaying. Each block below follows the same pattern with its own
            // bit.
            if ((dirtyFlags & 0xa2L) != 0) {
                // read model.isPlaying
                LiveData<Boolean> modelShow = null;
                if (model != null) {
                    modelShow = model.isPlaying();
                }
                // Re-registering on each read moves the observer to the current model's LiveData,
                // or drops it when modelShow is null.
                updateLiveDataRegistration(1, modelShow);
                // safeUnbox turns null into false, so with no model or no value the stop button is
                // gone (8) and the play button is visible (0).
                boolean modelShowValue = ViewDataBinding.safeUnbox(modelShow != null ? modelShow.getValue() : null);
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (modelShowValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. When isPlaying is true, stop is visible and
                // play is gone.
                stopButtonVisibility = modelShowValue ? 0 : 8;
                playButtonVisibility = modelShowValue ? 8 : 0;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                // read model.progressText
                LiveData<String> modelProgressText = null;
                if (model != null) {
                    modelProgressText = model.getProgressText();
                }
                updateLiveDataRegistration(2, modelProgressText);
                // A null LiveData or value leaves modelProgressTextValue null, which setText shows
                // as empty text.
                if (modelProgressText != null) {
                    modelProgressTextValue = modelProgressText.getValue();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                // read model.currentMusic
                LiveData<MusicData> modelMusicData = null;
                if (model != null) {
                    modelMusicData = model.getCurrentMusic();
                }
                updateLiveDataRegistration(3, modelMusicData);
                MusicData modelMusicDataValue = null;
                if (modelMusicData != null) {
                    modelMusicDataValue = modelMusicData.getValue();
                }
                // A null MusicData leaves the name null, which clears both title views.
                if (modelMusicDataValue != null) {
                    modelMusicDataMusicName = modelMusicDataValue.getMusicName();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                // read model.loading
                LiveData<Boolean> modelPlaying = null;
                if (model != null) {
                    modelPlaying = model.getLoading();
                }
                updateLiveDataRegistration(4, modelPlaying);
                // The same null rule applies: no model or no value gives false, so timingIcon is
                // visible (0) and setTimingButton is invisible (4).
                boolean modelPlayingValue = ViewDataBinding.safeUnbox(modelPlaying != null ? modelPlaying.getValue() : null);
                if ((dirtyFlags & 0xb0L) != 0) {
                    if (modelPlayingValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // 4 is View.INVISIBLE, which keeps the layout space. With a keep time set, the timing
                // button shows and the icon hides; otherwise the reverse.
                timingIconVisibility = modelPlayingValue ? 4 : 0;
                setTimingButtonVisibility = modelPlayingValue ? 0 : 4;
            }
        }
        // Listeners are set only on a full pass: the callbacks are final and read mProxyClick at
        // click time, so they never need to be set again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.setTimingButton.setOnClickListener(mCallback4);
            this.stopButton.setOnClickListener(mCallback1);
            this.playButton.setOnClickListener(mCallback2);
            this.timingIcon.setOnClickListener(mCallback3);
        }
        // Each view is updated only when its own mask hits; for example, dirtyFlags 0x4 passes
        // only the 0xa4 test, so only progressTv changes.
        if ((dirtyFlags & 0xb0L) != 0) {
            this.setTimingButton.setVisibility(setTimingButtonVisibility);
            this.timingIcon.setVisibility(timingIconVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTv, modelProgressTextValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.stopButton.setVisibility(stopButtonVisibility);
            this.playButton.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicNameTv, modelMusicDataMusicName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleTv, modelMusicDataMusicName);
        }
        // Runs the included title bar's pending bindings last, on every pass, whatever bits were
        // set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null mProxyClick makes each click do nothing. Cases 3 and 4 both call toSetTiming, so
        // the icon and the button start the same action.
        switch (sourceId) {
            case 1: {
                com.bramelix.xsjb.tool.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mProxyClick;
                if (proxyClick != null) {
                    proxyClick.stopMusic();
                }
                break;
            }
            case 2: {
                com.bramelix.xsjb.tool.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mProxyClick;
                if (proxyClick != null) {
                    proxyClick.playMusic();
                }
                break;
            }
            case 3: {
                com.bramelix.xsjb.tool.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mProxyClick;
                if (proxyClick != null) {
                    proxyClick.toSetTiming();
                }
                break;
            }
            case 4: {
                com.bramelix.xsjb.tool.ui.fragment.ToolMusicPlayFragment.ProxyClick proxyClick = mProxyClick;
                if (proxyClick != null) {
                    proxyClick.toSetTiming();
                }
                break;
            }
        }
    }

}
