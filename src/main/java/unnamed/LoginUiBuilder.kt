/*
 * Builds the configuration for a phone-number verification dialog shown by the quick-login
 * library, sized as a fraction of the screen in dp. It creates two TextViews, a tip paragraph and
 * a link to use another number, positions them with RelativeLayout params, then hands them with
 * the styling options to UnifyUiConfig.Builder. The vertical offsets of the masked number, slogan,
 * login button and link all step from one unit derived from the dialog height, so they keep their
 * order as the dialog scales. The caller's listener is attached only to the link view.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

object LoginUiBuilder {

    /* 创建配置对象 */
    fun createConfig(
        context: Context,
        listener: LoginUiHelper.CustomViewListener
    ): UnifyUiConfig {
        // The dialog takes 80% of screen width and 60% of screen height in dp; e.g. a 360 x 640 dp
        // screen gives 288 x 384.
        val screenWidth = (DisplayUtils.getScreenWidth(context) * 0.8).toInt()
        val screenHeight = (DisplayUtils.getScreenHeight(context) * 0.6).toInt()
        // Layout unit: dialog height minus the 48 dp navigation bar, divided by ten; with 384 this
        // is (384 - 48) / 10 = 33 by integer division.
        val maskMarginTop = (screenHeight - 48) / 10

        val tipsTv = TextView(context)
        tipsTv.text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
        // The extra line spacing is converted to pixels; the multiplier of 1 leaves normal line
        // height unchanged.
        tipsTv.setLineSpacing(DisplayUtils.dpToPx(3f, context).toFloat(), 1f)
        tipsTv.setTextColor(Color.parseColor("#666666"))
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        val tipParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The tip is inset 15 dp at the sides and 5 dp from the top, converted to pixels as
        // LayoutParams expects.
        tipParams.setMargins(
            DisplayUtils.dpToPx(15f, context), DisplayUtils.dpToPx(5f, context),
            DisplayUtils.dpToPx(15f, context), 0
        )
        tipParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsTv.layoutParams = tipParams

        val otherView = TextView(context)
        otherView.text = "其他手机认证"
        otherView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        otherView.setTextColor(Color.parseColor("#3882FF"))
        val otherParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The link goes below everything else: with unit 33 its top margin is 25 + 33 * 6 = 223
        // dp, converted to pixels here.
        otherParams.setMargins(
            0, DisplayUtils.dpToPx(25 + maskMarginTop * 6f, context), 0, 0
        )
        otherParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherView.layoutParams = otherParams
        // Offsets step down by the shared unit: with 33 the masked number is at 91, the slogan at
        // 134 and the login button at 167, each below the one before. The tip view gets a null
        // listener, so only the link reports clicks.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            .setNavigationHeight(48)
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示")
            .setNavigationIcon("yidun_dialog_close")
            .setNavigationIconGravity(Gravity.RIGHT)
            .setNavigationTitleColor(Color.parseColor("#333333"))
            .setNavTitleBold(false)
            .setNavigationIconMargin(DisplayUtils.dpToPx(16f, context))
            .setHideLogo(true)
            .setMaskNumberColor(Color.parseColor("#333333"))
            .setMaskNumberSize(26)
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset(maskMarginTop * 2 + 25)
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset(maskMarginTop * 3 + 35)
            .setLoginBtnText("一键认证")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
            .setLoginBtnWidth(200)
            .setLoginBtnHeight(42)
            .setLoginBtnTextSize(15)
            .setLoginBtnTopYOffset(maskMarginTop * 4 + 35)
            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户协议》")
            .setProtocolLink("https://legal.example/xieyi/sdyonghu/index.html?id=148")
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link("https://legal.example/xieyi/yinsi/index.html?id=148")
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(Color.parseColor("#999999"))
            .setPrivacyProtocolColor(Color.parseColor("#3882FF"))
            .setPrivacySize(13)
            .setPrivacyBottomYOffset(24)
            .setPrivacyMarginLeft(30).setPrivacyMarginRight(30)
            .setPrivacyTextMarginLeft(3)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)
            .setPrivacyCheckBoxWidth(20).setPrivacyCheckBoxHeight(20)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyState(false)
            .setHidePrivacySmh(false)
            .setCheckedImageName("yidun_dialog_check_cus")
            .setUnCheckedImageName("yidun_dialog_uncheck_cus")
            .setProtocolPageNavTitle(
                "移动服务及隐私协议", "联通服务及隐私协议",
                "电信服务及隐私协议"
            )
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            .setDialogMode(true, screenWidth, screenHeight, 0, 0, false)
            .setProtocolDialogMode(true)
            .setBackgroundImage("yidun_dialog_bg")
            .setProtocolBackgroundImage("yidun_dialog_bg")
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out")
            .addCustomView(tipsTv, "tipsTv", 0, null)
            .addCustomView(otherView, "other_btn", 0, listener)
            .build(context)
    }
}
