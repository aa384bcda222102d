package com.garrilix.answer.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrilix.answer.R;

/** How to play the idiom games: one page of rules, closed by its button. */
public class IdiomGuideDialogFragment extends DialogFragment {

    public static IdiomGuideDialogFragment newInstance() {
        return new IdiomGuideDialogFragment();
    }

    /** True while the dialog is on screen. */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_idiom_guide, container, false);
        view.findViewById(R.id.tv_know).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
