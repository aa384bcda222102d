/*
 * Shows an opened red packet. showWithBean stores the RedPackageBean before calling show(), and
 * onCreateView writes its money as "+x元" and its balance as "余额x元". The confirm button closes the
 * dialog and then calls the listener given through setListener. Without a bean the layout's own
 * texts stay.
 */
package com.garrilix.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.R;
import com.garrilix.common.bean.ccy.RedPackageBean;

import unnamed.DialogListener;

/** An opened red packet: its money and the balance; confirming closes it and tells the listener. */
public class ShowRedPackDialogFragment extends DialogFragment {
    private DialogListener listener;
    private RedPackageBean bean;

    public static ShowRedPackDialogFragment newInstance() {
        return new ShowRedPackDialogFragment();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        // True from the moment the fragment is added, before its dialog is created, so a caller
        // checking it does not stack a second copy.
        return isAdded() || (getDialog() != null && getDialog().isShowing());
    }

    public void showWithBean(FragmentManager manager, String tag, RedPackageBean bean) {
        this.bean = bean;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_show_red_pack, container, false);
        if (bean != null) {
            ((TextView) root.findViewById(R.id.show_red_money)).setText("+" + bean.getMoney() + "元");
            ((TextView) root.findViewById(R.id.show_red_balance)).setText("余额" + bean.getUser_money() + "元");
        }
        root.findViewById(R.id.show_red_confirm).setOnClickListener(v -> {
            // Closes first and then notifies; with no listener set, the button only closes the
            // dialog.
            dismissAllowingStateLoss();
            if (listener != null) listener.onConfirm();
        });
        return root;
    }
}
