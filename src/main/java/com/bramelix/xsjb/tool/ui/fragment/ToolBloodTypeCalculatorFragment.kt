/*
 * Lets the user pick the father's and mother's blood types, then shows the child's possible and
 * impossible types. initView sizes the status-bar spacer, styles the intro text and wires the
 * click handlers. Each parent field opens a bottom selection popup, and the popup writes the
 * chosen type back into that field. The lookup button reads both fields and copies them into the
 * two-slot bloodTypes array. It then matches the pair against fixed rules and shows both results
 * in a second popup.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentToolBloodTypeCalculatorBinding
import com.bramelix.xsjb.tool.ui.dialog.CalculateResultDialog
import com.bramelix.xsjb.tool.ui.dialog.SelectBloodTypeDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DensityUtils
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper
import unnamed.setOnSingleClick

class ToolBloodTypeCalculatorFragment : BaseDbFragment<BaseViewModel, FragmentToolBloodTypeCalculatorBinding>() {


      /**
       * Status bar styling is applied again on every resume, not only in initView, so it is
       * restored when the user comes back to this screen.
       */
      override fun onResume() {
          super.onResume()
          StatusBarHelper.setupStatusBar(activity)
      }

      override fun layoutId(): Int {
          return R.layout.fragment_tool_blood_type_calculator
      }

      override fun initView(savedInstanceState: Bundle?) {
          initStatusBar()
          setupContentText()
          initEvents()
      }

      /**
       * 初始化状态栏
       */
      private fun initStatusBar() {
          StatusBarHelper.setupStatusBar(activity)

          // Sizes the spacer view to the status-bar height so the title bar starts just below the
          // status bar.
          ViewHeightHelper.setViewHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
      }

      /**
       * 设置内容文本样式
       */
      private fun setupContentText() {
          val contentText = getString(R.string.blood_type_content)
          val spannableString = SpannableString(contentText)

          val contentLength = contentText.length

          // The highlight covers a fixed 19-character run counted back from the end of the string.
          // For a 100-character string it spans indices 28 to 47. The string must be at least 72
          // characters long, or setSpan rejects the negative start.
          val spnStart = contentLength - 72
          val spnEnd = contentLength - 53

          // 设置颜色
          val color: Int = activity?.getColor(R.color.color_FD8B25)!!
          val foregroundColorSpan = ForegroundColorSpan(color)
          spannableString.setSpan(foregroundColorSpan, spnStart, spnEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

          // 设置粗体
          val styleSpan = StyleSpan(Typeface.BOLD)
          // Both spans share one range, so the same run is both orange and bold.
          spannableString.setSpan(styleSpan, spnStart, spnEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

          mDatabind.tvBmiContent.text = spannableString
      }




      override fun initData() {
      }

      @SuppressLint("NotifyDataSetChanged")
      private fun initEvents() {
          mDatabind.titleBar.leftView.setOnSingleClick {
              activity?.finish()
          }

          mDatabind.etDadBloodType.setOnSingleClick {
              val dadBlood = mDatabind.etDadBloodType.text.toString()
              // An empty field preselects "A型" in the popup; otherwise the field's current value
              // is preselected. Role 1 sends the choice to the father's field.
              showSelectBloodTypeDialog(if (TextUtils.isEmpty(dadBlood)) {
                  "A型"
              } else {
                  dadBlood
              }, 1)
          }
          mDatabind.etMomBloodType.setOnSingleClick {
              val momBloodType = mDatabind.etMomBloodType.text.toString()
              showSelectBloodTypeDialog(if (TextUtils.isEmpty(momBloodType)) {
                  "A型"
              } else {
                  momBloodType
              }, 2)
          }

          // Validation stops at the first empty field, so a missing father's type is reported
          // before the mother's.
          mDatabind.stvLookupResult.setOnSingleClick {
              val dadBlood = mDatabind.etDadBloodType.text
              if (TextUtils.isEmpty(mDatabind.etDadBloodType.text)) {
                  ToastHelper.showToast("请选择爸爸的血型")
                  return@setOnSingleClick
              }
              val momBlood = mDatabind.etMomBloodType.text
              if (TextUtils.isEmpty(mDatabind.etMomBloodType.text)) {
                  ToastHelper.showToast("请选择妈妈的血型")
                  return@setOnSingleClick
              }
              // The array is overwritten on each lookup, so the contains checks below see only the
              // current pair, whichever parent holds which type.
              bloodTypes[0] = dadBlood.toString()
              bloodTypes[1] = momBlood.toString()

              // Both results stay "未知" only if a field holds text other than the four types. Each
              // of the ten unordered pairs of those four types reaches a branch.
              var possibleBloodType = "未知"
              var impossibleBloodType = "未知"
              // Branches are tried in order and the first match wins. For example, father "A型"
              // with mother "O型" hits the second branch, giving possible A/O and impossible B/AB.
              // Father "B型" with mother "AB型" hits the fourth branch.
              when {
                  TextUtils.equals(dadBlood, "O型") && TextUtils.equals(momBlood, "O型") -> {
                      impossibleBloodType = "A型、B型和AB型"
                      possibleBloodType = "O型"
                  }

                  // Same-type pairs need an exact equals check, because contains on one type
                  // cannot tell a matching pair from a pair with just one of that type.
                  bloodTypes.contains("A型") && bloodTypes.contains("O型") || (TextUtils.equals(dadBlood, "A型") && TextUtils.equals(momBlood, "A型")) -> {
                      impossibleBloodType = "B型和AB型"
                      possibleBloodType = "A型、O型"
                  }

                  bloodTypes.contains("A型") && bloodTypes.contains("B型") -> {
                      impossibleBloodType = "目前未知"
                      possibleBloodType = "A型、B型、AB型和O型"
                  }

                  bloodTypes.contains("A型") && bloodTypes.contains("AB型") || bloodTypes.contains("B型") && bloodTypes.contains("AB型") || (TextUtils.equals(dadBlood, "AB型") && TextUtils.equals(momBlood, "AB型")) -> {
                      impossibleBloodType = "O型"
                      possibleBloodType = "A型、B型和AB型"
                  }

                  bloodTypes.contains("O型") && bloodTypes.contains("B型") || (TextUtils.equals(dadBlood, "B型") && TextUtils.equals(momBlood, "B型")) -> {
                      impossibleBloodType = "A型和AB型"
                      possibleBloodType = "B型和O型"
                  }

                  bloodTypes.contains("AB型") && bloodTypes.contains("O型") -> {
                      impossibleBloodType = "O型和AB型"
                      possibleBloodType = "A型和B型"
                  }
              }



              showResultDialog(possibleBloodType, impossibleBloodType)
          }
      }

      /**
       * Two slots: the father's type at index 0 and the mother's at index 1. They are filled just
       * before the rule checks on each lookup.
       */
      private val bloodTypes = arrayOfNulls<String>(2)

      /**
       * 展示血型选择对话框
       *
       * @param selectedBloodType 当前选中的血型
       * @param parentRole        家长角色：1表示父亲，2表示母亲
       */
      @SuppressLint("UseRequireInsteadOfGet")
      private fun showSelectBloodTypeDialog(selectedBloodType: String, parentRole: Int) {
          // Returns without showing anything when the fragment is detached, since the popup is
          // built on the Activity.
          if (null == activity) {
              return
          }
          val builder = XPopup.Builder(context)
              .popupAnimation(PopupAnimation.TranslateFromBottom)
              .animationDuration(500)
              .maxWidth(ScreenUtils.getScreenWidth(activity))
          val dialog =
              SelectBloodTypeDialog(
                  activity!!,
                  selectedBloodType
              ) { bloodType: String? ->
                  // 根据家长角色，将选中的血型信息填充到相应的编辑框中
                  if (parentRole == 1) {
                      mDatabind.etDadBloodType.setText(
                          bloodType
                      )
                  } else {
                      mDatabind.etMomBloodType.setText(bloodType)
                  }
              }
          // The builder's bottom slide-in animation, 500 ms duration and screen-width limit are
          // attached to the popup before it is shown.
          builder.asCustom(dialog)
          dialog.show()
      }

      /**
       * 显示结果对话框
       *
       * @param possibleBloodTypes   可能的血型
       * @param impossibleBloodTypes 不可能的血型
       */
      @SuppressLint("UseRequireInsteadOfGet")
      private fun showResultDialog(
          possibleBloodTypes: String,
          impossibleBloodTypes: String
      ) {
          if (null == activity) {
              return
          }

          // Builds the two-line result text: possible types on the first line and impossible types
          // on the second.
          val spnContent =
              "宝宝可能出现的血型：$possibleBloodTypes*\n" +
                      "宝宝不可能出现的血型：$impossibleBloodTypes"

          val builder = DialogUtils.xPopupBuilder(activity!!)
              .maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(30))
          val dialog = CalculateResultDialog(activity!!, 2, result = spnContent)
          builder.asCustom(dialog)
          dialog.show()
      }


      override fun onDestroyView() {
          super.onDestroyView()
      }


}
