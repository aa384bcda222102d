package unnamed;

import android.view.View;

/**
 * The click listener that generated bindings hand to their views: each click goes to the
 * binding's _internalCallbackOnClick with the id that tells the bound expressions apart.
 */
public final class ClickListener implements View.OnClickListener {
    private final Listener mListener;
    private final int mSourceId;

    public ClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
