/*
 * Shows a page's rules as a dialog. showWithContent stores an HTML string before calling show(),
 * and onCreateView renders it with Html.fromHtml into the layout's text view. A null string shows
 * as empty text.
 */
package com.garrilix.common.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.R;

/** A page's rules, given as HTML, shown as text; its button closes it. */
public class RulesH5DialogFragment extends DialogFragment {
    private String content;

    public static RulesH5DialogFragment newInstance() {
        return new RulesH5DialogFragment();
    }

    public boolean isShowing() {
        // Counts as showing as soon as the fragment is added, even before its dialog exists, so a
        // caller checking this does not show it twice.
        return isAdded() || (getDialog() != null && getDialog().isShowing());
    }

    public void showWithContent(FragmentManager manager, String content, String tag) {
        this.content = content;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_rules_h5, container, false);
        ((TextView) root.findViewById(R.id.rules_content)).setText(Html.fromHtml(content == null ? "" : content, Html.FROM_HTML_MODE_LEGACY));
        // Dismisses even after the host's state has been saved, where plain dismiss() would throw.
        root.findViewById(R.id.rules_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }
}
