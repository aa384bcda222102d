/*
 * Sine ease-in-out curve. With begin 0, change 100 and duration 1000, it gives 0 at time 0, 50 at
 * 500 and 100 at 1000.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class SineEaseInOut extends BaseEasingMethod {

    public SineEaseInOut(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float tempTime, float begin, float change, float duration) {
        return -change / 2 * ((float) Math.cos(Math.PI * tempTime / duration) - 1) + begin;
    }
}
