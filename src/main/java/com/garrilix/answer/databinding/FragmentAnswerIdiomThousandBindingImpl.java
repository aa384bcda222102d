/*
 * Binds a screen's views to LiveData values held by AnswerIdiomThousandViewModel and sends view
 * clicks to methods of AnswerIdiomThousandFragment. Setters and LiveData change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads and
 * re-observes just the LiveData whose bits are set, and writes the resulting texts and
 * visibilities to the views. Click listeners are installed on a full invalidation; each one calls
 * _internalCallbackOnClick with its own id, which picks the fragment method and reads mFragment
 * only at click time. The constructor ends with invalidateAll, so the first binding pass wires
 * every view.
 */
package com.garrilix.answer.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel;
import com.garrilix.answer.widget.AnswerPartProgressView;
import com.garrilix.common.widget.StrokeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ClickListener;

/**
 * Keeps the views that the base binding does not expose as fields, plus nine click listeners.
 * Implementing ClickListener.Listener lets all nine listeners funnel into the single
 * _internalCallbackOnClick switch.
 */
public class FragmentAnswerIdiomThousandBindingImpl extends FragmentAnswerIdiomThousandBinding implements ClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here and resolves only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 20 to 33 of the bindings array, for views that mapBindings finds
        // by id rather than by binding tag; slots 0 to 19 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadErrorLay, 20);
        sViewsWithIds.put(R.id.flTranslucent, 21);
        sViewsWithIds.put(R.id.guideline, 22);
        sViewsWithIds.put(R.id.answerEnergyBg, 23);
        sViewsWithIds.put(R.id.lav_time_acceleration, 24);
        sViewsWithIds.put(R.id.passNumTv, 25);
        sViewsWithIds.put(R.id.answerLevelRv, 26);
        sViewsWithIds.put(R.id.idiomRv, 27);
        sViewsWithIds.put(R.id.luckyPackTipsIv, 28);
        sViewsWithIds.put(R.id.answerLLy, 29);
        sViewsWithIds.put(R.id.txProgressBg, 30);
        sViewsWithIds.put(R.id.txProgress, 31);
        sViewsWithIds.put(R.id.addGoldAnimLay, 32);
        sViewsWithIds.put(R.id.txRedPacketIv, 33);
    }
    /**
     * Bit layout: 0x1 to 0x800 are one bit per observed LiveData slot 0 to 11, 0x1000 means a new
     * view model, 0x2000 a new fragment and 0x4000 a full invalidation. The initial -1 (all bits
     * set) is replaced by 0x4000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final TextView contentText;
    /**
     * Clicking it runs clickListenerThree, id 1, which calls fragment.openTxVideo.
     */
    @NonNull
    private final ImageView txVideoIcon;
    /**
     * Shown only while loading is true, and removed from layout (GONE) otherwise.
     */
    @NonNull
    private final ImageView energyBgIcon;
    /**
     * Shows the value of the view model's titleText LiveData, observed in slot 8.
     */
    @NonNull
    private final StrokeTextView titleText;
    /**
     * Its text comes from hintText (slot 11) and its visibility from loadError (slot 2), so two
     * separate dirty bits write to this one view.
     */
    @NonNull
    private final TextView tipText;

    // OnClickListener for views
    @Nullable
    private final View.OnClickListener clickListenerOne;
    /**
     * Each listener holds the id it was built with in the constructor; executeBindings attaches it
     * to one view, and the id selects a case in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickListenerTwo;
    @Nullable
    private final View.OnClickListener clickListenerThree;
    @Nullable
    private final View.OnClickListener clickListenerFour;
    @Nullable
    private final View.OnClickListener clickListenerFive;
    @Nullable
    private final View.OnClickListener clickListenerSix;
    @Nullable
    private final View.OnClickListener clickListenerSeven;
    @Nullable
    private final View.OnClickListener clickListenerEight;
    @Nullable
    private final View.OnClickListener clickListenerNine;

    /**
     * mapBindings walks the root hierarchy and returns a 34-element array, filling slots 0 to 19
     * from binding tags and slots 20 to 33 from sViewsWithIds.
     */
    public FragmentAnswerIdiomThousandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerIdiomThousandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observed field slots; it matches the ids 0 to 11 used by
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 12
            , (FrameLayout) bindings[32]
            , (ImageView) bindings[15]
            , (TextView) bindings[11]
            , (ImageView) bindings[23]
            , (RecyclerView) bindings[29]
            , (RecyclerView) bindings[26]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[17]
            , (ShapeTextView) bindings[18]
            , (FrameLayout) bindings[21]
            , (Guideline) bindings[22]
            , (ImageView) bindings[16]
            , (RecyclerView) bindings[27]
            , (LottieAnimationView) bindings[24]
            , (View) bindings[20]
            , (ImageView) bindings[13]
            , (ProgressBar) bindings[14]
            , (ImageView) bindings[28]
            , (TextView) bindings[3]
            , (AnswerPartProgressView) bindings[12]
            , (TextView) bindings[25]
            , (ConstraintLayout) bindings[6]
            , (SmartRefreshLayout) bindings[0]
            , (ProgressBar) bindings[31]
            , (ImageView) bindings[30]
            , (ImageView) bindings[33]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views' tags
        // are free again after lookup.
        this.redPacketGoldIv.setTag(null);
        this.fastPassTv.setTag(null);
        this.answerTipsText.setTag(null);
        this.reloadAnswerTv.setTag(null);
        this.backBtn.setTag(null);
        this.adPassIv.setTag(null);
        this.adPassTv.setTag(null);
        this.luckPacketIv.setTag(null);
        this.lotteryIv.setTag(null);
        this.lotteryProgress.setTag(null);
        // Slot 1 is kept only in this class and receives no bound value or listener.
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.contentText = (TextView) bindings[19];
        this.contentText.setTag(null);
        this.txVideoIcon = (ImageView) bindings[2];
        this.txVideoIcon.setTag(null);
        this.energyBgIcon = (ImageView) bindings[4];
        this.energyBgIcon.setTag(null);
        this.titleText = (StrokeTextView) bindings[7];
        this.titleText.setTag(null);
        this.tipText = (TextView) bindings[8];
        this.tipText.setTag(null);
        this.rewardTv.setTag(null);
        this.partProgressView.setTag(null);
        this.contentLay.setTag(null);
        this.refreshLayout.setTag(null);
        // Links the root view to this binding object so the binding can be found from the view.
        setRootTag(root);
        // listeners
        clickListenerOne = new ClickListener(this, 4);
        // The ids run from 1 to 9 with no repeats; changing one here means changing the matching
        // case in _internalCallbackOnClick as well.
        clickListenerTwo = new ClickListener(this, 7);
        clickListenerThree = new ClickListener(this, 1);
        clickListenerFour = new ClickListener(this, 8);
        clickListenerFive = new ClickListener(this, 2);
        clickListenerSix = new ClickListener(this, 9);
        clickListenerSeven = new ClickListener(this, 5);
        clickListenerEight = new ClickListener(this, 3);
        clickListenerNine = new ClickListener(this, 6);
        // Runs last, after every view field and listener is assigned, because the binding pass it
        // schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing any pending bits with 0x4000. That bit lies
                // inside every block mask (0x5001 through 0x5800, and 0x5fff), so the next pass
                // re-reads all twelve LiveData values and installs the click listeners.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2000 alone, even though a pass with only
            // that bit writes to no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids it does not hold, so the caller can tell the variable was not taken.
     * For a known id, a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AnswerIdiomThousandViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((AnswerIdiomThousandFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnswerIdiomThousandViewModel ViewModel) {
        // Stored before the flag is set, so the pass that the flag triggers reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is part of every per-value block mask, so a new model makes all twelve
            // LiveData values be re-read and re-registered against it.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable AnswerIdiomThousandFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2000 is outside the 0x5fff mask, so no values are re-read. The fragment is needed
            // only when a click arrives, and it is read from mFragment at that time.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 loading, 1 htmlText, 2
        // loadError, 3 energyVisible, 4 progressText, 5 rewardText, 6 level_text, 7 tipText, 8
        // titleText, 9 passFlag, 10 pass_text, 11 hintText. Each handler sets bit 1 << slot, for
        // example slot 9 sets 0x200.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onHtmlTextChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onLoadErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onEnergyVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onProgressTextChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onRewardTextChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onLevelTextChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onTipTextChanged((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onCountTextChanged((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onPassFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onTimeLeftChanged((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onTitleTextChanged((MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot asks for no rebind.
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR.all, and this handler reacts to no other id. It
     * marks slot 0 (loading) dirty, and returning true makes the base class schedule a rebind.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, htmlText: bit 0x2 makes the next pass re-parse the HTML for contentText.
     */
    private boolean onHtmlTextChanged(MutableLiveData<String> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, loadError: bit 0x4 refreshes the visibility of the tipText view.
     */
    private boolean onLoadErrorChanged(MutableLiveData<Boolean> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, energyVisible: bit 0x8 refreshes the lottery icon and lottery progress visibility.
     */
    private boolean onEnergyVisibleChanged(MutableLiveData<Boolean> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, progressText: bit 0x10 refreshes the text of adPassTv.
     */
    private boolean onProgressTextChanged(MutableLiveData<String> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, rewardText: bit 0x20 refreshes the text of rewardTv.
     */
    private boolean onRewardTextChanged(MutableLiveData<String> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, level_text: bit 0x40 refreshes the text of reloadAnswerTv.
     */
    private boolean onLevelTextChanged(MutableLiveData<String> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, tipText: bit 0x80 refreshes answerTipsText, not the view held in the tipText field.
     */
    private boolean onTipTextChanged(MutableLiveData<String> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, passFlag: bit 0x200 refreshes the visibility of both adPassIv and adPassTv.
     */
    private boolean onPassFlagChanged(MutableLiveData<Boolean> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the titleText LiveData registered in executeBindings; bit 0x100 refreshes the
     * titleText view.
     */
    private boolean onCountTextChanged(MutableLiveData<String> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the pass_text LiveData; bit 0x400 refreshes the text of fastPassTv.
     */
    private boolean onTimeLeftChanged(MutableLiveData<String> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the hintText LiveData; bit 0x800 refreshes the text of the tipText view.
     */
    private boolean onTitleTextChanged(MutableLiveData<String> ViewModelObj, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPassText = null;
        String viewModelLevelText = null;
        Spanned viewModelHtmlTextSpanned = null;
        String viewModelHintText = null;
        // Reads the model once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        AnswerIdiomThousandViewModel viewModel = mViewModel;
        // The zero defaults equal View.VISIBLE, but they never reach a view: each one is assigned
        // inside the same mask test that guards its later write.
        int viewModelPassFlagViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewINVISIBLEViewVISIBLE = 0;
        int viewModelLoadErrorViewVISIBLEViewGONE = 0;
        int viewModelEnergyVisibleViewVISIBLEViewGONE = 0;
        String viewModelRewardText = null;
        String viewModelProgressText = null;
        String viewModelTitleText = null;
        String viewModelTipText = null;

        // 0x5fff covers every slot bit, the new-model bit and the full-invalidation bit, but not
        // the fragment bit 0x2000.
        if ((dirtyFlags & 0x5fffL) != 0) {

            // 0x5001 matches a loading change, a new model or invalidateAll. Every block below
            // follows this pattern of one slot bit plus 0x1000 and 0x4000.
            if ((dirtyFlags & 0x5001L) != 0) {
                    LiveData<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registering slot 0 moves the observer onto the current model's LiveData,
                    // and null drops it. The safeUnbox read after it turns a missing model or a
                    // null value into false.
                    updateLiveDataRegistration(0, viewModelLoading);

                    // read viewModel.loading.getValue()
                    boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // The extra bits from 0x8000 upward go only into the local copy to record which
                // branch was taken; they are never written back to mDirtyFlags.
                if((dirtyFlags & 0x5001L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingValue ? View.VISIBLE : View.GONE;
                    // read viewModel.loading.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelLoadingViewINVISIBLEViewVISIBLE = viewModelLoadingValue ? View.INVISIBLE : View.VISIBLE;
            }
            // With no view model or no value, Html.fromHtml is skipped and the text stays null.
            // The mode-flag overload of Html.fromHtml needs API 24.
            if ((dirtyFlags & 0x5002L) != 0) {

                    LiveData<String> viewModelHtmlText = null;
                    if (viewModel != null) {
                        // read viewModel.htmlText
                        viewModelHtmlText = viewModel.getHtmlText();
                    }
                    // Slot 1 is observed even when its value is null, so a later value still
                    // triggers a rebind.
                    updateLiveDataRegistration(1, viewModelHtmlText);

                    // read Html.fromHtml(viewModel.htmlText.getValue(), Html.FROM_HTML_MODE_COMPACT)
                    String viewModelHtmlTextValue = viewModelHtmlText != null ? viewModelHtmlText.getValue() : null;
                    // A null value leaves the Spanned null, and that null is what contentText then
                    // receives.
                    if (viewModelHtmlTextValue != null) {
                        viewModelHtmlTextSpanned = Html.fromHtml(viewModelHtmlTextValue, Html.FROM_HTML_MODE_COMPACT);
                    }
            }
            // loadError decides only whether the tipText view is VISIBLE or GONE, with null
            // counting as false.
            if ((dirtyFlags & 0x5004L) != 0) {

                    LiveData<Boolean> viewModelLoadError = null;
                    if (viewModel != null) {
                        // read viewModel.loadError
                        viewModelLoadError = viewModel.getLoadError();
                    }
                    updateLiveDataRegistration(2, viewModelLoadError);

                    // read viewModel.loadError.getValue()
                    boolean viewModelLoadErrorValue = ViewDataBinding.safeUnbox(viewModelLoadError != null ? viewModelLoadError.getValue() : null);
                // Records the branch in the local bits only, as for loading.
                if((dirtyFlags & 0x5004L) != 0) {
                    if(viewModelLoadErrorValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read viewModel.loadError.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadErrorViewVISIBLEViewGONE = viewModelLoadErrorValue ? View.VISIBLE : View.GONE;
            }
            // energyVisible drives two views together: the lottery icon and its progress bar.
            if ((dirtyFlags & 0x5008L) != 0) {

                    LiveData<Boolean> viewModelEnergyVisible = null;
                    if (viewModel != null) {
                        // read viewModel.energyVisible
                        viewModelEnergyVisible = viewModel.getEnergyVisible();
                    }
                    updateLiveDataRegistration(3, viewModelEnergyVisible);

                    // read viewModel.energyVisible.getValue()
                    boolean viewModelEnergyVisibleValue = ViewDataBinding.safeUnbox(viewModelEnergyVisible != null ? viewModelEnergyVisible.getValue() : null);
                if((dirtyFlags & 0x5008L) != 0) {
                    if(viewModelEnergyVisibleValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read viewModel.energyVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelEnergyVisibleViewVISIBLEViewGONE = viewModelEnergyVisibleValue ? View.VISIBLE : View.GONE;
            }
            // For each text value, the value stays null when the model or its LiveData is null.
            if ((dirtyFlags & 0x5010L) != 0) {

                    LiveData<String> viewModelProgressTextData = null;
                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressTextData = viewModel.getProgressText();
                    }
                    updateLiveDataRegistration(4, viewModelProgressTextData);

                    // Reads the current value without waiting; an unset LiveData yields null.
                    if (viewModelProgressTextData != null) {
                        // read viewModel.progressText.getValue()
                        viewModelProgressText = viewModelProgressTextData.getValue();
                    }
            }
            // rewardText is bound to rewardTv, whose visibility is controlled separately by
            // loading.
            if ((dirtyFlags & 0x5020L) != 0) {

                    LiveData<String> viewModelRewardTextData = null;
                    if (viewModel != null) {
                        // read viewModel.rewardText
                        viewModelRewardTextData = viewModel.getRewardText();
                    }
                    updateLiveDataRegistration(5, viewModelRewardTextData);

                    if (viewModelRewardTextData != null) {
                        // read viewModel.rewardText.getValue()
                        viewModelRewardText = viewModelRewardTextData.getValue();
                    }
            }
            // level_text feeds reloadAnswerTv.
            if ((dirtyFlags & 0x5040L) != 0) {

                    LiveData<String> viewModelLevelTextData = null;
                    if (viewModel != null) {
                        // read viewModel.level_text
                        viewModelLevelTextData = viewModel.getLevel_text();
                    }
                    updateLiveDataRegistration(6, viewModelLevelTextData);

                    if (viewModelLevelTextData != null) {
                        // read viewModel.level_text.getValue()
                        viewModelLevelText = viewModelLevelTextData.getValue();
                    }
            }
            // tipText feeds answerTipsText.
            if ((dirtyFlags & 0x5080L) != 0) {

                    LiveData<String> viewModelTipTextData = null;
                    if (viewModel != null) {
                        // read viewModel.tipText
                        viewModelTipTextData = viewModel.getTipText();
                    }
                    updateLiveDataRegistration(7, viewModelTipTextData);

                    if (viewModelTipTextData != null) {
                        // read viewModel.tipText.getValue()
                        viewModelTipText = viewModelTipTextData.getValue();
                    }
            }
            // Registered in slot 8, which onFieldChange passes to onCountTextChanged.
            if ((dirtyFlags & 0x5100L) != 0) {

                    LiveData<String> viewModelTitleTextData = null;
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleTextData = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(8, viewModelTitleTextData);

                    if (viewModelTitleTextData != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleText = viewModelTitleTextData.getValue();
                    }
            }
            // passFlag shows or removes both ad pass views together, with null counting as false.
            if ((dirtyFlags & 0x5200L) != 0) {

                    LiveData<Boolean> viewModelPassFlag = null;
                    if (viewModel != null) {
                        // read viewModel.passFlag
                        viewModelPassFlag = viewModel.getPassFlag();
                    }
                    updateLiveDataRegistration(9, viewModelPassFlag);

                    // read viewModel.passFlag.getValue()
                    boolean viewModelPassFlagValue = ViewDataBinding.safeUnbox(viewModelPassFlag != null ? viewModelPassFlag.getValue() : null);
                if((dirtyFlags & 0x5200L) != 0) {
                    if(viewModelPassFlagValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewModel.passFlag.getValue() ? View.VISIBLE : View.GONE
                    viewModelPassFlagViewVISIBLEViewGONE = viewModelPassFlagValue ? View.VISIBLE : View.GONE;
            }
            // pass_text in slot 10 feeds fastPassTv.
            if ((dirtyFlags & 0x5400L) != 0) {

                    LiveData<String> viewModelPassTextData = null;
                    if (viewModel != null) {
                        // read viewModel.pass_text
                        viewModelPassTextData = viewModel.getPass_text();
                    }
                    updateLiveDataRegistration(10, viewModelPassTextData);

                    if (viewModelPassTextData != null) {
                        // read viewModel.pass_text.getValue()
                        viewModelPassText = viewModelPassTextData.getValue();
                    }
            }
            // hintText in slot 11 feeds the tipText view's text.
            if ((dirtyFlags & 0x5800L) != 0) {

                    LiveData<String> viewModelHintTextData = null;
                    if (viewModel != null) {
                        // read viewModel.hintText
                        viewModelHintTextData = viewModel.getHintText();
                    }
                    updateLiveDataRegistration(11, viewModelHintTextData);

                    if (viewModelHintTextData != null) {
                        // read viewModel.hintText.getValue()
                        viewModelHintText = viewModelHintTextData.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidation. A new fragment needs no reattach,
        // because the listeners read mFragment at click time.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Mapping from view to listener id to fragment method: redPacketGoldIv 6
            // addRedPacketGold, fastPassTv 4 onFastPassClick, reloadAnswerTv 3 reloadAnswer,
            // backBtn 2 goBack, adPassIv 8 openAdPass, luckPacketIv 7 toggleLuckPacket,
            // reloadQuestionBtn 9 openAdReloadQuestion, lotteryIv 5 openLottery, txVideoIcon 1
            // openTxVideo.
            this.redPacketGoldIv.setOnClickListener(clickListenerNine);
            this.fastPassTv.setOnClickListener(clickListenerOne);
            this.reloadAnswerTv.setOnClickListener(clickListenerEight);
            this.backBtn.setOnClickListener(clickListenerFive);
            this.adPassIv.setOnClickListener(clickListenerFour);
            this.luckPacketIv.setOnClickListener(clickListenerTwo);
            this.reloadQuestionBtn.setOnClickListener(clickListenerSix);
            this.lotteryIv.setOnClickListener(clickListenerSeven);
            this.txVideoIcon.setOnClickListener(clickListenerThree);
        }
        // Each view write is guarded by the same mask as the block that read its value, so a view
        // changes only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x5400L) != 0) {

            TextViewBindingAdapter.setText(this.fastPassTv, viewModelPassText);
        }
        if ((dirtyFlags & 0x5080L) != 0) {

            TextViewBindingAdapter.setText(this.answerTipsText, viewModelTipText);
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            TextViewBindingAdapter.setText(this.reloadAnswerTv, viewModelLevelText);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            // With loading true, backBtn, rewardTv and contentLay become INVISIBLE and keep their
            // space, while energyBgIcon and partProgressView become VISIBLE. With false, those two
            // become GONE and the other three VISIBLE.
            this.backBtn.setVisibility(viewModelLoadingViewINVISIBLEViewVISIBLE);
            this.energyBgIcon.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.rewardTv.setVisibility(viewModelLoadingViewINVISIBLEViewVISIBLE);
            this.partProgressView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.contentLay.setVisibility(viewModelLoadingViewINVISIBLEViewVISIBLE);
        }
        // Both ad pass views share one visibility value.
        if ((dirtyFlags & 0x5200L) != 0) {

            this.adPassIv.setVisibility(viewModelPassFlagViewVISIBLEViewGONE);
            this.adPassTv.setVisibility(viewModelPassFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            TextViewBindingAdapter.setText(this.adPassTv, viewModelProgressText);
        }
        // The lottery icon and its progress bar appear and disappear together.
        if ((dirtyFlags & 0x5008L) != 0) {

            this.lotteryIv.setVisibility(viewModelEnergyVisibleViewVISIBLEViewGONE);
            this.lotteryProgress.setVisibility(viewModelEnergyVisibleViewVISIBLEViewGONE);
        }
        // contentText receives the Spanned built from the HTML, not the raw string.
        if ((dirtyFlags & 0x5002L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, viewModelHtmlTextSpanned);
        }
        if ((dirtyFlags & 0x5100L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x5800L) != 0) {

            TextViewBindingAdapter.setText(this.tipText, viewModelHintText);
        }
        // Visibility here comes from loadError and is independent of the hint text written above.
        if ((dirtyFlags & 0x5004L) != 0) {

            this.tipText.setVisibility(viewModelLoadErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            TextViewBindingAdapter.setText(this.rewardTv, viewModelRewardText);
        }
    }

    /**
     * sourceId is the id given to the ClickListener that fired. mFragment is read once into a
     * local, so the null check and the call use the same value.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        AnswerIdiomThousandFragment fragment = mFragment;

        // When the fragment is null, every case ignores the click.
        switch(sourceId) {
            // Id 1 comes from txVideoIcon.
            case 1: {
                // fragment != null
                if ((fragment) != (null)) {
                    fragment.openTxVideo();
                }
                break;
            }
            // Id 2 comes from backBtn.
            case 2: {
                // fragment != null
                if ((fragment) != (null)) {
                    fragment.goBack();
                }
                break;
            }
            // Id 3 comes from reloadAnswerTv.
            case 3: {
                // fragment != null
                if ((fragment) != (null)) {
                    fragment.reloadAnswer();
                }
                break;
            }
            // Id 4 comes from fastPassTv.
            case 4: {
                // fragment != null
                if ((fragment) != (null)) {
                    fragment.onFastPassClick();
                }
                break;
            }
            // Id 5 comes from lotteryIv.
            case 5: {
                // fragment != null
                if ((fragment) != (null)) {
                    fragment.openLottery();
                }
                break;
            }
            // Id 6 comes from redPacketGoldIv.
            case 6: {
                // fragment != null
                if ((fragment) != (null)) {
                    fragment.addRedPacketGold();
                }
                break;
            }
            // Id 7 comes from luckPacketIv.
            case 7: {
                // fragment != null
                if ((fragment) != (null)) {
                    fragment.toggleLuckPacket();
                }
                break;
            }
            // Id 8 comes from adPassIv.
            case 8: {
                // fragment != null
                if ((fragment) != (null)) {
                    fragment.openAdPass();
                }
                break;
            }
            // Id 9 comes from reloadQuestionBtn.
            case 9: {
                // fragment != null
                if ((fragment) != (null)) {
                    fragment.openAdReloadQuestion();
                }
                break;
            }
        }
    }
}
