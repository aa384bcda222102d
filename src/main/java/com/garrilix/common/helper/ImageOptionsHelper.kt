package com.garrilix.common.helper

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions

/** Glide options for the image binding adapters. */
object ImageOptionsHelper {

    /**
     * [defaultImg] (a Drawable or a drawable resource id; anything else is ignored) shows while
     * the image loads and when it fails.
     */
    @JvmStatic
    fun buildOptions(defaultImg: Any?): RequestOptions {
        val options = RequestOptions()
        return when (defaultImg) {
            is Drawable -> options.placeholder(defaultImg).error(defaultImg)
            is Int -> if (defaultImg != 0) options.placeholder(defaultImg).error(defaultImg) else options
            else -> options
        }
    }
}
