/*
 * Shows a rule's title and content in a dialog fragment with a button that closes it and calls the
 * listener's onConfirm, while the close button only closes it. The caller sets the listener and
 * calls showWithRule, which stores the rule that onCreateView reads when the view is built.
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
import com.garrilix.common.bean.ccy.RuleBean;

import unnamed.DialogListener;

/** Why a withdraw failed (the rule's title and text); "retry" tells the listener to withdraw again. */
public class TxFailDialogFragment extends DialogFragment {
    private RuleBean rule;
    private DialogListener listener;

    public static TxFailDialogFragment newInstance() {
        return new TxFailDialogFragment();
    }

    /**
     * This is false before the dialog exists, because getDialog then returns null.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /** Shows the dialog for [ruleBean]. */
    public void showWithRule(FragmentManager manager, String tag, RuleBean ruleBean) {
        // The rule has to be stored before show, because the view is inflated later and reads this
        // field at that point.
        rule = ruleBean;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_withdraw_task, container, false);
        TextView titleTv = view.findViewById(R.id.titleTv);
        titleTv.setVisibility(View.VISIBLE);
        // When no rule was given, the field is null and both texts stay empty.
        titleTv.setText(rule == null ? "" : rule.getTitle());
        ((TextView) view.findViewById(R.id.contentTv)).setText(rule == null ? "" : rule.getContent());
        TextView submit = view.findViewById(R.id.submitBtnTv);
        submit.setText("重新提现");
        submit.setOnClickListener(v -> {
            // This closes the dialog before the listener runs. It allows state loss, so a click
            // that comes after the activity saved its state does not throw.
            dismissAllowingStateLoss();
            if (listener != null) listener.onConfirm();
        });
        view.findViewById(R.id.close_btn).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
