package com.bramelix.xsjb.tool.player

import java.io.Serializable

/**
 * 歌曲数据
 */
data class MusicData(
    val musicName: String,//歌曲名
    val musicUrl: String,//歌曲地址
    val imageUrl: String,//图片地址
) : Serializable
