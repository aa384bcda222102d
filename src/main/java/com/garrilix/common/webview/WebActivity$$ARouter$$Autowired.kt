package com.garrilix.common.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.RouteHelper

/** What ARouter's compiler writes for WebActivity's @Autowired fields: each extra, when given, replaces the field. */
class `WebActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = RouteHelper.getInstance().getService(SerializationService::class.java)
        val substitute = `object` as WebActivity
        val extras = substitute.intent.extras ?: return
        substitute.titleBarBgIsWhite = extras.getBoolean("web_titlebar_bg_is_white", substitute.titleBarBgIsWhite)
        substitute.titleBarBgIsAlpha = extras.getBoolean("web_titlebar_bg_is_alpha", substitute.titleBarBgIsAlpha)
        substitute.url = extras.getString("web_url", substitute.url)
        substitute.title = extras.getString("web_title", substitute.title)
    }
}
