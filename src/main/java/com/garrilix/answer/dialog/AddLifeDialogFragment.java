/*
 * Shows the out-of-lives dialog. showWithBean stores a LiveBean before showing, and onCreateView
 * reads it to extend the title with the seconds until the next life when that count is positive.
 * The get and later buttons dismiss the dialog first and then report 0 or 1. The close button only
 * reports 2 and leaves dismissal to the listener. A tap made while no listener is set reports
 * nothing.
 */
package com.garrilix.answer.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.LiveBean;

import unnamed.DialogCloseListener;

/**
 * Out of lives: the listener hears 0 to get a life (a free one or a video's), 1 to go on with
 * another question, 2 to close (the listener dismisses).
 */
public class AddLifeDialogFragment extends DialogFragment {
    private DialogCloseListener listener;
    private LiveBean liveBean;

    public static AddLifeDialogFragment newInstance() {
        return new AddLifeDialogFragment();
    }

    public void setListener(DialogCloseListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        // Returns true as soon as the fragment is added, before its dialog is up, so callers can
        // avoid a second show in that window.
        return isAdded() || (getDialog() != null && getDialog().isShowing());
    }

    public void showWithBean(FragmentManager manager, String tag, LiveBean liveBean) {
        this.liveBean = liveBean;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_add_life, container, false);
        // A null bean or a time of 0 leaves the title as laid out; with 30 the count 30 is
        // appended inside the added text.
        if (liveBean != null && liveBean.getNext_live_time() > 0) {
            ((TextView) root.findViewById(R.id.add_life_title)).append("，" + liveBean.getNext_live_time() + "秒后恢复一点");
        }
        root.findViewById(R.id.add_life_get).setOnClickListener(v -> act(0));
        root.findViewById(R.id.add_life_later).setOnClickListener(v -> act(1));
        root.findViewById(R.id.add_life_close).setOnClickListener(v -> {
            if (listener != null) listener.onClose(2);
        });
        return root;
    }

    private void act(int result) {
        // Dismissal is requested before the listener runs, and the state-loss variant lets this
        // work after the host has saved its state.
        dismissAllowingStateLoss();
        if (listener != null) listener.onClose(result);
    }
}
