package unnamed;

import android.graphics.Color;

/**
 * Colour shades for state drawables.
 */
public class ColorUtil {

    /**
     * The same colour with its brightness (HSV value) cut to 80 %, alpha kept: the pressed shade
     * that DrawableFactory pairs with the normal one.
     */
    public static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
