/*
 * ARouter injector that copies the position extra from the activity's intent into
 * MessageAuthActivity.position.
 */
package com.garrilix.walk.auth.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.RouteHelper

class `MessageAuthActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = RouteHelper.getInstance().getService(SerializationService::class.java)
        // Unchecked cast, so injecting any other object throws ClassCastException.
        val substitute = `object` as MessageAuthActivity
        // With no extras, or no position key, the field keeps its current value.
        substitute.position = if (substitute.intent.extras == null) substitute.position else substitute.intent.extras!!.getString("position", substitute.position)
    }
}
