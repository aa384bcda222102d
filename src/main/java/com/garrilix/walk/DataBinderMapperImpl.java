/*
 * Maps this module's layout resources to their generated binding classes, so a view inflated from
 * one of those layouts can get its binding. A static table turns each R.layout id into a small
 * local constant. Both getDataBinder overloads look that constant up, check the root view's tag
 * against the tag string expected for that layout, and construct the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string back to the layout id, through a map built
 * lazily in a nested holder class. A layout missing from the table gives null or 0, while a known
 * layout with a missing or mismatched tag throws.
 */
package com.garrilix.walk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.DialogTargetWithdrawBindingImpl;

import java.util.HashMap;

import com.garrilix.walk.databinding.DialogRedActivityFinishBindingImpl;
import com.garrilix.walk.databinding.DialogRedAdResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedAdWithdrawResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedCoinResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedCountConsumeFinishBindingImpl;
import com.garrilix.walk.databinding.DialogRedDiffCoinResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedEnvelopRainCheckBindingImpl;
import com.garrilix.walk.databinding.DialogRedEnvelopRainFirstBindingImpl;
import com.garrilix.walk.databinding.DialogRedEnvelopRainOpenedBindingImpl;
import com.garrilix.walk.databinding.DialogRedResultDiffMoneyBindingImpl;
import com.garrilix.walk.databinding.DialogRedWaitFirstWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogRedWaitWithdrawBindingImpl;
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallingBindingImpl;
import com.garrilix.walk.databinding.FragmentRedEnvelopRainSignBindingImpl;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, an entry in sKeys, and a case in one of the getDataBinder switches.
 * Adding or renaming a layout means changing all four, or lookups fall through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids must be positive and distinct. getDataBinder treats 0 as "not found", and two
   * layouts sharing a value would reach the same case. The values need not be in order: 1306 and
   * 1307 are declared before 1304.
   */
  private static final int LAYOUT_FRAGMENTWITHDRAW = 1301;
  private static final int LAYOUT_ITEMWITHDRAWTASKNEW = 1302;
  private static final int LAYOUT_ITEMREDTASK = 1303;
  private static final int LAYOUT_WITHDRAWTOPLAYOUT = 1306;
  private static final int LAYOUT_WITHDRAWBOTTOMLAYOUT = 1307;
  private static final int LAYOUT_DIALOGHOMERTAWITHDRAW = 1308;
  private static final int LAYOUT_DIALOGWITHDRAW = 1304;
  private static final int LAYOUT_DIALOGWITHDRAWCLOSEEXTRA = 1305;
  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 301;
  private static final int LAYOUT_ACTIVITYLOGIN = 101;
  private static final int LAYOUT_DIALOGREDACTIVITYFINISH = 200;
  private static final int LAYOUT_DIALOGREDADRESULT = 201;
  private static final int LAYOUT_DIALOGREDADWITHDRAWRESULT = 202;
  private static final int LAYOUT_DIALOGREDCOINRESULT = 203;
  private static final int LAYOUT_DIALOGREDCOUNTCONSUMEFINISH = 204;
  private static final int LAYOUT_DIALOGREDDIFFCOINRESULT = 205;
  private static final int LAYOUT_DIALOGREDENVELOPRAINCHECK = 206;
  private static final int LAYOUT_DIALOGREDENVELOPRAINFIRST = 207;
  private static final int LAYOUT_DIALOGREDENVELOPRAINOPENED = 208;
  private static final int LAYOUT_DIALOGREDRESULTDIFFMONEY = 209;
  private static final int LAYOUT_DIALOGREDWAITFIRSTWITHDRAW = 210;
  private static final int LAYOUT_DIALOGREDWAITWITHDRAW = 211;
  private static final int LAYOUT_FRAGMENTREDENVELOPRAINFALLING = 213;
  private static final int LAYOUT_FRAGMENTREDENVELOPRAINSIGN = 214;
  private static final int LAYOUT_FRAGMENTREDENVELOPRAIN = 215;
  private static final int LAYOUT_DIALOGBAIMONEYOVER = 216;
  private static final int LAYOUT_DIALOGRANDOMGOLDRESULT = 1401;
  private static final int LAYOUT_ITEMNEWERSIGNIN = 1404;
  private static final int LAYOUT_DIALOGNEWERWITHDRAWNOTICE = 1403;
  private static final int LAYOUT_DIALOGNEWERSIGNIN = 1402;
  private static final int LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT = 401;
  private static final int LAYOUT_LAYERGUIDEFINGER = 402;
  private static final int LAYOUT_ITEMAPPFLOW = 403;
  private static final int LAYOUT_FRAGMENTNEWUSER = 2201;
  private static final int LAYOUT_DIALOGPARTWITHDRAW = 1521;
  private static final int LAYOUT_DIALOGWITHDRAWVERIFY = 1522;

  /**
   * Keyed by R.layout id, with the LAYOUT_ constants as values. SparseIntArray.get returns 0 for a
   * missing key, which is why every constant is above 0. It starts with capacity 0 and grows as
   * the static block adds entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  static {
    // Runs once during class initialization, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_task_new, LAYOUT_ITEMWITHDRAWTASKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_task, LAYOUT_ITEMREDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_top_layout, LAYOUT_WITHDRAWTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_bottom_layout, LAYOUT_WITHDRAWBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_rta_withdraw, LAYOUT_DIALOGHOMERTAWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw, LAYOUT_DIALOGWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_close_extra, LAYOUT_DIALOGWITHDRAWCLOSEEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_activity_finish, LAYOUT_DIALOGREDACTIVITYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_ad_result, LAYOUT_DIALOGREDADRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_ad_withdraw_result, LAYOUT_DIALOGREDADWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coin_result, LAYOUT_DIALOGREDCOINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_count_consume_finish, LAYOUT_DIALOGREDCOUNTCONSUMEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_diff_coin_result, LAYOUT_DIALOGREDDIFFCOINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_envelop_rain_check, LAYOUT_DIALOGREDENVELOPRAINCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_envelop_rain_first, LAYOUT_DIALOGREDENVELOPRAINFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_envelop_rain_opened, LAYOUT_DIALOGREDENVELOPRAINOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_result_diff_money, LAYOUT_DIALOGREDRESULTDIFFMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_wait_first_withdraw, LAYOUT_DIALOGREDWAITFIRSTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_wait_withdraw, LAYOUT_DIALOGREDWAITWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_envelop_rain_falling, LAYOUT_FRAGMENTREDENVELOPRAINFALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_envelop_rain_sign, LAYOUT_FRAGMENTREDENVELOPRAINSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_envelop_rain, LAYOUT_FRAGMENTREDENVELOPRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bai_money_over, LAYOUT_DIALOGBAIMONEYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_random_gold_result, LAYOUT_DIALOGRANDOMGOLDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newer_sign_in, LAYOUT_ITEMNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_withdraw_notice, LAYOUT_DIALOGNEWERWITHDRAWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_sign_in, LAYOUT_DIALOGNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_home_main_step_top_layout, LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_guide_finger, LAYOUT_LAYERGUIDEFINGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_flow, LAYOUT_ITEMAPPFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_user, LAYOUT_FRAGMENTNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_part_withdraw, LAYOUT_DIALOGPARTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_verify, LAYOUT_DIALOGWITHDRAWVERIFY);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: R.layout.item_app_flow looks
   * up to 403, the tag must equal "layout/item_app_flow_0", and the result is a new
   * ItemAppFlowBindingImpl(component, view). A layout absent from the table returns null without
   * reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the table, such as a layout from another module, yields the
    // SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips everything and returns null at the end, so an unknown layout is not an
    // error here.
    if (localizedLayoutId > 0) {
      // The tag is checked before the switch. A layout that is in the table but has no case here,
      // such as withdraw_top_layout, therefore still throws on a null tag, yet returns null when a
      // tag is present.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The case is chosen only by the local constant. Each case accepts just the one tag for its
      // own layout, for example case 1301 accepts only "layout/fragment_withdraw_0".
      switch (localizedLayoutId) {
        case LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT: {
          // The comparison is an exact string match: "layout/" plus the layout name plus "_0". Any
          // other tag, such as one belonging to a different layout, reaches the
          // IllegalArgumentException below.
          if ("layout/new_home_main_step_top_layout_0".equals(tag)) {
            return new com.garrilix.walk.databinding.NewHomeMainStepTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_home_main_step_top_layout is invalid. Received: " + tag);
        }
        case LAYOUT_LAYERGUIDEFINGER: {
          if ("layout/layer_guide_finger_0".equals(tag)) {
            return new com.garrilix.walk.databinding.LayerGuideFingerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layer_guide_finger is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAPPFLOW: {
          if ("layout/item_app_flow_0".equals(tag)) {
            return new com.garrilix.walk.databinding.ItemAppFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_flow is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNEWUSER: {
          if ("layout/fragment_new_user_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_user is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGPARTWITHDRAW: {
          if ("layout/dialog_part_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogPartWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_part_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAWVERIFY: {
          if ("layout/dialog_withdraw_verify_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogWithdrawVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_verify is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMWITHDRAWTASKNEW: {
          if ("layout/item_withdraw_task_new_0".equals(tag)) {
            return new com.garrilix.walk.databinding.ItemWithdrawTaskNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_task_new is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGHOMERTAWITHDRAW: {
          if ("layout/dialog_home_rta_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogHomeRtaWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_rta_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMREDTASK: {
          if ("layout/item_red_task_0".equals(tag)) {
            return new com.garrilix.walk.databinding.ItemRedTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_task is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAW: {
          if ("layout/dialog_withdraw_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGWITHDRAWCLOSEEXTRA: {
          if ("layout/dialog_withdraw_close_extra_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogWithdrawCloseExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_close_extra is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new DialogTargetWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new com.garrilix.walk.databinding.ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDACTIVITYFINISH: {
          if ("layout/dialog_red_activity_finish_0".equals(tag)) {
            return new DialogRedActivityFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_activity_finish is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDADRESULT: {
          if ("layout/dialog_red_ad_result_0".equals(tag)) {
            return new DialogRedAdResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_result is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDADWITHDRAWRESULT: {
          if ("layout/dialog_red_ad_withdraw_result_0".equals(tag)) {
            return new DialogRedAdWithdrawResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_withdraw_result is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDCOINRESULT: {
          if ("layout/dialog_red_coin_result_0".equals(tag)) {
            return new DialogRedCoinResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coin_result is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDCOUNTCONSUMEFINISH: {
          if ("layout/dialog_red_count_consume_finish_0".equals(tag)) {
            return new DialogRedCountConsumeFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_count_consume_finish is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDDIFFCOINRESULT: {
          if ("layout/dialog_red_diff_coin_result_0".equals(tag)) {
            return new DialogRedDiffCoinResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_diff_coin_result is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDENVELOPRAINCHECK: {
          if ("layout/dialog_red_envelop_rain_check_0".equals(tag)) {
            return new DialogRedEnvelopRainCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_check is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDENVELOPRAINFIRST: {
          if ("layout/dialog_red_envelop_rain_first_0".equals(tag)) {
            return new DialogRedEnvelopRainFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_first is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDENVELOPRAINOPENED: {
          if ("layout/dialog_red_envelop_rain_opened_0".equals(tag)) {
            return new DialogRedEnvelopRainOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_opened is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDRESULTDIFFMONEY: {
          if ("layout/dialog_red_result_diff_money_0".equals(tag)) {
            return new DialogRedResultDiffMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_result_diff_money is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDWAITFIRSTWITHDRAW: {
          if ("layout/dialog_red_wait_first_withdraw_0".equals(tag)) {
            return new DialogRedWaitFirstWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_wait_first_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREDWAITWITHDRAW: {
          if ("layout/dialog_red_wait_withdraw_0".equals(tag)) {
            return new DialogRedWaitWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_wait_withdraw is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTREDENVELOPRAINFALLING: {
          if ("layout/fragment_red_envelop_rain_falling_0".equals(tag)) {
            return new FragmentRedEnvelopRainFallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_falling is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTREDENVELOPRAINSIGN: {
          if ("layout/fragment_red_envelop_rain_sign_0".equals(tag)) {
            return new FragmentRedEnvelopRainSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_sign is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTREDENVELOPRAIN: {
          if ("layout/fragment_red_envelop_rain_0".equals(tag)) {
            return new com.garrilix.walk.databinding.FragmentRedEnvelopRainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGBAIMONEYOVER: {
          if ("layout/dialog_bai_money_over_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogBaiMoneyOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bai_money_over is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGRANDOMGOLDRESULT: {
          if ("layout/dialog_random_gold_result_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogRandomGoldResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_random_gold_result is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNEWERSIGNIN: {
          if ("layout/item_newer_sign_in_0".equals(tag)) {
            return new com.garrilix.walk.databinding.ItemNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newer_sign_in is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGNEWERWITHDRAWNOTICE: {
          if ("layout/dialog_newer_withdraw_notice_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogNewerWithdrawNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_withdraw_notice is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGNEWERSIGNIN: {
          if ("layout/dialog_newer_sign_in_0".equals(tag)) {
            return new com.garrilix.walk.databinding.DialogNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_sign_in is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts not in the table, and for withdraw_top_layout and
    // withdraw_bottom_layout, which this overload never builds.
    return null;
  }

  /**
   * Builds bindings for layouts whose root is several views. Only withdraw_top_layout and
   * withdraw_bottom_layout have cases here; every other layout in the table falls out of the
   * switch and gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views go to the binding constructor without
      // their tags being checked.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each constructor here receives the whole array, giving one binding that spans all the root
      // views.
      switch (localizedLayoutId) {
        case LAYOUT_WITHDRAWTOPLAYOUT: {
          if ("layout/withdraw_top_layout_0".equals(tag)) {
            return new com.garrilix.walk.databinding.WithdrawTopLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for withdraw_top_layout is invalid. Received: " + tag);
        }
        case LAYOUT_WITHDRAWBOTTOMLAYOUT: {
          if ("layout/withdraw_bottom_layout_0".equals(tag)) {
            return new com.garrilix.walk.databinding.WithdrawBottomLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for withdraw_bottom_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the table. For example "layout/dialog_withdraw_0" gives R.layout.dialog_withdraw,
   * while null or any string not in sKeys gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early so a null tag is never used as a HashMap key.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup. The string map is therefore built on
    // the first tag lookup, not when the mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This mapper names no binding variables, so every id maps to null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holder class whose static map is created only when getLayoutId first touches it. The keys are
   * the same tag strings the getDataBinder switches compare against, covering the same layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    static {
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
      sKeys.put("layout/new_home_main_step_top_layout_0", R.layout.new_home_main_step_top_layout);
      sKeys.put("layout/layer_guide_finger_0", R.layout.layer_guide_finger);
      sKeys.put("layout/item_app_flow_0", R.layout.item_app_flow);
      sKeys.put("layout/dialog_part_withdraw_0", R.layout.dialog_part_withdraw);
      sKeys.put("layout/dialog_withdraw_verify_0", R.layout.dialog_withdraw_verify);
      sKeys.put("layout/item_withdraw_task_new_0", R.layout.item_withdraw_task_new);
      sKeys.put("layout/item_red_task_0", R.layout.item_red_task);
      sKeys.put("layout/withdraw_top_layout_0", R.layout.withdraw_top_layout);
      sKeys.put("layout/withdraw_bottom_layout_0", R.layout.withdraw_bottom_layout);
      sKeys.put("layout/dialog_home_rta_withdraw_0", R.layout.dialog_home_rta_withdraw);
      sKeys.put("layout/dialog_withdraw_0", R.layout.dialog_withdraw);
      sKeys.put("layout/dialog_withdraw_close_extra_0", R.layout.dialog_withdraw_close_extra);
      sKeys.put("layout/dialog_target_withdraw_0", R.layout.dialog_target_withdraw);
      sKeys.put("layout/activity_login_0", com.garrilix.walk.R.layout.activity_login);
      sKeys.put("layout/dialog_red_activity_finish_0", R.layout.dialog_red_activity_finish);
      sKeys.put("layout/dialog_red_ad_result_0", R.layout.dialog_red_ad_result);
      sKeys.put("layout/dialog_red_ad_withdraw_result_0", R.layout.dialog_red_ad_withdraw_result);
      sKeys.put("layout/dialog_red_coin_result_0", R.layout.dialog_red_coin_result);
      sKeys.put("layout/dialog_red_count_consume_finish_0", R.layout.dialog_red_count_consume_finish);
      sKeys.put("layout/dialog_red_diff_coin_result_0", R.layout.dialog_red_diff_coin_result);
      sKeys.put("layout/dialog_red_envelop_rain_check_0", R.layout.dialog_red_envelop_rain_check);
      sKeys.put("layout/dialog_red_envelop_rain_first_0", R.layout.dialog_red_envelop_rain_first);
      sKeys.put("layout/dialog_red_envelop_rain_opened_0", R.layout.dialog_red_envelop_rain_opened);
      sKeys.put("layout/dialog_red_result_diff_money_0", R.layout.dialog_red_result_diff_money);
      sKeys.put("layout/dialog_red_wait_first_withdraw_0", R.layout.dialog_red_wait_first_withdraw);
      sKeys.put("layout/dialog_red_wait_withdraw_0", R.layout.dialog_red_wait_withdraw);
      sKeys.put("layout/fragment_red_envelop_rain_falling_0", R.layout.fragment_red_envelop_rain_falling);
      sKeys.put("layout/fragment_red_envelop_rain_sign_0", R.layout.fragment_red_envelop_rain_sign);
      sKeys.put("layout/fragment_red_envelop_rain_0", R.layout.fragment_red_envelop_rain);
      sKeys.put("layout/dialog_bai_money_over_0", R.layout.dialog_bai_money_over);
      sKeys.put("layout/fragment_new_user_0", R.layout.fragment_new_user);
      sKeys.put("layout/dialog_random_gold_result_0", R.layout.dialog_random_gold_result);
      sKeys.put("layout/item_newer_sign_in_0", R.layout.item_newer_sign_in);
      sKeys.put("layout/dialog_newer_withdraw_notice_0", R.layout.dialog_newer_withdraw_notice);
      sKeys.put("layout/dialog_newer_sign_in_0", R.layout.dialog_newer_sign_in);
    }
  }
}
