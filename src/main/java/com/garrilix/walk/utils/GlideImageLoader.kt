/*
 * Banner pictures go through Glide: each page's path, of any type Glide's load accepts, is loaded
 * into that page's ImageView.
 */
package com.garrilix.walk.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/** Loads each banner page's picture with Glide. */
class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
