package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 功能：CustomAlertEntity
 ****************************************/
// 用 data class 支持 数据结构
@Entity(tableName = "customAlert")
data class CustomAlertEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var title: String = "",
    var alertTime: String = "",
    var convertSecond: Long = 0,
    var alertSwitch: Int = 0,
    var repeatDays: String = "永不", // 初始值为“永不”
    var repeatDayNumbers: String = "", // 存储数字天数
    var eventId: Long = -1
):Serializable {

    // 无参构造，Room 不使用
    @Ignore
    constructor() : this(0)
}
