/* Stand-in for NetEase YiDun quick login's UI configuration (SDK not served): the builder keeps
 * every setting by name; the stand-in QuickLogin never opens its page. */
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UnifyUiConfig {
    private final Map<String, Object> settings;
    private final List<CustomViewHolder> customViews;

    private UnifyUiConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** A view added to the login page, its id, where it goes and who hears its taps. */
    public static class CustomViewHolder {
        public final View view;
        public final String viewId;
        public final int type;
        public final LoginUiHelper.CustomViewListener listener;

        CustomViewHolder(View view, String viewId, int type, LoginUiHelper.CustomViewListener listener) {
            this.view = view;
            this.viewId = viewId;
            this.type = type;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<CustomViewHolder> customViews = new ArrayList<>();

        public Builder setNavigationHeight(int value) {
            settings.put("navigationHeight", value);
            return this;
        }
        public Builder setNavTitleSize(int value) {
            settings.put("navTitleSize", value);
            return this;
        }
        public Builder setNavigationIconGravity(int value) {
            settings.put("navigationIconGravity", value);
            return this;
        }
        public Builder setNavigationIconMargin(int value) {
            settings.put("navigationIconMargin", value);
            return this;
        }
        public Builder setMaskNumberSize(int value) {
            settings.put("maskNumberSize", value);
            return this;
        }
        public Builder setMaskNumberTopYOffset(int value) {
            settings.put("maskNumberTopYOffset", value);
            return this;
        }
        public Builder setSloganSize(int value) {
            settings.put("sloganSize", value);
            return this;
        }
        public Builder setSloganTopYOffset(int value) {
            settings.put("sloganTopYOffset", value);
            return this;
        }
        public Builder setLoginBtnWidth(int value) {
            settings.put("loginBtnWidth", value);
            return this;
        }
        public Builder setLoginBtnHeight(int value) {
            settings.put("loginBtnHeight", value);
            return this;
        }
        public Builder setLoginBtnTextSize(int value) {
            settings.put("loginBtnTextSize", value);
            return this;
        }
        public Builder setLoginBtnTopYOffset(int value) {
            settings.put("loginBtnTopYOffset", value);
            return this;
        }
        public Builder setPrivacySize(int value) {
            settings.put("privacySize", value);
            return this;
        }
        public Builder setPrivacyBottomYOffset(int value) {
            settings.put("privacyBottomYOffset", value);
            return this;
        }
        public Builder setPrivacyMarginLeft(int value) {
            settings.put("privacyMarginLeft", value);
            return this;
        }
        public Builder setPrivacyMarginRight(int value) {
            settings.put("privacyMarginRight", value);
            return this;
        }
        public Builder setPrivacyTextMarginLeft(int value) {
            settings.put("privacyTextMarginLeft", value);
            return this;
        }
        public Builder setPrivacyTextLayoutGravity(int value) {
            settings.put("privacyTextLayoutGravity", value);
            return this;
        }
        public Builder setPrivacyCheckBoxWidth(int value) {
            settings.put("privacyCheckBoxWidth", value);
            return this;
        }
        public Builder setPrivacyCheckBoxHeight(int value) {
            settings.put("privacyCheckBoxHeight", value);
            return this;
        }
        public Builder setCheckBoxGravity(int value) {
            settings.put("checkBoxGravity", value);
            return this;
        }
        public Builder setStatusBarColor(int value) {
            settings.put("statusBarColor", value);
            return this;
        }
        public Builder setNavigationTitleColor(int value) {
            settings.put("navigationTitleColor", value);
            return this;
        }
        public Builder setMaskNumberColor(int value) {
            settings.put("maskNumberColor", value);
            return this;
        }
        public Builder setSloganColor(int value) {
            settings.put("sloganColor", value);
            return this;
        }
        public Builder setLoginBtnTextColor(int value) {
            settings.put("loginBtnTextColor", value);
            return this;
        }
        public Builder setPrivacyTextColor(int value) {
            settings.put("privacyTextColor", value);
            return this;
        }
        public Builder setPrivacyProtocolColor(int value) {
            settings.put("privacyProtocolColor", value);
            return this;
        }
        public Builder setProtocolPageNavColor(int value) {
            settings.put("protocolPageNavColor", value);
            return this;
        }
        public Builder setStatusBarDarkColor(boolean value) {
            settings.put("statusBarDarkColor", value);
            return this;
        }
        public Builder setNavTitleBold(boolean value) {
            settings.put("navTitleBold", value);
            return this;
        }
        public Builder setHideLogo(boolean value) {
            settings.put("hideLogo", value);
            return this;
        }
        public Builder setPrivacyTextGravityCenter(boolean value) {
            settings.put("privacyTextGravityCenter", value);
            return this;
        }
        public Builder setPrivacyState(boolean value) {
            settings.put("privacyState", value);
            return this;
        }
        public Builder setHidePrivacySmh(boolean value) {
            settings.put("hidePrivacySmh", value);
            return this;
        }
        public Builder setProtocolDialogMode(boolean value) {
            settings.put("protocolDialogMode", value);
            return this;
        }
        public Builder setNavigationTitle(String value) {
            settings.put("navigationTitle", value);
            return this;
        }
        public Builder setNavigationIcon(String value) {
            settings.put("navigationIcon", value);
            return this;
        }
        public Builder setLoginBtnText(String value) {
            settings.put("loginBtnText", value);
            return this;
        }
        public Builder setLoginBtnBackgroundRes(String value) {
            settings.put("loginBtnBackgroundRes", value);
            return this;
        }
        public Builder setPrivacyTextStart(String value) {
            settings.put("privacyTextStart", value);
            return this;
        }
        public Builder setProtocolText(String value) {
            settings.put("protocolText", value);
            return this;
        }
        public Builder setProtocolLink(String value) {
            settings.put("protocolLink", value);
            return this;
        }
        public Builder setProtocol2Text(String value) {
            settings.put("protocol2Text", value);
            return this;
        }
        public Builder setProtocol2Link(String value) {
            settings.put("protocol2Link", value);
            return this;
        }
        public Builder setPrivacyTextEnd(String value) {
            settings.put("privacyTextEnd", value);
            return this;
        }
        public Builder setCheckedImageName(String value) {
            settings.put("checkedImageName", value);
            return this;
        }
        public Builder setUnCheckedImageName(String value) {
            settings.put("unCheckedImageName", value);
            return this;
        }
        public Builder setBackgroundImage(String value) {
            settings.put("backgroundImage", value);
            return this;
        }
        public Builder setProtocolBackgroundImage(String value) {
            settings.put("protocolBackgroundImage", value);
            return this;
        }
        public Builder setMaskNumberTypeface(Typeface value) {
            settings.put("maskNumberTypeface", value);
            return this;
        }

        public Builder setProtocolPageNavTitle(String cmTitle, String cuTitle, String ctTitle) {
            settings.put("protocolPageNavTitle", new String[]{cmTitle, cuTitle, ctTitle});
            return this;
        }

        public Builder setDialogMode(boolean isDialogMode, int dialogWidth, int dialogHeight, int offsetX, int offsetY, boolean isBottomDialog) {
            settings.put("dialogMode", new Object[]{isDialogMode, dialogWidth, dialogHeight, offsetX, offsetY, isBottomDialog});
            return this;
        }

        public Builder setActivityTranslateAnimation(String enterAnimation, String exitAnimation) {
            settings.put("activityTranslateAnimation", new String[]{enterAnimation, exitAnimation});
            return this;
        }

        public Builder addCustomView(View view, String viewId, int type, LoginUiHelper.CustomViewListener listener) {
            customViews.add(new CustomViewHolder(view, viewId, type, listener));
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
