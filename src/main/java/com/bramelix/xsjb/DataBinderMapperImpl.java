/*
 * Maps Android layout resource ids and root-view tags to concrete ViewDataBinding classes, so the
 * data binding runtime can build the right binding for an inflated view. A static SparseIntArray
 * turns each R.layout id into a private local number from 1 to 55. Both getDataBinder overloads
 * switch on that number, check the root view's tag against the exact string expected for that
 * layout, then construct the matching binding class or throw. getLayoutId runs the reverse path,
 * from a tag string to an R.layout id, and convertBrIdToString maps binding-variable ids to their
 * names; each uses its own nested lookup class. collectDependencies supplies the mappers of other
 * modules so the runtime can consult them for layouts this class does not know.
 */
package com.bramelix.xsjb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.databinding.ClockRecordViewBindingImpl;
import com.bramelix.xsjb.databinding.DialogAuthCalendarPermissionBindingImpl;
import com.bramelix.xsjb.databinding.DialogCalculateResultBindingImpl;
import com.bramelix.xsjb.databinding.DialogDeleteAlertBindingImpl;
import com.bramelix.xsjb.databinding.DialogSelectAmountBindingImpl;
import com.bramelix.xsjb.databinding.DialogSelectBloodTypeBindingImpl;
import com.bramelix.xsjb.databinding.DialogSelectRepeatDaysBindingImpl;
import com.bramelix.xsjb.databinding.DialogUpdateVersionBindingImpl;
import com.bramelix.xsjb.databinding.FragmentAboutUsToolBindingImpl;
import com.bramelix.xsjb.databinding.FragmentAccountSecurityBindingImpl;
import com.bramelix.xsjb.databinding.FragmentCustomAlertBindingImpl;
import com.bramelix.xsjb.databinding.FragmentEditNicknameBindingImpl;
import com.bramelix.xsjb.databinding.FragmentLogOutBindingImpl;
import com.bramelix.xsjb.databinding.FragmentNewAboutUsBindingImpl;
import com.bramelix.xsjb.databinding.FragmentScienceTestBindingImpl;
import com.bramelix.xsjb.databinding.FragmentTimingAlertBindingImpl;
import com.bramelix.xsjb.databinding.FragmentToolBloodTypeCalculatorBindingImpl;
import com.bramelix.xsjb.databinding.FragmentToolDowntimeBindingImpl;
import com.bramelix.xsjb.databinding.FragmentToolNewBmiCalculatorBindingImpl;
import com.bramelix.xsjb.databinding.FragmentToolNewUserBindingImpl;
import com.bramelix.xsjb.databinding.FragmentToolPositivetimingBindingImpl;
import com.bramelix.xsjb.databinding.FragmentToolSettingBindingImpl;
import com.bramelix.xsjb.databinding.FragmentToolStandardWeighCalculatorBindingImpl;
import com.bramelix.xsjb.databinding.FragmentUserInfoBindingImpl;
import com.bramelix.xsjb.databinding.ItemBloodTypeBindingImpl;
import com.bramelix.xsjb.databinding.ItemCommonFunctionBindingImpl;
import com.bramelix.xsjb.databinding.ItemCustomAlertBindingImpl;
import com.bramelix.xsjb.databinding.ItemMoreTaskBindingImpl;
import com.bramelix.xsjb.databinding.ItemSelectRepeatDaysBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentBmiCalculatorBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentClockListBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentClockMoreBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentDrugNotifyBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentDwNotifyBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentEvaluateHealthBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentEvaluateListBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentEvaluatePainLevelBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentEvaluatePaintLevelResultBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentEvaluatePsychicBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentEvaluatePsychicSeekbarBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentEvaluateResultBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentEvaluateWhyBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentMainEvaluateBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentMainStepBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentMainStepTestBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentMainUserBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentMedalDetailListBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentMedalListBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentMusicPlayBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentSportRecordBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentSportRecordChartBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentSportsTypeBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentStepTrendBindingImpl;
import com.bramelix.xsjb.databinding.ToolFragmentWeightManageBindingImpl;
import com.bramelix.xsjb.databinding.WeightManageHeaderLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup table is static and filled once during class
 * initialization, so any instance can be used from the first call without setup and needs no
 * particular call order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder relies on that, treating any result of 0 as a layout this mapper does not
   * own. A constant of 0 would make its layout look unknown and silently return null.
   */
  private static final int LAYOUT_CLOCKRECORDVIEW = 1;

  /**
   * Constants 2 to 8 cover the dialog layouts, in the same alphabetical order as the imports and
   * the static puts below.
   */
  private static final int LAYOUT_DIALOGAUTHCALENDARPERMISSION = 2;

  private static final int LAYOUT_DIALOGCALCULATERESULT = 3;

  private static final int LAYOUT_DIALOGDELETEALERT = 4;

  private static final int LAYOUT_DIALOGSELECTAMOUNT = 5;

  private static final int LAYOUT_DIALOGSELECTBLOODTYPE = 6;

  private static final int LAYOUT_DIALOGSELECTREPEATDAYS = 7;

  private static final int LAYOUT_DIALOGUPDATEVERSION = 8;

  /**
   * Constants 9 to 24 cover the fragment_ layouts. The numbers are private and used only inside
   * this class, so renumbering when a layout is added or removed is harmless, as long as each
   * value stays unique and above zero.
   */
  private static final int LAYOUT_FRAGMENTABOUTUSTOOL = 9;

  private static final int LAYOUT_FRAGMENTACCOUNTSECURITY = 10;

  private static final int LAYOUT_FRAGMENTCUSTOMALERT = 11;

  private static final int LAYOUT_FRAGMENTEDITNICKNAME = 12;

  private static final int LAYOUT_FRAGMENTLOGOUT = 13;

  private static final int LAYOUT_FRAGMENTNEWABOUTUS = 14;

  private static final int LAYOUT_FRAGMENTSCIENCETEST = 15;

  private static final int LAYOUT_FRAGMENTTIMINGALERT = 16;

  private static final int LAYOUT_FRAGMENTTOOLBLOODTYPECALCULATOR = 17;

  private static final int LAYOUT_FRAGMENTTOOLDOWNTIME = 18;

  private static final int LAYOUT_FRAGMENTTOOLNEWBMICALCULATOR = 19;

  private static final int LAYOUT_FRAGMENTTOOLNEWUSER = 20;

  private static final int LAYOUT_FRAGMENTTOOLPOSITIVETIMING = 21;

  private static final int LAYOUT_FRAGMENTTOOLSETTING = 22;

  private static final int LAYOUT_FRAGMENTTOOLSTANDARDWEIGHCALCULATOR = 23;

  private static final int LAYOUT_FRAGMENTUSERINFO = 24;

  /**
   * Constants 25 to 29 cover the item_ layouts used for list rows, continuing the same contiguous
   * run with no gaps.
   */
  private static final int LAYOUT_ITEMBLOODTYPE = 25;

  private static final int LAYOUT_ITEMCOMMONFUNCTION = 26;

  private static final int LAYOUT_ITEMCUSTOMALERT = 27;

  private static final int LAYOUT_ITEMMORETASK = 28;

  private static final int LAYOUT_ITEMSELECTREPEATDAYS = 29;

  /**
   * Constants 30 to 54 cover the tool_fragment_ layouts. Each one must appear exactly once in the
   * lookup table and once in the getDataBinder switch, or its layout either returns null or hits
   * no case.
   */
  private static final int LAYOUT_TOOLFRAGMENTBMICALCULATOR = 30;

  private static final int LAYOUT_TOOLFRAGMENTCLOCKLIST = 31;

  private static final int LAYOUT_TOOLFRAGMENTCLOCKMORE = 32;

  private static final int LAYOUT_TOOLFRAGMENTDRUGNOTIFY = 33;

  private static final int LAYOUT_TOOLFRAGMENTDWNOTIFY = 34;

  private static final int LAYOUT_TOOLFRAGMENTEVALUATEHEALTH = 35;

  private static final int LAYOUT_TOOLFRAGMENTEVALUATELIST = 36;

  private static final int LAYOUT_TOOLFRAGMENTEVALUATEPAINLEVEL = 37;

  private static final int LAYOUT_TOOLFRAGMENTEVALUATEPAINTLEVELRESULT = 38;

  private static final int LAYOUT_TOOLFRAGMENTEVALUATEPSYCHIC = 39;

  private static final int LAYOUT_TOOLFRAGMENTEVALUATEPSYCHICSEEKBAR = 40;

  private static final int LAYOUT_TOOLFRAGMENTEVALUATERESULT = 41;

  private static final int LAYOUT_TOOLFRAGMENTEVALUATEWHY = 42;

  private static final int LAYOUT_TOOLFRAGMENTMAINEVALUATE = 43;

  private static final int LAYOUT_TOOLFRAGMENTMAINSTEP = 44;

  private static final int LAYOUT_TOOLFRAGMENTMAINSTEPTEST = 45;

  private static final int LAYOUT_TOOLFRAGMENTMAINUSER = 46;

  private static final int LAYOUT_TOOLFRAGMENTMEDALDETAILLIST = 47;

  private static final int LAYOUT_TOOLFRAGMENTMEDALLIST = 48;

  private static final int LAYOUT_TOOLFRAGMENTMUSICPLAY = 49;

  private static final int LAYOUT_TOOLFRAGMENTSPORTRECORD = 50;

  private static final int LAYOUT_TOOLFRAGMENTSPORTRECORDCHART = 51;

  private static final int LAYOUT_TOOLFRAGMENTSPORTSTYPE = 52;

  private static final int LAYOUT_TOOLFRAGMENTSTEPTREND = 53;

  private static final int LAYOUT_TOOLFRAGMENTWEIGHTMANAGE = 54;

  /**
   * 55 is the highest local number and also the total count of layouts this mapper handles, which
   * is why both lookup tables are sized to 55.
   */
  private static final int LAYOUT_WEIGHTMANAGEHEADERLAYOUT = 55;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 55 equals the number of puts in the static block, so the array does not need to grow while
   * being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put links one resource id to one local number. Order does not matter for lookups, but a
    // layout left out here is never matched by either getDataBinder overload, even if it has a
    // case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_record_view, LAYOUT_CLOCKRECORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auth_calendar_permission, LAYOUT_DIALOGAUTHCALENDARPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calculate_result, LAYOUT_DIALOGCALCULATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_alert, LAYOUT_DIALOGDELETEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_amount, LAYOUT_DIALOGSELECTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_blood_type, LAYOUT_DIALOGSELECTBLOODTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_repeat_days, LAYOUT_DIALOGSELECTREPEATDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_version, LAYOUT_DIALOGUPDATEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us_tool, LAYOUT_FRAGMENTABOUTUSTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_security, LAYOUT_FRAGMENTACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_alert, LAYOUT_FRAGMENTCUSTOMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_nickname, LAYOUT_FRAGMENTEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_about_us, LAYOUT_FRAGMENTNEWABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_science_test, LAYOUT_FRAGMENTSCIENCETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timing_alert, LAYOUT_FRAGMENTTIMINGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_blood_type_calculator, LAYOUT_FRAGMENTTOOLBLOODTYPECALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_downtime, LAYOUT_FRAGMENTTOOLDOWNTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_new_bmi_calculator, LAYOUT_FRAGMENTTOOLNEWBMICALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_new_user, LAYOUT_FRAGMENTTOOLNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_positivetiming, LAYOUT_FRAGMENTTOOLPOSITIVETIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_setting, LAYOUT_FRAGMENTTOOLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_standard_weigh_calculator, LAYOUT_FRAGMENTTOOLSTANDARDWEIGHCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blood_type, LAYOUT_ITEMBLOODTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_function, LAYOUT_ITEMCOMMONFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_alert, LAYOUT_ITEMCUSTOMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_task, LAYOUT_ITEMMORETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_repeat_days, LAYOUT_ITEMSELECTREPEATDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_bmi_calculator, LAYOUT_TOOLFRAGMENTBMICALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_clock_list, LAYOUT_TOOLFRAGMENTCLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_clock_more, LAYOUT_TOOLFRAGMENTCLOCKMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_drug_notify, LAYOUT_TOOLFRAGMENTDRUGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_dw_notify, LAYOUT_TOOLFRAGMENTDWNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_health, LAYOUT_TOOLFRAGMENTEVALUATEHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_list, LAYOUT_TOOLFRAGMENTEVALUATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_pain_level, LAYOUT_TOOLFRAGMENTEVALUATEPAINLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_paint_level_result, LAYOUT_TOOLFRAGMENTEVALUATEPAINTLEVELRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_psychic, LAYOUT_TOOLFRAGMENTEVALUATEPSYCHIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_psychic_seekbar, LAYOUT_TOOLFRAGMENTEVALUATEPSYCHICSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_result, LAYOUT_TOOLFRAGMENTEVALUATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_evaluate_why, LAYOUT_TOOLFRAGMENTEVALUATEWHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main_evaluate, LAYOUT_TOOLFRAGMENTMAINEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main_step, LAYOUT_TOOLFRAGMENTMAINSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main_step_test, LAYOUT_TOOLFRAGMENTMAINSTEPTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main_user, LAYOUT_TOOLFRAGMENTMAINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_medal_detail_list, LAYOUT_TOOLFRAGMENTMEDALDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_medal_list, LAYOUT_TOOLFRAGMENTMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_play, LAYOUT_TOOLFRAGMENTMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sport_record, LAYOUT_TOOLFRAGMENTSPORTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sport_record_chart, LAYOUT_TOOLFRAGMENTSPORTRECORDCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sports_type, LAYOUT_TOOLFRAGMENTSPORTSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_step_trend, LAYOUT_TOOLFRAGMENTSTEPTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_weight_manage, LAYOUT_TOOLFRAGMENTWEIGHTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_manage_header_layout, LAYOUT_WEIGHTMANAGEHEADERLAYOUT);
  }

  /**
   * Returns a new list of five freshly constructed mappers on every call; the capacity of 5
   * matches the five adds. These are the mappers of the library modules this app depends on, so
   * their layouts can be resolved when this mapper returns null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the base adapters mapper from the androidx data binding library; the
    // other four come from the app's library dependencies.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. Example: for R.layout.fragment_log_out the table yields 13; if
   * the root's tag is "layout/fragment_log_out_0", a FragmentLogOutBindingImpl wrapping that view
   * is returned. A layout id not in the table skips the whole block and returns null, while a
   * known layout with a missing or mismatched tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, because SparseIntArray.get defaults to 0, so the positive
    // check below doubles as a "this layout belongs to this mapper" test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the passed view is read. It must be the exact string this mapper expects,
      // or the constructors below are never reached.
      final Object tag = view.getTag();
      // A null tag on a known layout throws a RuntimeException rather than returning null, so an
      // untagged root fails loudly instead of being handed to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag, construct the binding on a match,
      // otherwise throw an IllegalArgumentException that names the layout and the tag actually
      // received.
      switch(localizedLayoutId) {
        // This is the one layout whose binding constructor takes a View array, so the single view
        // is wrapped in a one-element array. The same layout is also the only case handled by the
        // array overload further down.
        case  LAYOUT_CLOCKRECORDVIEW: {
          // equals is called on the string literal, so a tag of any other type, such as an
          // Integer, simply fails the comparison and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/clock_record_view_0".equals(tag)) {
            return new ClockRecordViewBindingImpl(component, new View[]{view});
          }
          // Putting the received tag in the message shows which view or layout was passed in by
          // mistake, for example "The tag for clock_record_view is invalid. Received:
          // layout/item_more_task_0".
          throw new IllegalArgumentException("The tag for clock_record_view is invalid. Received: " + tag);
        }
        // From here on, each binding constructor takes the single root view directly rather than
        // an array.
        case  LAYOUT_DIALOGAUTHCALENDARPERMISSION: {
          if ("layout/dialog_auth_calendar_permission_0".equals(tag)) {
            return new DialogAuthCalendarPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auth_calendar_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALCULATERESULT: {
          if ("layout/dialog_calculate_result_0".equals(tag)) {
            return new DialogCalculateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_calculate_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEALERT: {
          if ("layout/dialog_delete_alert_0".equals(tag)) {
            return new DialogDeleteAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTAMOUNT: {
          if ("layout/dialog_select_amount_0".equals(tag)) {
            return new DialogSelectAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTBLOODTYPE: {
          if ("layout/dialog_select_blood_type_0".equals(tag)) {
            return new DialogSelectBloodTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_blood_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTREPEATDAYS: {
          if ("layout/dialog_select_repeat_days_0".equals(tag)) {
            return new DialogSelectRepeatDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_repeat_days is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEVERSION: {
          if ("layout/dialog_update_version_0".equals(tag)) {
            return new DialogUpdateVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUSTOOL: {
          if ("layout/fragment_about_us_tool_0".equals(tag)) {
            return new FragmentAboutUsToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSECURITY: {
          if ("layout/fragment_account_security_0".equals(tag)) {
            return new FragmentAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMALERT: {
          if ("layout/fragment_custom_alert_0".equals(tag)) {
            return new FragmentCustomAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITNICKNAME: {
          if ("layout/fragment_edit_nickname_0".equals(tag)) {
            return new FragmentEditNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWABOUTUS: {
          if ("layout/fragment_new_about_us_0".equals(tag)) {
            return new FragmentNewAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCIENCETEST: {
          if ("layout/fragment_science_test_0".equals(tag)) {
            return new FragmentScienceTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_science_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMINGALERT: {
          if ("layout/fragment_timing_alert_0".equals(tag)) {
            return new FragmentTimingAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timing_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLBLOODTYPECALCULATOR: {
          if ("layout/fragment_tool_blood_type_calculator_0".equals(tag)) {
            return new FragmentToolBloodTypeCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_blood_type_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLDOWNTIME: {
          if ("layout/fragment_tool_downtime_0".equals(tag)) {
            return new FragmentToolDowntimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_downtime is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLNEWBMICALCULATOR: {
          if ("layout/fragment_tool_new_bmi_calculator_0".equals(tag)) {
            return new FragmentToolNewBmiCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_new_bmi_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLNEWUSER: {
          if ("layout/fragment_tool_new_user_0".equals(tag)) {
            return new FragmentToolNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLPOSITIVETIMING: {
          if ("layout/fragment_tool_positivetiming_0".equals(tag)) {
            return new FragmentToolPositivetimingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_positivetiming is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSETTING: {
          if ("layout/fragment_tool_setting_0".equals(tag)) {
            return new FragmentToolSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSTANDARDWEIGHCALCULATOR: {
          if ("layout/fragment_tool_standard_weigh_calculator_0".equals(tag)) {
            return new FragmentToolStandardWeighCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_standard_weigh_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        // The item_ cases below bind list-row layouts; they validate the tag the same way, so
        // every recycled row root must keep its tag for rebinding to succeed.
        case  LAYOUT_ITEMBLOODTYPE: {
          if ("layout/item_blood_type_0".equals(tag)) {
            return new ItemBloodTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blood_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONFUNCTION: {
          if ("layout/item_common_function_0".equals(tag)) {
            return new ItemCommonFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMALERT: {
          if ("layout/item_custom_alert_0".equals(tag)) {
            return new ItemCustomAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORETASK: {
          if ("layout/item_more_task_0".equals(tag)) {
            return new ItemMoreTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTREPEATDAYS: {
          if ("layout/item_select_repeat_days_0".equals(tag)) {
            return new ItemSelectRepeatDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_repeat_days is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTBMICALCULATOR: {
          if ("layout/tool_fragment_bmi_calculator_0".equals(tag)) {
            return new ToolFragmentBmiCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_bmi_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTCLOCKLIST: {
          if ("layout/tool_fragment_clock_list_0".equals(tag)) {
            return new ToolFragmentClockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_clock_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTCLOCKMORE: {
          if ("layout/tool_fragment_clock_more_0".equals(tag)) {
            return new ToolFragmentClockMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_clock_more is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTDRUGNOTIFY: {
          if ("layout/tool_fragment_drug_notify_0".equals(tag)) {
            return new ToolFragmentDrugNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_drug_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTDWNOTIFY: {
          if ("layout/tool_fragment_dw_notify_0".equals(tag)) {
            return new ToolFragmentDwNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_dw_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTEVALUATEHEALTH: {
          if ("layout/tool_fragment_evaluate_health_0".equals(tag)) {
            return new ToolFragmentEvaluateHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_evaluate_health is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTEVALUATELIST: {
          if ("layout/tool_fragment_evaluate_list_0".equals(tag)) {
            return new ToolFragmentEvaluateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_evaluate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTEVALUATEPAINLEVEL: {
          if ("layout/tool_fragment_evaluate_pain_level_0".equals(tag)) {
            return new ToolFragmentEvaluatePainLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_evaluate_pain_level is invalid. Received: " + tag);
        }
        // The tag string and the class name both use "paint" as it stands; the tag checked here
        // must match the key in InnerLayoutIdLookup character for character.
        case  LAYOUT_TOOLFRAGMENTEVALUATEPAINTLEVELRESULT: {
          if ("layout/tool_fragment_evaluate_paint_level_result_0".equals(tag)) {
            return new ToolFragmentEvaluatePaintLevelResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_evaluate_paint_level_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTEVALUATEPSYCHIC: {
          if ("layout/tool_fragment_evaluate_psychic_0".equals(tag)) {
            return new ToolFragmentEvaluatePsychicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_evaluate_psychic is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTEVALUATEPSYCHICSEEKBAR: {
          if ("layout/tool_fragment_evaluate_psychic_seekbar_0".equals(tag)) {
            return new ToolFragmentEvaluatePsychicSeekbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_evaluate_psychic_seekbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTEVALUATERESULT: {
          if ("layout/tool_fragment_evaluate_result_0".equals(tag)) {
            return new ToolFragmentEvaluateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_evaluate_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTEVALUATEWHY: {
          if ("layout/tool_fragment_evaluate_why_0".equals(tag)) {
            return new ToolFragmentEvaluateWhyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_evaluate_why is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAINEVALUATE: {
          if ("layout/tool_fragment_main_evaluate_0".equals(tag)) {
            return new ToolFragmentMainEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAINSTEP: {
          if ("layout/tool_fragment_main_step_0".equals(tag)) {
            return new ToolFragmentMainStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main_step is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAINSTEPTEST: {
          if ("layout/tool_fragment_main_step_test_0".equals(tag)) {
            return new ToolFragmentMainStepTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main_step_test is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAINUSER: {
          if ("layout/tool_fragment_main_user_0".equals(tag)) {
            return new ToolFragmentMainUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main_user is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMEDALDETAILLIST: {
          if ("layout/tool_fragment_medal_detail_list_0".equals(tag)) {
            return new ToolFragmentMedalDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_medal_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMEDALLIST: {
          if ("layout/tool_fragment_medal_list_0".equals(tag)) {
            return new ToolFragmentMedalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_medal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICPLAY: {
          if ("layout/tool_fragment_music_play_0".equals(tag)) {
            return new ToolFragmentMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSPORTRECORD: {
          if ("layout/tool_fragment_sport_record_0".equals(tag)) {
            return new ToolFragmentSportRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sport_record is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSPORTRECORDCHART: {
          if ("layout/tool_fragment_sport_record_chart_0".equals(tag)) {
            return new ToolFragmentSportRecordChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sport_record_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSPORTSTYPE: {
          if ("layout/tool_fragment_sports_type_0".equals(tag)) {
            return new ToolFragmentSportsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sports_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSTEPTREND: {
          if ("layout/tool_fragment_step_trend_0".equals(tag)) {
            return new ToolFragmentStepTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_step_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTWEIGHTMANAGE: {
          if ("layout/tool_fragment_weight_manage_0".equals(tag)) {
            return new ToolFragmentWeightManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_weight_manage is invalid. Received: " + tag);
        }
        // Last case, local number 55. A local number that is positive but has no case would fall
        // out of the switch and return null.
        case  LAYOUT_WEIGHTMANAGEHEADERLAYOUT: {
          if ("layout/weight_manage_header_layout_0".equals(tag)) {
            return new WeightManageHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_manage_header_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to an R.layout id. Both a null tag and an unknown
   * tag return 0, so callers must treat 0 as "not found" and never as a real resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs before touching InnerLayoutIdLookup, so a null tag never triggers
    // loading of that nested class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block, so the 55-entry map is built on the first call that needs it, not when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary keeps a missing key from being unboxed from null, which would throw a
    // NullPointerException. Example: "layout/item_more_task_0" returns R.layout.item_more_task,
    // while "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 12 have names, for
   * example 12 returns "vm". Any other id returns null, since SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Array overload, used when a layout's binding spans several root views. It handles only
   * clock_record_view. For every other known layout the switch has no case and the method returns
   * null, so those layouts resolve only through the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same "0 means unknown" rule applies as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views are passed to the binding
      // constructor as they are, without validation.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The array is handed to the constructor whole, keeping the order in which the caller
      // supplied the views.
      switch(localizedLayoutId) {
        case  LAYOUT_CLOCKRECORDVIEW: {
          if ("layout/clock_record_view_0".equals(tag)) {
            return new ClockRecordViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for clock_record_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Names of binding variables indexed by their ids. Kept in a nested class so the table is built
   * only when convertBrIdToString first reads it. The capacity of 13 matches the thirteen entries,
   * ids 0 to 12.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 maps to "_all". The remaining ids 1 to 12 follow the alphabetical order of the
      // variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "headUrl");
      sKeys.put(7, "isTransparent");
      sKeys.put(8, "item");
      sKeys.put(9, "mIsTransparent");
      sKeys.put(10, "resource");
      sKeys.put(11, "type");
      sKeys.put(12, "vm");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string rather than the local number.
   * Holds 55 entries, one per layout. Built lazily on the first read in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key must be the exact tag string that getDataBinder compares against for the same
      // layout. Renaming a tag in one place without the other would make getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/clock_record_view_0", R.layout.clock_record_view);
      sKeys.put("layout/dialog_auth_calendar_permission_0", R.layout.dialog_auth_calendar_permission);
      sKeys.put("layout/dialog_calculate_result_0", R.layout.dialog_calculate_result);
      sKeys.put("layout/dialog_delete_alert_0", R.layout.dialog_delete_alert);
      sKeys.put("layout/dialog_select_amount_0", R.layout.dialog_select_amount);
      sKeys.put("layout/dialog_select_blood_type_0", R.layout.dialog_select_blood_type);
      sKeys.put("layout/dialog_select_repeat_days_0", R.layout.dialog_select_repeat_days);
      sKeys.put("layout/dialog_update_version_0", R.layout.dialog_update_version);
      sKeys.put("layout/fragment_about_us_tool_0", R.layout.fragment_about_us_tool);
      sKeys.put("layout/fragment_account_security_0", R.layout.fragment_account_security);
      sKeys.put("layout/fragment_custom_alert_0", R.layout.fragment_custom_alert);
      sKeys.put("layout/fragment_edit_nickname_0", R.layout.fragment_edit_nickname);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_new_about_us_0", R.layout.fragment_new_about_us);
      sKeys.put("layout/fragment_science_test_0", R.layout.fragment_science_test);
      sKeys.put("layout/fragment_timing_alert_0", R.layout.fragment_timing_alert);
      sKeys.put("layout/fragment_tool_blood_type_calculator_0", R.layout.fragment_tool_blood_type_calculator);
      sKeys.put("layout/fragment_tool_downtime_0", R.layout.fragment_tool_downtime);
      sKeys.put("layout/fragment_tool_new_bmi_calculator_0", R.layout.fragment_tool_new_bmi_calculator);
      sKeys.put("layout/fragment_tool_new_user_0", R.layout.fragment_tool_new_user);
      sKeys.put("layout/fragment_tool_positivetiming_0", R.layout.fragment_tool_positivetiming);
      sKeys.put("layout/fragment_tool_setting_0", R.layout.fragment_tool_setting);
      sKeys.put("layout/fragment_tool_standard_weigh_calculator_0", R.layout.fragment_tool_standard_weigh_calculator);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/item_blood_type_0", R.layout.item_blood_type);
      sKeys.put("layout/item_common_function_0", R.layout.item_common_function);
      sKeys.put("layout/item_custom_alert_0", R.layout.item_custom_alert);
      sKeys.put("layout/item_more_task_0", R.layout.item_more_task);
      sKeys.put("layout/item_select_repeat_days_0", R.layout.item_select_repeat_days);
      sKeys.put("layout/tool_fragment_bmi_calculator_0", R.layout.tool_fragment_bmi_calculator);
      sKeys.put("layout/tool_fragment_clock_list_0", R.layout.tool_fragment_clock_list);
      sKeys.put("layout/tool_fragment_clock_more_0", R.layout.tool_fragment_clock_more);
      sKeys.put("layout/tool_fragment_drug_notify_0", R.layout.tool_fragment_drug_notify);
      sKeys.put("layout/tool_fragment_dw_notify_0", R.layout.tool_fragment_dw_notify);
      sKeys.put("layout/tool_fragment_evaluate_health_0", R.layout.tool_fragment_evaluate_health);
      sKeys.put("layout/tool_fragment_evaluate_list_0", R.layout.tool_fragment_evaluate_list);
      sKeys.put("layout/tool_fragment_evaluate_pain_level_0", R.layout.tool_fragment_evaluate_pain_level);
      sKeys.put("layout/tool_fragment_evaluate_paint_level_result_0", R.layout.tool_fragment_evaluate_paint_level_result);
      sKeys.put("layout/tool_fragment_evaluate_psychic_0", R.layout.tool_fragment_evaluate_psychic);
      sKeys.put("layout/tool_fragment_evaluate_psychic_seekbar_0", R.layout.tool_fragment_evaluate_psychic_seekbar);
      sKeys.put("layout/tool_fragment_evaluate_result_0", R.layout.tool_fragment_evaluate_result);
      sKeys.put("layout/tool_fragment_evaluate_why_0", R.layout.tool_fragment_evaluate_why);
      sKeys.put("layout/tool_fragment_main_evaluate_0", R.layout.tool_fragment_main_evaluate);
      sKeys.put("layout/tool_fragment_main_step_0", R.layout.tool_fragment_main_step);
      sKeys.put("layout/tool_fragment_main_step_test_0", R.layout.tool_fragment_main_step_test);
      sKeys.put("layout/tool_fragment_main_user_0", R.layout.tool_fragment_main_user);
      sKeys.put("layout/tool_fragment_medal_detail_list_0", R.layout.tool_fragment_medal_detail_list);
      sKeys.put("layout/tool_fragment_medal_list_0", R.layout.tool_fragment_medal_list);
      sKeys.put("layout/tool_fragment_music_play_0", R.layout.tool_fragment_music_play);
      sKeys.put("layout/tool_fragment_sport_record_0", R.layout.tool_fragment_sport_record);
      sKeys.put("layout/tool_fragment_sport_record_chart_0", R.layout.tool_fragment_sport_record_chart);
      sKeys.put("layout/tool_fragment_sports_type_0", R.layout.tool_fragment_sports_type);
      sKeys.put("layout/tool_fragment_step_trend_0", R.layout.tool_fragment_step_trend);
      sKeys.put("layout/tool_fragment_weight_manage_0", R.layout.tool_fragment_weight_manage);
      // Last of the 55 entries. It pairs with local number 55 and the final case of the
      // single-view switch.
      sKeys.put("layout/weight_manage_header_layout_0", R.layout.weight_manage_header_layout);
    }
  }
}
