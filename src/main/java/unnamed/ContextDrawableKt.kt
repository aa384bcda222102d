/*
 * Loads a drawable by id through AppCompatResources, using the AppConstants application context
 * rather than the receiver.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.AppConstants

fun Context.getDrawableCompat(@DrawableRes id:Int) : Drawable?{
    return AppCompatResources.getDrawable(
        AppConstants.appContext, id
    )
}
