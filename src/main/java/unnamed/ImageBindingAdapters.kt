/*
 * Data-binding adapters that set an ImageView's image from XML attributes: one loads any source
 * Glide accepts with options built from a default image, the other picks a drawable resource or
 * falls back to a Drawable.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.garrilix.common.helper.ImageOptionsHelper

object ImageBindingAdapters {

    /**
     * requireAll = false lets either attribute appear alone in XML; the missing one is passed as
     * null.
     */
    @BindingAdapter(value = ["loadImg", "defaultImg"], requireAll = false)
    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: Any?,
        @SuppressLint("UseCompatLoadingForDrawables") defaultImg: Any?
    ) {
        Glide.with(view)
            .load(url)
            .apply(ImageOptionsHelper.buildOptions(defaultImg))
            .into(view)
    }

    @BindingAdapter(value = ["loadLocalImage", "drawableImg"])
    @JvmStatic
    fun setLocalImage(view: ImageView, @DrawableRes id: Int, drawableImg: Drawable) {
        // Zero is never a valid resource id, so it selects the Drawable fallback.
        if (id != 0) {
            view.setImageResource(id)
        } else {
            view.setImageDrawable(drawableImg)
        }
    }
}
