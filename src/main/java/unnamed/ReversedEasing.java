package unnamed;

import com.daimajia.easing.BaseEasingMethod;

/**
 * If the delegate goes from 0 to change, output runs from value to value + change.
 */
public class ReversedEasing extends BaseEasingMethod {

    private BaseEasingMethod delegate;

    public ReversedEasing(BaseEasingMethod delegate, float duration) {
        super(duration);
        this.delegate = delegate;
    }

    // runs the delegate curve backwards in time and mirrors its value
    @Override
    public Float calculate(float time, float value, float change, float duration) {
        return change - delegate.calculate(duration - time, 0, change, duration) + value;
    }
}
