/*
 * Handler that forwards messages to a listener it holds only weakly, so pending messages do not
 * keep the listener alive. Once the listener is collected, messages are silently dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public interface MessageListener {
        void handleMsg(Message msg);
    }

    private final WeakReference<MessageListener> mListener;

    /**
     * This constructor binds to the calling thread's Looper and throws if that thread has none.
     */
    public WeakHandler(MessageListener listener) {

        mListener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        final MessageListener listener = mListener.get();
        if (listener != null && msg != null) {
            listener.handleMsg(msg);
        }
    }

    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        mListener = new WeakReference<>(listener);
    }

}
