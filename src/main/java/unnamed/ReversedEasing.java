package unnamed;

/**
 * If the delegate goes from 0 to change, output runs from value to value + change.
 */
public class ReversedEasing extends com.daimajia.easing.u29e {

    private EasingFunction delegate;

    // runs the delegate curve backwards in time and mirrors its value
    @Override
    public Float ᓟ(float time, float value, float change, float duration) {
        return change - delegate.ease(duration - time, 0, change, duration) + value;
    }
}
