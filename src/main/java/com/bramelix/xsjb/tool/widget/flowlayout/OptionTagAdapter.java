package com.bramelix.xsjb.tool.widget.flowlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 选项适配器
 * <p>
 * The answer options of a question: each option fills the width it is given (a whole row, or
 * its column in grid mode) and wraps its text, aligned to the start.
 */
public class OptionTagAdapter extends FlowTagAdapter {

    public OptionTagAdapter(Context context, List<String> options) {
        super(context, options);
    }

    @Override
    protected TextView createTagView() {
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return view;
    }
}
