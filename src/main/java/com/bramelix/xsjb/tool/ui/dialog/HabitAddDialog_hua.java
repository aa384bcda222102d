/*
 * Shows a bottom popup for adding a habit, with a name field and three icon choices. The three
 * icon handlers share selectedIcon (0 left, 1 center, 2 right) and swap images so only the chosen
 * icon shows its selected resource. Saving checks the name, then dismisses and, when mCallback is
 * set, calls onConfirm, which takes no arguments, so the name and icon stay inside the dialog.
 */
package com.bramelix.xsjb.tool.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garrilix.common.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.bramelix.xsjb.R;

import unnamed.ConfirmCallback;

public class HabitAddDialog_hua extends BottomPopupView {
    ConfirmCallback mCallback;

    protected HabitAddDialog_hua(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dislog_habit_add;
    }

    private EditText nameEdit;
    private ImageView leftIcon,rightIcon,centerIcon;
    private int selectedIcon;//0-left 1-center 2-right

    @Override
    protected void onCreate() {
        super.onCreate();
        nameEdit = findViewById(R.id.name_edt);
        findViewById(R.id.ivClose).setOnClickListener((v)->{onCloseClick(v);});
        findViewById(R.id.okbtn).setOnClickListener(v -> onSaveClick(v));
        centerIcon = findViewById(R.id.center_iv);
        leftIcon = findViewById(R.id.left_iv);
        rightIcon = findViewById(R.id.right_iv);
        centerIcon.setOnClickListener(v -> onCenterClick(v));
        leftIcon.setOnClickListener(v -> onLeftClick(v));
        rightIcon.setOnClickListener(v -> onRightClick(v));
    }

    private void onRightClick(View v) {
        // Clicking the icon already chosen returns early; otherwise the right icon gets its
        // selected image and the other two their normal ones. selectedIcon starts at 0, the int
        // default, so a left click before any other click is ignored.
        if(selectedIcon == 2) return;
        rightIcon.setImageResource(R.mipmap.icon_xgtwo_selected);
        leftIcon.setImageResource(R.mipmap.icon_xgone_normal);
        centerIcon.setImageResource(R.mipmap.icon_xgthree_normal);
        selectedIcon=2;
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    private void onCenterClick(View v) {
        if(selectedIcon == 1) return;
        centerIcon.setImageResource(R.mipmap.icon_xgthree_selected);
        leftIcon.setImageResource(R.mipmap.icon_xgone_normal);
        rightIcon.setImageResource(R.mipmap.icon_xgtwo_normal);
        selectedIcon=1;
    }

    private void onLeftClick(View v) {
        if(selectedIcon == 0) return;
        leftIcon.setImageResource(R.mipmap.icon_xgone_selected);
        centerIcon.setImageResource(R.mipmap.icon_xgthree_normal);
        rightIcon.setImageResource(R.mipmap.icon_xgtwo_normal);
        selectedIcon=0;
    }

    private void onSaveClick(View view)  {
        // Trimming first means a name of only spaces counts as empty, so the prompt toast shows
        // and the dialog stays open.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入习惯名称");
            return;
        }
        if (selectedIcon == -1) {
            ToastUtils.show("请选择习惯图标");
            return;
        }
        // Dismisses before the callback, so the callback runs with the popup already closing.
        this.dismiss();
        if(this.mCallback != null) {
            this.mCallback.onConfirm();
        }
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }
}
