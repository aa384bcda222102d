/*
 * Shows a red packet dialog whose title and video mark come from showDialog, which stores them
 * before calling show so that onCreateView can apply them. The open button only calls the
 * listener's onOpen and leaves the dialog up. The close button dismisses the dialog and then calls
 * onClose. With no listener set, taps on open do nothing and close only dismisses.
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

/**
 * A red packet to open: its title and, when a video comes first, the video mark. Opening leaves it
 * up until its owner dismisses it; closing dismisses it.
 */
public class RandomRedPackDialogFragment extends DialogFragment {

    /**
     * Callbacks for the two buttons; onOpen fires while the dialog is still showing.
     */
    public interface RedPackListener {
        void onOpen();

        void onClose();
    }

    private RedPackListener listener;
    private String title;
    /**
     * When false, random_red_video is set to GONE, so it takes no space in the layout.
     */
    private boolean showVideo;

    public static RandomRedPackDialogFragment newInstance() {
        return new RandomRedPackDialogFragment();
    }

    public void setListener(RedPackListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return isAdded() || (getDialog() != null && getDialog().isShowing());
    }

    public void showDialog(FragmentManager manager, String tag, String title, boolean showVideo) {
        this.title = title;
        this.showVideo = showVideo;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_random_red_pack, container, false);
        ((TextView) root.findViewById(R.id.random_red_title)).setText(title);
        root.findViewById(R.id.random_red_video).setVisibility(showVideo ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.random_red_open).setOnClickListener(v -> {
            if (listener != null) listener.onOpen();
        });
        root.findViewById(R.id.random_red_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) listener.onClose();
        });
        return root;
    }
}
