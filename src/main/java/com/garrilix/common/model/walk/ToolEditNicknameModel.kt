package com.garrilix.common.model.walk

/** The reply to a nickname change: the nickname the server now holds. */
class ToolEditNicknameModel {
    class Result(var nickname: String = "")
}
