/*
 * Keeps one child view per adapter position, rebuilt in full whenever the adapter reports a
 * change, plus a checked map keyed by that position which click handling, refreshCheckedState and
 * isTagChecked all read. reloadTags styles each new child from the tag fields, sets its selected
 * state from the map and wires its click to onTagClick. onMeasure and onLayout run the same
 * row-breaking arithmetic over measured child sizes, so a change to one must be mirrored in the
 * other. Styling setters act at once on existing children; layout setters only request a new
 * layout.
 */
package com.bramelix.xsjb.tool.widget.flowlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 流式标签布局
 * <p>
 * Lays the adapter's views out as tags: in rows that wrap at the right edge, or in grid mode in a
 * fixed number of equal columns. Each tag view gets the tag padding, text size, background and
 * text colour set here; a checked tag is shown selected. Clicking a tag reports its position to
 * the {@link OnTagSelectListener}; in single mode it becomes the only checked tag, in multi mode
 * it toggles, with no checking it stays as it is.
 */
public class FlowTagLayout extends ViewGroup {

    /** Tags are not checked. */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    /** One tag at a time is checked. */
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    /** Each tag toggles on its own. */
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /** Told which tag position was clicked. */
    public interface OnTagSelectListener {
        /**
         * Called after the checked map and selected states are updated, so isTagChecked already
         * reflects this click.
         */
        void onTagSelect(int position);
    }

    private ListAdapter adapter;
    /**
     * Both callbacks rebuild every child; the checked map is kept, so a checked position stays
     * checked even if the data under it changed.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }

        @Override
        public void onInvalidated() {
            reloadTags();
        }
    };
    private OnTagSelectListener onTagSelectListener;
    private final SparseBooleanArray checked = new SparseBooleanArray();

    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Read only in setAdapter, so it must be set before the adapter to take effect.
     */
    private int defaultSelection = -1;
    private boolean gridMode;
    /**
     * Always at least 1; grid layout needs at least 2, see isGrid.
     */
    private int columnCount = 1;
    private int columnSpacing;
    private int lineSpacing;
    private int tagSpacing;

    /**
     * Lets zero padding be applied on purpose, while a layout that never called setTagPadding
     * keeps each view's own padding.
     */
    private boolean hasTagPadding;
    private int tagPaddingLeft;
    private int tagPaddingTop;
    private int tagPaddingRight;
    private int tagPaddingBottom;
    /**
     * For this and the next two fields 0 means unset: styleTag skips them, so setting 0 later does
     * not undo an earlier value on existing views.
     */
    private int tagTextSize;
    private int tagBackground;
    private int tagTextColor;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Tag, column and line gaps all start at 10dp; at density 2.0 that is 20px.
        int spacing = dp(10);
        tagSpacing = spacing;
        columnSpacing = spacing;
        lineSpacing = spacing;
    }

    private int dp(float value) {
        // The cast truncates: 3dp at density 1.5 is 4.5 and becomes 4px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** One of {@link #FLOW_TAG_CHECKED_NONE}, {@link #FLOW_TAG_CHECKED_SINGLE}, {@link #FLOW_TAG_CHECKED_MULTI}. */
    public void setTagCheckedMode(int mode) {
        tagCheckMode = mode;
        // Only the switch to no checking clears the map; going from multi to single keeps every
        // checked tag until the next click clears them.
        if (mode == FLOW_TAG_CHECKED_NONE) {
            checked.clear();
        }
        refreshCheckedState();
    }

    public int getTagCheckedMode() {
        return tagCheckMode;
    }

    /** The position checked when the tags load; -1 checks none. */
    public void setDefaultSelection(int position) {
        defaultSelection = position;
    }

    /** Equal columns ({@link #setColumnCount}) instead of wrapping rows. */
    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        requestLayout();
    }

    public void setColumnCount(int columnCount) {
        // Values below 1 become 1, e.g. 0 gives 1, which isGrid treats as flow rows.
        this.columnCount = Math.max(1, columnCount);
        requestLayout();
    }

    /** The gap between columns in grid mode, in pixels. */
    public void setColumnSpacing(int columnSpacing) {
        this.columnSpacing = columnSpacing;
        requestLayout();
    }

    /** Padding of each tag, in pixels. */
    public void setTagPadding(int left, int top, int right, int bottom) {
        hasTagPadding = true;
        tagPaddingLeft = left;
        tagPaddingTop = top;
        tagPaddingRight = right;
        tagPaddingBottom = bottom;
        // Restyles the children already present; children made later get the same values from
        // reloadTags.
        for (int i = 0; i < getChildCount(); i++) {
            styleTag(getChildAt(i));
        }
    }

    /** Text size of each tag, in sp. */
    public void setTagTextSize(int sp) {
        tagTextSize = sp;
        for (int i = 0; i < getChildCount(); i++) {
            styleTag(getChildAt(i));
        }
    }

    /** A drawable resource (usually a selector on the selected state) behind each tag. */
    public void setTagBackground(int drawableRes) {
        tagBackground = drawableRes;
        for (int i = 0; i < getChildCount(); i++) {
            styleTag(getChildAt(i));
        }
    }

    /** A colour or colour-state-list resource for each tag's text. */
    public void setTagTextColor(int colorRes) {
        tagTextColor = colorRes;
        for (int i = 0; i < getChildCount(); i++) {
            styleTag(getChildAt(i));
        }
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        checked.clear();
        if (adapter != null) {
            // The default applies only when checking is on and it lies in range: with 3 items, 3
            // is ignored and nothing is checked.
            if (tagCheckMode != FLOW_TAG_CHECKED_NONE && defaultSelection >= 0
                    && defaultSelection < adapter.getCount()) {
                checked.put(defaultSelection, true);
            }
            adapter.registerDataSetObserver(observer);
        }
        reloadTags();
    }

    /** Whether the tag at [position] is checked. */
    public boolean isTagChecked(int position) {
        return checked.get(position, false);
    }

    private void reloadTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, null, this);
            styleTag(tag);
            tag.setSelected(checked.get(i, false));
            // The position is captured per view, and this click listener replaces any the adapter
            // set.
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
        }
    }

    private void styleTag(View tag) {
        // Each setting is applied only when set, so unset ones leave the adapter's own styling in
        // place; text size and colour touch only TextViews.
        if (hasTagPadding) {
            tag.setPadding(tagPaddingLeft, tagPaddingTop, tagPaddingRight, tagPaddingBottom);
        }
        if (tagBackground != 0) {
            tag.setBackgroundResource(tagBackground);
        }
        if (tag instanceof TextView) {
            TextView text = (TextView) tag;
            if (tagTextSize > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagTextSize);
            }
            if (tagTextColor != 0) {
                // Accepts both a plain colour and a colour selector resource; a null result leaves
                // the text colour unchanged.
                ColorStateList colors = ContextCompat.getColorStateList(getContext(), tagTextColor);
                if (colors != null) {
                    text.setTextColor(colors);
                }
            }
        }
    }

    private void onTagClick(int position) {
        // Single mode clears then sets, so exactly one tag is checked and clicking it again keeps
        // it checked; no-check mode changes nothing.
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            checked.clear();
            checked.put(position, true);
        } else if (tagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            // Toggles: an unchecked position becomes true, a second click stores false.
            checked.put(position, !checked.get(position, false));
        }
        // State is refreshed before the listener runs so it sees the new selection.
        refreshCheckedState();
        if (onTagSelectListener != null) {
            onTagSelectListener.onTagSelect(position);
        }
    }

    private void refreshCheckedState() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child index i is adapter position i because reloadTags adds one child per position
            // in order.
            getChildAt(i).setSelected(checked.get(i, false));
        }
    }

    private boolean isGrid() {
        return gridMode && columnCount > 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the bound is half of Integer.MAX_VALUE, so flow tags stay on one row
        // and adding spacing cannot overflow.
        int available = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE / 2 : widthSize - getPaddingLeft() - getPaddingRight();
        int height = 0;
        int widest = 0;
        if (isGrid()) {
            // Equal cell width after the gaps: available 300, spacing 20 and 3 columns give (300 -
            // 40) / 3 = 86px, the 2px remainder left empty at the right; never negative.
            int cell = Math.max(0, (available - columnSpacing * (columnCount - 1)) / columnCount);
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child is forced to the cell width whatever its layout params say; its
                // height is free.
                child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
                // A row closes at the last column or the last child: 5 children in 3 columns close
                // rows at 2 and 4.
                boolean rowEnd = i % columnCount == columnCount - 1 || i == getChildCount() - 1;
                if (rowEnd) {
                    // Line spacing goes only between rows, once some height has been counted.
                    height += (height > 0 ? lineSpacing : 0) + rowHeight;
                    rowHeight = 0;
                }
            }
            widest = available;
        } else {
            int lineWidth = 0;
            int lineHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = child.getLayoutParams();
                // MATCH_PARENT children, such as OptionTagAdapter's, take the full row width;
                // others may be up to that wide.
                int childWidthSpec = lp != null && lp.width == LayoutParams.MATCH_PARENT
                        ? MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int w = child.getMeasuredWidth();
                if (lineWidth > 0 && lineWidth + tagSpacing + w > available) {
                    widest = Math.max(widest, lineWidth);
                    height += (height > 0 ? lineSpacing : 0) + lineHeight;
                    lineWidth = 0;
                    lineHeight = 0;
                }
                lineWidth += (lineWidth > 0 ? tagSpacing : 0) + w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            if (lineWidth > 0) {
                widest = Math.max(widest, lineWidth);
                height += (height > 0 ? lineSpacing : 0) + lineHeight;
            }
        }
        // EXACTLY takes the given width; AT_MOST takes the widest row plus padding, capped at the
        // given size; UNSPECIFIED takes the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                        widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width,
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int available = r - l - getPaddingLeft() - getPaddingRight();
        if (isGrid()) {
            int cell = Math.max(0, (available - columnSpacing * (columnCount - 1)) / columnCount);
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int column = i % columnCount;
                // A new row starts at column 0 after the first, lowered by the tallest child of
                // the previous row plus line spacing.
                if (column == 0 && i > 0) {
                    top += rowHeight + lineSpacing;
                    rowHeight = 0;
                }
                int x = left + column * (cell + columnSpacing);
                child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
        } else {
            int x = left;
            int lineHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                // Same wrap test as onMeasure, with x - left as the current line width; the two
                // must agree or rows land below the measured height.
                if (x > left && x - left + tagSpacing + w > available) {
                    x = left;
                    top += lineHeight + lineSpacing;
                    lineHeight = 0;
                }
                if (x > left) {
                    x += tagSpacing;
                }
                child.layout(x, top, x + w, top + child.getMeasuredHeight());
                x += w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Children must carry MarginLayoutParams; addView converts other params through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
