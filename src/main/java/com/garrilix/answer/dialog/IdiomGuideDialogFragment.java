/*
 * Shows the idiom game guide from dialog_idiom_guide. It holds no state, and isShowing reports
 * true once the fragment is added or its dialog is visible.
 */
package com.garrilix.answer.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrilix.answer.R;

/** How the idiom game is played; its button closes it. */
public class IdiomGuideDialogFragment extends DialogFragment {

    public static IdiomGuideDialogFragment newInstance() {
        return new IdiomGuideDialogFragment();
    }

    public boolean isShowing() {
        return isAdded() || (getDialog() != null && getDialog().isShowing());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_idiom_guide, container, false);
        // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved its
        // state.
        root.findViewById(R.id.idiom_guide_ok).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }
}
