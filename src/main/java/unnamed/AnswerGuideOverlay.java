/*
 * Supplies a guide overlay view laid over its anchor, aligned to the end and shifted by offsets of
 * 135 and 30.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.garrilix.answer.R;

public class AnswerGuideOverlay implements com.binioter.guideview.Component {

    @Override
    public int getAnchor() {
        return ANCHOR_OVER;
    }

    @Override
    public int getXOffset() {
        return 135;
    }

    @Override
    public int getYOffset() {
        return 30;
    }

    @Override
    public int getFitPosition() {
        return FIT_END;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // A null root means the layout_ attributes on the layout's root element are not applied.
        return inflater.inflate(R.layout.layer_answer,null);
    }

}
