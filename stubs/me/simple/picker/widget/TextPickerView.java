/*
 * Stand-in for PickerView (JitPack simplepeng, not served): a vertical list of texts whose centred
 * row is the selected item; scrolling settles on a row and reports its position.
 */
package me.simple.picker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextPickerView extends ScrollView {
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private static final int VISIBLE_ROWS = 5;
    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    private final int rowHeight;
    private int selected;
    private OnItemSelectedListener listener;

    public TextPickerView(Context context) { this(context, null); }

    public TextPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = rowHeight * (VISIBLE_ROWS / 2);
        column.setPadding(0, pad, 0, pad);
        addView(column);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    public void setData(List<String> data) {
        items.clear();
        items.addAll(data);
        column.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setText(items.get(i));
            row.setOnClickListener(v -> setSelectedPosition(position));
            column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        }
        selected = 0;
        highlight();
    }

    public int getSelectedPosition() { return selected; }

    public void setSelectedPosition(int position) {
        if (position < 0 || position >= items.size()) return;
        selected = position;
        highlight();
        post(() -> smoothScrollTo(0, position * rowHeight));
        if (listener != null) listener.onItemSelected(position);
    }

    /** Selects the row showing text, when there is one. */
    public void select(String text) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).trim().equals(text == null ? null : text.trim())) {
                setSelectedPosition(i);
                return;
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    /** The name the count-down screen calls for setOnItemSelectedListener. */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (settle == null) return;
        removeCallbacks(settle);
        postDelayed(settle, 120);
    }

    private final Runnable settle = this::settleOnRow;

    private void settleOnRow() {
        int position = Math.max(0, Math.min(items.size() - 1, Math.round(getScrollY() / (float) rowHeight)));
        if (position != selected) setSelectedPosition(position);
        else if (getScrollY() != position * rowHeight) smoothScrollTo(0, position * rowHeight);
    }

    private void highlight() {
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView row = (TextView) column.getChildAt(i);
            row.setTextColor(i == selected ? Color.BLACK : Color.GRAY);
            row.setTextSize(i == selected ? 20 : 16);
        }
    }
}
