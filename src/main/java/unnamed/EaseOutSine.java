/*
 * Sine ease-out curve: the output rises fastest at the start and reaches value + change when time
 * equals duration.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class EaseOutSine extends BaseEasingMethod {

    public EaseOutSine(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float value, float change, float duration) {
        return change * (float)Math.sin(time / duration * (Math.PI / 2)) + value;
    }
}
