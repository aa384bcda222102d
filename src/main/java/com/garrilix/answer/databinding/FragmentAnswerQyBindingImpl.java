/*
 * Keeps the crossword screen's labels, toggled sections and click handlers in step with the
 * fragment and view model held by the base class. Thirteen LiveData values from the view model are
 * observed as local fields 0 to 12, the fragment and view model use dirty bits 13 and 14, and bit
 * 15 marks a full invalidate. A change to any of them sets its bit and requests a rebind.
 * executeBindings then takes and clears the flags, re-registers observers and sets nine texts and
 * four visibilities on every pass. It installs the seven click listeners only when the fragment
 * changed or everything was invalidated.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public class FragmentAnswerQyBindingImpl extends FragmentAnswerQyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids mapped here land in slots 14 to 32. Slots 0 to 13 are views carrying binding tags,
    // including fastPassLayout (11) and fastPassProgressBar (12), which is why mapBindings gets 33
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_live_layout, 14);
    sViewsWithIds.put(R.id.ad_pass_layout, 15);
    sViewsWithIds.put(R.id.ad_pass_num_tv, 16);
    sViewsWithIds.put(R.id.anim_container, 17);
    sViewsWithIds.put(R.id.answer_sign_iv, 18);
    sViewsWithIds.put(R.id.error_layout, 19);
    sViewsWithIds.put(R.id.fast_pass_iv, 20);
    sViewsWithIds.put(R.id.fl_translucent, 21);
    sViewsWithIds.put(R.id.idiom_rv, 22);
    sViewsWithIds.put(R.id.key_rv, 23);
    sViewsWithIds.put(R.id.lav_time_acceleration, 24);
    sViewsWithIds.put(R.id.level_progress_bar, 25);
    sViewsWithIds.put(R.id.level_rv, 26);
    sViewsWithIds.put(R.id.lottery_layout, 27);
    sViewsWithIds.put(R.id.lucky_pack_iv, 28);
    sViewsWithIds.put(R.id.refresh_layout, 29);
    sViewsWithIds.put(R.id.tx_progress_bar, 30);
    // These two are held privately only for their click listeners; the base class does not expose
    // them.
    sViewsWithIds.put(R.id.iv_back, 31);
    sViewsWithIds.put(R.id.iv_how_answer, 32);
  }

  /**
   * Slots 0 to 10: the root, nine bound texts and a layout whose visibility is bound.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  @NonNull
  private final android.widget.LinearLayout mboundView10;
  @NonNull
  private final android.widget.ImageView ivBack;
  @NonNull
  private final android.widget.ImageView ivHowAnswer;

  /**
   * Bits 0 to 12 follow the observed LiveData in registration order, 0x2000 the fragment, 0x4000
   * the view model and 0x8000 a full invalidate; the field holds -1 until the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  public FragmentAnswerQyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and returns views indexed by slot, so every cast below
    // depends on these slot numbers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private FragmentAnswerQyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Thirteen local fields reserve one observer slot per LiveData registered in executeBindings.
    // Views go in the base constructor's parameter order, not slot order, so lotteryTipTv comes
    // from slot 4 and fastPassLayout from slot 11.
    super(bindingComponent, root, 13
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (com.hjq.shape.layout.ShapeLinearLayout) bindings[11]
        , (android.widget.ProgressBar) bindings[12]
        , (android.view.View) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (com.airbnb.lottie.LottieAnimationView) bindings[24]
        , (android.widget.ProgressBar) bindings[25]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[28]
        , (com.garrilix.common.widget.PullRefreshLayout) bindings[29]
        , (android.widget.ProgressBar) bindings[30]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // lotteryTipTv and mboundView4 are the same view, so the public field and the text binding act
    // on one object.
    this.mboundView4 = this.lotteryTipTv;
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (android.widget.LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    // The two tag-bound base fields are untagged here, because the base constructor only stores
    // them.
    this.fastPassLayout.setTag(null);
    this.fastPassProgressBar.setTag(null);
    // Found by id rather than by tag, so their tags are left as they are.
    this.ivBack = (android.widget.ImageView) bindings[31];
    this.ivHowAnswer = (android.widget.ImageView) bindings[32];
    setRootTag(root);
    // Sets bit 0x8000 so the first pass writes every binding; with no fragment yet, no listeners
    // are installed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x8000 alone is enough: executeBindings writes all texts and visibilities on every
      // pass and tests 0x8000 only for the listeners.
      mDirtyFlags = 0x8000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the fragment and viewModel ids are accepted; any other id returns false.
    if (com.garrilix.answer.BR.fragment == variableId) {
      setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment) variable);
    }
    else if (com.garrilix.answer.BR.viewModel == variableId) {
      // A value of another type throws ClassCastException at this cast.
      setVm((com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // 0x2000 is one of the two bits that make executeBindings reinstall the click listeners.
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(com.garrilix.answer.BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      // 0x4000 is not tested in executeBindings; the rebind it triggers re-reads all LiveData
      // anyway.
      mDirtyFlags |= 0x4000L;
    }
    // The change is reported under viewModel, matching the id setVariable accepts.
    notifyPropertyChanged(com.garrilix.answer.BR.viewModel);
    super.requestRebind();
  }

  /**
   * The base class calls this with the observer slot whose LiveData changed; returning true makes
   * it schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local fields 0..12 are the view model's LiveData; each change sets its own dirty bit.
    if (localFieldId >= 0 && localFieldId < 13) {
      synchronized(this) {
        // For example, a change in slot 9 (showLevelProgress) ORs in 1L << 9, which is 0x200.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  /**
   * Returns null when there is no view model or the LiveData holds no value, which clears the
   * TextView.
   */
  private static String text(androidx.lifecycle.LiveData<String> data) {
    return data == null ? null : data.getValue();
  }

  /**
   * safeUnbox turns a null Boolean into false, so a missing view model, a missing LiveData or an
   * unset value all give GONE; only an explicit true gives VISIBLE. GONE also gives up the layout
   * space, unlike INVISIBLE.
   */
  private static int visibility(androidx.lifecycle.LiveData<Boolean> data) {
    return safeUnbox(data == null ? null : data.getValue()) ? View.VISIBLE : View.GONE;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the lock means a change that arrives mid-pass sets new bits and
      // schedules another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Held in a final local so the listener lambdas below capture the fragment seen in this pass.
    final com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment fragment = mFragment;
    com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel vm = mVm;
    androidx.lifecycle.MutableLiveData<String> countdownText = vm == null ? null : vm.getCountdownText();
    // Each registration attaches the observer to this LiveData and drops any earlier one in slot
    // 0; null only drops it. LiveData is observed only once a LifecycleOwner is set on the
    // binding.
    updateLiveDataRegistration(0, countdownText);
    androidx.lifecycle.MutableLiveData<String> adPassCdText = vm == null ? null : vm.getAdPassCdText();
    updateLiveDataRegistration(1, adPassCdText);
    androidx.lifecycle.MutableLiveData<String> lotteryCdText = vm == null ? null : vm.getLotteryCdText();
    updateLiveDataRegistration(2, lotteryCdText);
    androidx.lifecycle.MutableLiveData<String> lotteryCountText = vm == null ? null : vm.getLotteryCountText();
    updateLiveDataRegistration(3, lotteryCountText);
    androidx.lifecycle.MutableLiveData<String> liveCdText = vm == null ? null : vm.getLiveCdText();
    updateLiveDataRegistration(4, liveCdText);
    androidx.lifecycle.MutableLiveData<String> livesText = vm == null ? null : vm.getLivesText();
    updateLiveDataRegistration(5, livesText);
    androidx.lifecycle.MutableLiveData<String> txDesText = vm == null ? null : vm.getTxDesText();
    updateLiveDataRegistration(6, txDesText);
    androidx.lifecycle.MutableLiveData<String> daiTitle = vm == null ? null : vm.getDaiTitle();
    updateLiveDataRegistration(7, daiTitle);
    androidx.lifecycle.MutableLiveData<String> fastNumText = vm == null ? null : vm.getFastNumText();
    updateLiveDataRegistration(8, fastNumText);
    androidx.lifecycle.MutableLiveData<Boolean> showLevelProgress = vm == null ? null : vm.getShowLevelProgress();
    updateLiveDataRegistration(9, showLevelProgress);
    androidx.lifecycle.MutableLiveData<Boolean> fastPassVisible = vm == null ? null : vm.getFastPassVisible();
    updateLiveDataRegistration(10, fastPassVisible);
    androidx.lifecycle.MutableLiveData<Boolean> fastPassingState = vm == null ? null : vm.getFastPassingState();
    updateLiveDataRegistration(11, fastPassingState);
    androidx.lifecycle.MutableLiveData<Boolean> liveCdVisible = vm == null ? null : vm.getLiveCdVisible();
    // The slot numbers here must match the bit positions onFieldChange uses and the 13 passed to
    // the base constructor.
    updateLiveDataRegistration(12, liveCdVisible);
    // The countdown, the three cooldowns, the draws left, the lives, the withdraw line, the level title and the fast passes left.
    mboundView1.setText(text(countdownText));
    mboundView2.setText(text(adPassCdText));
    mboundView3.setText(text(lotteryCdText));
    mboundView4.setText(text(lotteryCountText));
    mboundView5.setText(text(liveCdText));
    mboundView6.setText(text(livesText));
    mboundView7.setText(text(txDesText));
    mboundView8.setText(text(daiTitle));
    mboundView9.setText(text(fastNumText));
    // The level bar shows outside a fast pass; the fast-pass button while passes are left, its bar while one runs.
    mboundView10.setVisibility(visibility(showLevelProgress));
    fastPassLayout.setVisibility(visibility(fastPassVisible));
    fastPassProgressBar.setVisibility(visibility(fastPassingState));
    // mboundView5 takes both its text (the live cooldown) and its visibility from the model.
    mboundView5.setVisibility(visibility(liveCdVisible));
    // 0xa000 is 0x8000 | 0x2000. After setVm alone the flags hold 0x4000, the test fails and the
    // current listeners stay; after setFragment they hold 0x2000 and all seven are replaced. A
    // null fragment skips this block and leaves any earlier listeners in place.
    if ((dirtyFlags & 0xa000L) != 0 && fragment != null) {
      // Each tap calls straight into the fragment; fastPassLayout both has its visibility bound
      // above and carries a listener here.
      ivBack.setOnClickListener(v -> fragment.handleBack());
      ivHowAnswer.setOnClickListener(v -> fragment.onClickHowAnswer());
      answerSignIv.setOnClickListener(v -> fragment.showVerifyDialog());
      adPassLayout.setOnClickListener(v -> fragment.clickAdPass());
      lotteryLayout.setOnClickListener(v -> fragment.clickLottery());
      fastPassLayout.setOnClickListener(v -> fragment.clickFastPass());
      errorLayout.setOnClickListener(v -> fragment.clickLoadAgain());
    }
  }
}
