/*
 * Builds rounded single-colour shapes and wraps them into state lists that switch between an
 * enabled-pressed look, an enabled look and a gray fallback. The pressable variant derives its
 * pressed colour by darkening the normal one.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableFactory {

    /**
     * cornerSize is passed straight to setCornerRadius, which takes pixels.
     */
    public static GradientDrawable createGradientDrawable(int cornerSize, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerSize);
        gradientDrawable.setColor(color);
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        return gradientDrawable;
    }

    public static StateListDrawable createPressableDrawable(int cornerSize, int color) {
        // The darkened colour shows while pressed, and the given colour shows otherwise.
        return createSelectorDrawable(cornerSize, ColorUtil.darken(color), color);
    }


    public static StateListDrawable createStateDrawable(Drawable stateDrawable, Drawable normalDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A state list uses the first entry whose states all match. Pressed-and-enabled must
        // therefore come before enabled-only, and the empty set added last catches every remaining
        // case with a fixed gray shape of radius 10.
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, stateDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        GradientDrawable drawable = createGradientDrawable(10, Color.GRAY);
        stateListDrawable.addState(new int[]{}, drawable);
        return stateListDrawable;
    }

    public static StateListDrawable createSelectorDrawable(int cornerSize, int stateColor, int normalColor) {
        return createStateDrawable(createGradientDrawable(cornerSize, stateColor), createGradientDrawable(cornerSize, normalColor));
    }
}
