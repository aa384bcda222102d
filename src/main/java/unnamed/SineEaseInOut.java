package unnamed;

public class SineEaseInOut extends com.daimajia.easing.u29e {

    @Override
    public Float ᓟ(float tempTime, float begin, float change, float duration) {
        return -change / 2 * ((float) Math.cos(Math.PI * tempTime / duration) - 1) + begin;
    }
}
