/*
 * Declares the rank dialog binding: twelve non-null view fields and five nullable variables with
 * abstract setters and plain getters. The implementation finds the views by id and passes them to
 * the constructor in the order of its id table; the constructor only stores them. The static
 * factories always use DataBindingUtil's default component and the dialog_rank layout id, and
 * offer no component overloads.
 */
package com.garrilix.answer.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/** Binding of dialog_rank: the views the code reads and its variables. */
public abstract class DialogRankBinding extends ViewDataBinding {
  /**
   * ivClose, tvLevel and tvGold get listeners from the implementation that call onCloseClick,
   * onLevelClick and onGoldClick on the current click handler.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLevel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGold;

  @NonNull
  public final com.garrilix.common.widget.PullRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.LinearLayout gpRank;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView firstRank;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView secondRank;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView thirdRank;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rankList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNoData;

  /**
   * The implementation sets its text from the level user rank's getUname, or null when that
   * variable is null.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUserName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUserRank;

  @Nullable
  protected java.lang.Integer mType;

  @Nullable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mMRankViewModel;

  /**
   * The implementation's click lambdas read this field on each click instead of capturing it, so
   * replacing the handler takes effect at once.
   */
  @Nullable
  protected com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler mClickHandler;

  @Nullable
  protected com.garrilix.common.network.ApiResult mResult;

  /**
   * Source of the user name text.
   */
  @Nullable
  protected com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean mLevelUserRank;

  /**
   * The views arrive already cast, in the order of the implementation's slots 1 to 12; the root is
   * passed separately as _root.
   */
  protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivClose, androidx.appcompat.widget.AppCompatTextView tvLevel, androidx.appcompat.widget.AppCompatTextView tvGold, com.garrilix.common.widget.PullRefreshLayout refreshLayout, android.widget.LinearLayout gpRank, com.garrilix.answer.mvvm.ui.customview.FirstThreeView firstRank, com.garrilix.answer.mvvm.ui.customview.FirstThreeView secondRank, com.garrilix.answer.mvvm.ui.customview.FirstThreeView thirdRank, androidx.recyclerview.widget.RecyclerView rankList, androidx.appcompat.widget.AppCompatTextView tvNoData, androidx.appcompat.widget.AppCompatTextView tvUserName, androidx.appcompat.widget.AppCompatTextView tvUserRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvLevel = tvLevel;
    this.tvGold = tvGold;
    this.refreshLayout = refreshLayout;
    this.gpRank = gpRank;
    this.firstRank = firstRank;
    this.secondRank = secondRank;
    this.thirdRank = thirdRank;
    this.rankList = rankList;
    this.tvNoData = tvNoData;
    this.tvUserName = tvUserName;
    this.tvUserRank = tvUserRank;
  }

  /**
   * The implementation stores the value and sets dirty bit 0x1; the other setters use 0x2, 0x4,
   * 0x8 and 0x10 in declaration order.
   */
  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setMRankViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mRankViewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getMRankViewModel() {
    return mMRankViewModel;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.RankDialog.RankClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setResult(@Nullable com.garrilix.common.network.ApiResult result);

  @Nullable
  public com.garrilix.common.network.ApiResult getResult() {
    return mResult;
  }

  public abstract void setLevelUserRank(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean levelUserRank);

  @Nullable
  public com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean getLevelUserRank() {
    return mLevelUserRank;
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated view is added
   * to it.
   */
  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRankBinding bind(@NonNull View view) {
    // Casts the binding found for a view already inflated from dialog_rank.
    return (DialogRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_rank);
  }
}
