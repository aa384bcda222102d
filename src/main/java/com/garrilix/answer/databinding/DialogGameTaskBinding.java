/*
 * Exposes the two tab text views, the pull-to-refresh container and the list of the
 * dialog_game_task layout. It holds four layout variables: an Integer type, an
 * AnswerHomeViewModel, a tab click handler and an ApiResult. Getters return the stored fields
 * while the setters are abstract, so the concrete binding decides how a new value is stored and
 * which rebind work it marks as due. The static inflate and bind methods always pass the default
 * binding component and the dialog_game_task layout id to the library.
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

/** Binding of dialog_game_task: the views the code reads and its variables. */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFirstTab;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSecondTab;

  @NonNull
  public final com.garrilix.common.widget.PullRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * These protected fields are written only through the subclass setters, and each stays null
   * until a setter or setVariable stores a value.
   */
  @Nullable
  protected java.lang.Integer mType;

  @Nullable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

  @Nullable
  protected com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler mClickProxy;

  @Nullable
  protected com.garrilix.common.network.ApiResult mResult;

  /**
   * The local field count is passed through to the library, which sizes its tracking of observable
   * fields by it.
   */
  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvFirstTab, androidx.appcompat.widget.AppCompatTextView tvSecondTab, com.garrilix.common.widget.PullRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirstTab = tvFirstTab;
    this.tvSecondTab = tvSecondTab;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * In DialogGameTaskBindingImpl this stores mType, sets dirty bit 0x1 and schedules a rebind;
   * getType below only reads the field.
   */
  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler clickProxy);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler getClickProxy() {
    return mClickProxy;
  }

  public abstract void setResult(@Nullable com.garrilix.common.network.ApiResult result);

  @Nullable
  public com.garrilix.common.network.ApiResult getResult() {
    return mResult;
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGameTaskBinding bind(@NonNull View view) {
    // The view must come from dialog_game_task, whose layout id is passed so the library can build
    // the matching binding.
    return (DialogGameTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_task);
  }
}
