/*
 * Circular ease-in-out curve: the first half of the duration accelerates along a quarter circle
 * and the second half decelerates to mirror it.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class CircEaseInOut extends BaseEasingMethod {

    public CircEaseInOut(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // Time is rescaled to 0..2. For example, with begin 0, change 1 and duration 1, time 0.25
        // gives about 0.067 and time 0.75 gives about 0.933.
        time /= duration / 2;
        if (time < 1)
            return -change / 2 * ((float) Math.sqrt(1 - time * time) - 1) + begin;
        time -= 2;
        return change / 2 * ((float) Math.sqrt(1 - time * time) + 1) + begin;
    }

}
