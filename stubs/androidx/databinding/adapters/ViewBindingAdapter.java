/*
 * Stand-in for androidx.databinding.adapters.ViewBindingAdapter of
 * androidx.databinding:databinding-adapters (not served): the click and background setters that
 * the generated *BindingImpl classes call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
