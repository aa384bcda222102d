/*
 * A ConstraintLayout that inflates its row layout into itself and fills each row from a list of
 * records, showing the record's date and a check mark when it is checked.
 */
package com.bramelix.xsjb.tool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.databinding.ClockRecordViewBinding;

import java.util.List;

import unnamed.ClockRecordData;

public class ClockRecordView extends ConstraintLayout {
    public ClockRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so its rows become this view's children; the
        // binding object is not kept.
        ClockRecordViewBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.clock_record_view, this, true);
    }


    /**
     * Children and list items are paired by index, so the list needs at least as many items as
     * there are children. Each child must be a LinearLayout holding an ImageView first and a
     * TextView second.
     */
    public void setData(List<ClockRecordData.RecordItem> recordItems){
        for(int i =0;i<getChildCount();i++){
            ClockRecordData.RecordItem rt = recordItems.get(i);
            LinearLayout linearLayout = (LinearLayout) getChildAt(i);
            ImageView icondagou = (ImageView) linearLayout.getChildAt(0);
            TextView  text = (TextView) linearLayout.getChildAt(1);
            text.setText(rt.getDate());
            // Checked 0 passes resource id 0, which clears the image. Any other value shows the
            // check mark.
            icondagou.setImageResource(rt.getChecked() == 0 ? 0 : R.mipmap.icon_dagou);
        }
    }
}
