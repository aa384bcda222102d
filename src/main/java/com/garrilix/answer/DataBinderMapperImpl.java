/*
 * Maps this module's inflated layouts to their generated data-binding classes, and turns binding
 * variable ids into names. A layout resource id is first translated by INTERNAL_LAYOUT_ID_LOOKUP
 * into a small local number. The single-view getDataBinder switches on that number, checks the
 * root view's tag against the exact string expected for that layout, and constructs the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string through InnerLayoutIdLookup to a
 * layout resource id, and convertBrIdToString reads names from BrIdNames. Layouts these tables do
 * not hold give null or 0, and collectDependencies lists five further mappers from libraries the
 * module uses.
 */
package com.garrilix.answer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.ItemWithdrawTaskBindingImpl;
import com.garrilix.answer.databinding.ItemNineLotteryGridBindingImpl;
import com.garrilix.answer.databinding.FragmentNineLotteryBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerLotteryBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawSelectPayTypeBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawAccountBindingImpl;
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBindingImpl;
import com.garrilix.answer.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.answer.databinding.DialogNineLotteryResultBindingImpl;
import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBindingImpl;
import com.garrilix.answer.databinding.ItemWithdrawExtraBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawExtraBindingImpl;
import com.garrilix.answer.databinding.DialogBindPayBindingImpl;
import com.garrilix.answer.databinding.DialogRankBindingImpl;
import com.garrilix.answer.databinding.DialogSetupBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoDialogBindingImpl;
import com.garrilix.answer.databinding.ViewBottomProgressBarBindingImpl;
import com.garrilix.answer.databinding.ViewHomeTopBarBindingImpl;
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerHomeBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerQyBindingImpl;
import com.garrilix.answer.databinding.DialogPassSecurityVerificationBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerWinHomeBindingImpl;
import com.garrilix.answer.databinding.DialogPassSelectWithdrawWayBindingImpl;
import com.garrilix.answer.databinding.DialogNewTxTaskBindingImpl;
import com.garrilix.answer.databinding.DialogPassWithdrawCashTaskBindingImpl;
import com.garrilix.answer.databinding.ItemPassWithdrawBindingImpl;
import com.garrilix.answer.databinding.ItemWithdrawInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each bindable layout is known under three keys that must agree: its R.layout resource id, a
 * local LAYOUT_ constant, and the tag string on its root view. Traced end to end, the tag
 * "layout/dialog_rank_0" becomes R.layout.dialog_rank in getLayoutId, then 16 in
 * INTERNAL_LAYOUT_ID_LOOKUP, then a DialogRankBindingImpl in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1 because SparseIntArray.get returns 0 for a key it does not hold, so
   * getDataBinder reads 0 as "not one of this module's layouts". Any new constant must therefore
   * be positive and distinct from the rest. Only ids placed in INTERNAL_LAYOUT_ID_LOOKUP can reach
   * the switch in getDataBinder.
   */
  private static final int LAYOUT_DIALOGANSWERHOMESIGNIN = 1;

  private static final int LAYOUT_DIALOGANSWERQYSIGNIN = 2;

  private static final int LAYOUT_DIALOGANSWERRESULT = 3;

  private static final int LAYOUT_DIALOGBINDPAY = 4;

  private static final int LAYOUT_DIALOGCHALLENGEWITHDRAW = 5;

  private static final int LAYOUT_DIALOGENERGYOVER = 6;

  private static final int LAYOUT_DIALOGFILLRECEIVERINFO = 7;

  private static final int LAYOUT_DIALOGFINALPASSFAIL = 8;

  private static final int LAYOUT_DIALOGGAMETASK = 9;

  private static final int LAYOUT_DIALOGLIMITEDTIMEACTIVITY = 10;

  private static final int LAYOUT_DIALOGNEWTXTASK = 11;

  private static final int LAYOUT_DIALOGNINELOTTERYRESULT = 12;

  private static final int LAYOUT_DIALOGPASSSECURITYVERIFICATION = 13;

  private static final int LAYOUT_DIALOGPASSSELECTWITHDRAWWAY = 14;

  private static final int LAYOUT_DIALOGPASSWITHDRAWCASHTASK = 15;

  private static final int LAYOUT_DIALOGRANK = 16;

  private static final int LAYOUT_DIALOGSECURITYVERIFICATION = 17;

  private static final int LAYOUT_DIALOGSELECTWITHDRAWWAY = 18;

  private static final int LAYOUT_DIALOGSETUP = 19;

  private static final int LAYOUT_DIALOGTASKWITHDRAWSUCCESS = 20;

  private static final int LAYOUT_DIALOGWITHDRAWACCOUNT = 21;

  private static final int LAYOUT_DIALOGWITHDRAWEXTRA = 22;

  private static final int LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE = 23;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 24;

  private static final int LAYOUT_FRAGMENTANSWERIDIOMTHOUSAND = 25;

  private static final int LAYOUT_FRAGMENTANSWERLOTTERY = 26;

  private static final int LAYOUT_FRAGMENTANSWERQY = 27;

  private static final int LAYOUT_FRAGMENTNINELOTTERY = 28;

  private static final int LAYOUT_FRAGMENTUSERWALLET = 29;

  private static final int LAYOUT_FRAMENTANSWERHOME = 30;

  private static final int LAYOUT_FRAMENTANSWERWINHOME = 31;

  private static final int LAYOUT_ITEMANSWERHOMESIGNIN = 32;

  private static final int LAYOUT_ITEMANSWERQYSIGNIN = 33;

  private static final int LAYOUT_ITEMGAMETASK = 34;

  private static final int LAYOUT_ITEMNINELOTTERYGRID = 35;

  private static final int LAYOUT_ITEMPASSWITHDRAW = 36;

  private static final int LAYOUT_ITEMRANK = 37;

  private static final int LAYOUT_ITEMROLLINGINFO = 38;

  private static final int LAYOUT_ITEMROLLINGINFODIALOG = 39;

  private static final int LAYOUT_ITEMWITHDRAWEXTRA = 40;

  private static final int LAYOUT_ITEMWITHDRAWINFO = 41;

  private static final int LAYOUT_ITEMWITHDRAWTASK = 42;

  private static final int LAYOUT_VIEWBOTTOMPROGRESSBAR = 43;

  private static final int LAYOUT_VIEWHOMETOPBAR = 44;

  private static final int LAYOUT_VIEWHOMETOPBARANSWER = 45;

  /**
   * Keyed by R.layout resource id and valued by a local LAYOUT_ constant. The initial capacity is
   * only a sizing hint; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put pairs a resource id with the constant whose switch case in getDataBinder builds
    // that layout's binding, so adding a layout means adding both the entry and the case. The
    // order of puts does not matter, because SparseIntArray keeps its keys sorted for binary
    // search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_task, LAYOUT_DIALOGGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_time_activity, LAYOUT_DIALOGLIMITEDTIMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rank, LAYOUT_DIALOGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setup, LAYOUT_DIALOGSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rolling_info, LAYOUT_ITEMROLLINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rolling_info_dialog, LAYOUT_ITEMROLLINGINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_progress_bar, LAYOUT_VIEWBOTTOMPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_top_bar, LAYOUT_VIEWHOMETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_pay, LAYOUT_DIALOGBINDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_extra, LAYOUT_DIALOGWITHDRAWEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_extra, LAYOUT_ITEMWITHDRAWEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lottery_result, LAYOUT_DIALOGNINELOTTERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_security_verification, LAYOUT_DIALOGSECURITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_withdraw_success, LAYOUT_DIALOGTASKWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_account, LAYOUT_DIALOGWITHDRAWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_select_pay_type, LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_lottery, LAYOUT_FRAGMENTANSWERLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nine_lottery, LAYOUT_FRAGMENTNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nine_lottery_grid, LAYOUT_ITEMNINELOTTERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_task, LAYOUT_ITEMWITHDRAWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_withdraw_way, LAYOUT_DIALOGSELECTWITHDRAWWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_wallet, LAYOUT_FRAGMENTUSERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_answer_home, LAYOUT_FRAMENTANSWERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_qy, LAYOUT_FRAGMENTANSWERQY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pass_security_verification, LAYOUT_DIALOGPASSSECURITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_answer_win_home, LAYOUT_FRAMENTANSWERWINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pass_select_withdraw_way, LAYOUT_DIALOGPASSSELECTWITHDRAWWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_tx_task, LAYOUT_DIALOGNEWTXTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pass_withdraw_cash_task, LAYOUT_DIALOGPASSWITHDRAWCASHTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pass_withdraw, LAYOUT_ITEMPASSWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_info, LAYOUT_ITEMWITHDRAWINFO);
  }

  /**
   * Lists the other mappers this one depends on, each a separate DataBinderMapper covering its own
   * library's layouts and variable names.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding new mapper instances is built on every call, in the order added. The
    // capacity of 5 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Converts a binding variable id into its name through BrIdNames.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id it lacks, so any id outside 0 to 16 returns null. For
    // example, 15 returns "vm" and 0 returns "_all".
    return BrIdNames.idToBrName.get(localId);
  }

  /**
   * Builds the binding for a view with a single root. It returns null when the layout id is not
   * registered here. For a registered layout it throws RuntimeException when the view has no tag,
   * and IllegalArgumentException when the tag differs from the expected string, so a view from
   * another layout is never wrapped in the wrong binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that is not registered, get returns 0 and the whole block is skipped, ending at
    // the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag fails with the same message
      // whichever registered layout is requested.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every layout put in the static block has a case here, and each case accepts only its own
      // tag. A view tagged "layout/dialog_setup_0" but passed with R.layout.dialog_rank reaches
      // case LAYOUT_DIALOGRANK, fails the equals test and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGGAMETASK: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // fails the comparison and reaches the throw instead of raising ClassCastException.
          if ("layout/dialog_game_task_0".equals(tag)) {
            return new DialogGameTaskBindingImpl(component, view);
          }
          // The message names the expected layout and includes the tag actually received, which
          // shows where the view came from when the two disagree.
          throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIMITEDTIMEACTIVITY: {
          if ("layout/dialog_limited_time_activity_0".equals(tag)) {
            return new DialogLimitedTimeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_time_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANK: {
          if ("layout/dialog_rank_0".equals(tag)) {
            return new DialogRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETUP: {
          if ("layout/dialog_setup_0".equals(tag)) {
            return new DialogSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLINGINFO: {
          if ("layout/item_rolling_info_0".equals(tag)) {
            return new ItemRollingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLINGINFODIALOG: {
          if ("layout/item_rolling_info_dialog_0".equals(tag)) {
            return new ItemRollingInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMPROGRESSBAR: {
          if ("layout/view_bottom_progress_bar_0".equals(tag)) {
            return new ViewBottomProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMETOPBAR: {
          if ("layout/view_home_top_bar_0".equals(tag)) {
            return new ViewHomeTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDPAY: {
          if ("layout/dialog_bind_pay_0".equals(tag)) {
            return new DialogBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_pay is invalid. Received: " + tag);
        }
        // Follows the same tag check as its neighbours; only the binding class is written with its
        // full package path.
        case  LAYOUT_DIALOGWITHDRAWSUCCESS: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new com.garrilix.answer.databinding.DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWEXTRA: {
          if ("layout/dialog_withdraw_extra_0".equals(tag)) {
            return new DialogWithdrawExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_extra is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWEXTRA: {
          if ("layout/item_withdraw_extra_0".equals(tag)) {
            return new ItemWithdrawExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_extra is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYRESULT: {
          if ("layout/dialog_nine_lottery_result_0".equals(tag)) {
            return new DialogNineLotteryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECURITYVERIFICATION: {
          if ("layout/dialog_security_verification_0".equals(tag)) {
            return new DialogSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKWITHDRAWSUCCESS: {
          if ("layout/dialog_task_withdraw_success_0".equals(tag)) {
            return new DialogTaskWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWACCOUNT: {
          if ("layout/dialog_withdraw_account_0".equals(tag)) {
            return new DialogWithdrawAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE: {
          if ("layout/dialog_withdraw_select_pay_type_0".equals(tag)) {
            return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_select_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERLOTTERY: {
          if ("layout/fragment_answer_lottery_0".equals(tag)) {
            return new FragmentAnswerLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNINELOTTERY: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNINELOTTERYGRID: {
          if ("layout/item_nine_lottery_grid_0".equals(tag)) {
            return new ItemNineLotteryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWTASK: {
          if ("layout/item_withdraw_task_0".equals(tag)) {
            return new ItemWithdrawTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTWITHDRAWWAY: {
          if ("layout/dialog_select_withdraw_way_0".equals(tag)) {
            return new DialogSelectWithdrawWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_withdraw_way is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERWALLET: {
          if ("layout/fragment_user_wallet_0".equals(tag)) {
            return new FragmentUserWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTANSWERHOME: {
          if ("layout/frament_answer_home_0".equals(tag)) {
            return new FramentAnswerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERQY: {
          if ("layout/fragment_answer_qy_0".equals(tag)) {
            return new FragmentAnswerQyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_qy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSSECURITYVERIFICATION: {
          if ("layout/dialog_pass_security_verification_0".equals(tag)) {
            return new DialogPassSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_security_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTANSWERWINHOME: {
          if ("layout/frament_answer_win_home_0".equals(tag)) {
            return new FramentAnswerWinHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_win_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSSELECTWITHDRAWWAY: {
          if ("layout/dialog_pass_select_withdraw_way_0".equals(tag)) {
            return new DialogPassSelectWithdrawWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_select_withdraw_way is invalid. Received: " + tag);
        }
        // Same pattern: the exact tag string selects DialogNewTxTaskBindingImpl, and any other tag
        // throws.
        case  LAYOUT_DIALOGNEWTXTASK: {
          if ("layout/dialog_new_tx_task_0".equals(tag)) {
            return new DialogNewTxTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_tx_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWITHDRAWCASHTASK: {
          if ("layout/dialog_pass_withdraw_cash_task_0".equals(tag)) {
            return new DialogPassWithdrawCashTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_withdraw_cash_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASSWITHDRAW: {
          if ("layout/item_pass_withdraw_0".equals(tag)) {
            return new ItemPassWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pass_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWINFO: {
          if ("layout/item_withdraw_info_0".equals(tag)) {
            return new ItemWithdrawInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unregistered layout id. For a registered id, the matching case above has
    // already either returned a binding or thrown.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It turns a root tag such as
   * "layout/item_withdraw_info_0" into R.layout.item_withdraw_info; passing that id back with the
   * same view selects the one case that accepts the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found result, both for a null tag and for a tag missing from sKeys.
    if (tag == null) {
      return 0;
    }
    // The Integer is tested for null before unboxing, because unboxing a missing entry directly
    // would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant. Only the first view's tag is examined, so views[0] must be the view that
   * carries the layout tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The local id is used only to decide whether the tag check applies; any id, registered or
    // not, ends at the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout still requires a tag on its first view, and RuntimeException is raised
      // when that tag is absent.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No merge-root layouts in this module, so there is no multi-view binding to create.
    return null;
  }

  /**
   * Holds the names of binding variable ids. As a nested static class, it is initialised only when
   * convertBrIdToString first touches it, so the table is not built until a name is requested.
   */
  private static class BrIdNames {
    /**
     * Keys 0 through 16 are contiguous, so a capacity of 17 holds every entry without growing.
     */
    static final SparseArray<String> idToBrName = new SparseArray<String>(17);
    static {
      // After id 0, the ids 1 to 16 run in the alphabetical order of their names, from "callback"
      // to "withdrawWay". A name added here also needs its id to stay unique.
      idToBrName.put(0, "_all");
      idToBrName.put(1, "callback");
      idToBrName.put(2, "click");
      idToBrName.put(3, "controller");
      idToBrName.put(4, "errorDes");
      idToBrName.put(5, "errorDescription");
      idToBrName.put(6, "index");
      idToBrName.put(7, "isOpen");
      idToBrName.put(8, "isTransparent");
      idToBrName.put(9, "item");
      idToBrName.put(10, "mIsTransparent");
      idToBrName.put(11, "resource");
      idToBrName.put(12, "seeVideo");
      idToBrName.put(13, "type");
      idToBrName.put(14, "userRankBean");
      idToBrName.put(15, "vm");
      idToBrName.put(16, "withdrawWay");
    }
  }

  /**
   * Like BrIdNames, this class is initialised on first use, which is the first getLayoutId call
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root tag strings that getDataBinder compares against, so each key here
     * and the literal in its switch case must stay identical, or a tag could resolve to a layout
     * id whose case then rejects it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);
    static {
      // Each entry pairs a tag with the resource id that INTERNAL_LAYOUT_ID_LOOKUP also holds,
      // giving a full round trip from tag to resource id to local constant. Both tables hold the
      // same 32 layouts.
      sKeys.put("layout/dialog_game_task_0", R.layout.dialog_game_task);
      sKeys.put("layout/dialog_limited_time_activity_0", R.layout.dialog_limited_time_activity);
      sKeys.put("layout/dialog_rank_0", R.layout.dialog_rank);
      sKeys.put("layout/dialog_setup_0", R.layout.dialog_setup);
      sKeys.put("layout/item_rolling_info_0", R.layout.item_rolling_info);
      sKeys.put("layout/item_rolling_info_dialog_0", R.layout.item_rolling_info_dialog);
      sKeys.put("layout/view_bottom_progress_bar_0", R.layout.view_bottom_progress_bar);
      sKeys.put("layout/view_home_top_bar_0", R.layout.view_home_top_bar);
      sKeys.put("layout/dialog_bind_pay_0", R.layout.dialog_bind_pay);
      sKeys.put("layout/dialog_withdraw_extra_0", R.layout.dialog_withdraw_extra);
      sKeys.put("layout/dialog_withdraw_success_0", R.layout.dialog_withdraw_success);
      sKeys.put("layout/item_withdraw_extra_0", R.layout.item_withdraw_extra);
      sKeys.put("layout/dialog_nine_lottery_result_0", R.layout.dialog_nine_lottery_result);
      sKeys.put("layout/dialog_security_verification_0", R.layout.dialog_security_verification);
      sKeys.put("layout/dialog_task_withdraw_success_0", R.layout.dialog_task_withdraw_success);
      sKeys.put("layout/dialog_withdraw_account_0", R.layout.dialog_withdraw_account);
      sKeys.put("layout/dialog_withdraw_select_pay_type_0", R.layout.dialog_withdraw_select_pay_type);
      sKeys.put("layout/fragment_answer_lottery_0", R.layout.fragment_answer_lottery);
      sKeys.put("layout/fragment_nine_lottery_0", R.layout.fragment_nine_lottery);
      sKeys.put("layout/item_nine_lottery_grid_0", R.layout.item_nine_lottery_grid);
      sKeys.put("layout/item_withdraw_task_0", R.layout.item_withdraw_task);
      sKeys.put("layout/dialog_select_withdraw_way_0", R.layout.dialog_select_withdraw_way);
      sKeys.put("layout/fragment_user_wallet_0", R.layout.fragment_user_wallet);
      sKeys.put("layout/frament_answer_home_0", R.layout.frament_answer_home);
      sKeys.put("layout/fragment_answer_qy_0", R.layout.fragment_answer_qy);
      sKeys.put("layout/dialog_pass_security_verification_0", R.layout.dialog_pass_security_verification);
      sKeys.put("layout/frament_answer_win_home_0", R.layout.frament_answer_win_home);
      sKeys.put("layout/dialog_pass_select_withdraw_way_0", R.layout.dialog_pass_select_withdraw_way);
      sKeys.put("layout/dialog_new_tx_task_0", R.layout.dialog_new_tx_task);
      sKeys.put("layout/dialog_pass_withdraw_cash_task_0", R.layout.dialog_pass_withdraw_cash_task);
      sKeys.put("layout/item_pass_withdraw_0", R.layout.item_pass_withdraw);
      // Last entry. A layout added to the module needs a line here, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a LAYOUT_ constant and a switch case, or one direction of the
      // lookup will miss it.
      sKeys.put("layout/item_withdraw_info_0", R.layout.item_withdraw_info);
    }
  }
}
