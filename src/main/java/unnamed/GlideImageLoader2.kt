/*
 * Wraps Glide loads into an ImageView with preset request options: plain, circle-cropped, white or
 * gray placeholder, and rounded corners. Every method does nothing when the context is null.
 * Otherwise Glide.with binds the request to that context's lifecycle.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.example.library_mvvm.R

object GlideImageLoader2 {
    /**
     * Shared options that show the gray color while loading, on a load error, and when the model
     * is null.
     */
    private var grayOptions = RequestOptions()
        .placeholder(R.color.gray)
        .error(R.color.gray)
        .fallback(R.color.gray)

    /**
     * Same as the gray options, but the white color fills the view in all three cases.
     */
    private var whiteOptions = RequestOptions()
        .placeholder(R.color.white)
        .error(R.color.white)
        .fallback(R.color.white)

    fun loadImage(context: Context?, url: Any, imageView: ImageView){
        context?.let{
            Glide.with(it).load(url)
                .into(imageView)
        }
    }

    /**
     * Only the circle crop is applied here, with no placeholder, error or fallback image.
     */
    fun loadCircleImage(context: Context?, url: Any, imageView: ImageView){
        context?.let{
            Glide.with(it)
                .load(url)
                .apply( RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }
    }

    fun loadWhiteImage(context: Context?, url: Any, imageView: ImageView){
        context?.let {
            Glide.with(it)
                .load(url)
                .apply(whiteOptions)
                .into(imageView)
        }
    }

    fun loadGrayImage(context: Context?, url: Any, imageView: ImageView){
        context?.let {
            Glide.with(it)
                .load(url)
                .apply(grayOptions)
                .into(imageView)
        }
    }

    /**
     * url may be null; Glide then shows the gray fallback set below.
     */
    fun loadRoundedImage(context: Context?, url: Comparable<*>?, imageView: ImageView, corner: Float){
        context?.let {
            // Built on each call because the radius depends on corner. corner goes through dpToPx
            // before being used as the RoundedCorners radius, which Glide takes in pixels.
            val options = bitmapTransform(RoundedCorners(corner.dpToPx()))
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .fallback(R.color.gray)

            Glide.with(it)
                .load(url)
                .apply(options)
                .into(imageView)
        }
    }
}
