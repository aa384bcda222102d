package com.garrilix.common.bean.walk

/** A WeChat authorisation code, and the position (flow) that asked for it. */
class BindWXEvent(val code: String?, val position: String?)
