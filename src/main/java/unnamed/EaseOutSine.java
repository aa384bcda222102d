package unnamed;

public class EaseOutSine extends com.daimajia.easing.u29e {
    @Override
    public Float ᓟ(float time, float value, float change, float duration) {
        // Time 0 gives value; time equal to duration gives value + change.
        return change * (float)Math.sin(time / duration * (Math.PI / 2)) + value;
    }
}
