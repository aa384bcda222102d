package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.garrilix.answer.R;

public class AnswerGuideOverlay implements com.binioter.guideview.u14df {

    @Override
    public int ʞ() {
        return 5;
    }

    @Override
    public int በ() {
        return 135;
    }

    @Override
    public int ᙳ() {
        return 30;
    }

    @Override
    public int ɔ() {
        return 32;
    }

    /**
     * Inflated with no parent, so the layout's root params are not applied against any container.
     */
    @Override
    public View ᓟ(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layer_answer,null);
    }

}
