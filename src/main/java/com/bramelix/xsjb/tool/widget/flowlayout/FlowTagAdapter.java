/*
 * Supplies one single-line, centred TextView per string to a FlowTagLayout, keeping its own copy
 * of the list so that later edits to the caller's list show only after setTags. setTags replaces
 * the copy and notifies observers, which is how a FlowTagLayout holding this adapter rebuilds its
 * tags.
 */
package com.bramelix.xsjb.tool.widget.flowlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签适配器
 * <p>
 * One text tag a string, as wide as its text, for a {@link FlowTagLayout} (which gives the tags
 * their padding, size, background and colour).
 */
public class FlowTagAdapter extends BaseAdapter {

    protected final Context context;
    /**
     * Filled by copying; a null list leaves it empty.
     */
    protected final List<String> tags = new ArrayList<>();

    public FlowTagAdapter(Context context, List<String> tags) {
        this.context = context;
        if (tags != null) {
            this.tags.addAll(tags);
        }
    }

    /** Replaces the tags. */
    public void setTags(List<String> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public String getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when setTags changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // FlowTagLayout passes a null convertView, so there a new view is made each time.
        TextView view = convertView instanceof TextView ? (TextView) convertView : createTagView();
        view.setText(getItem(position));
        return view;
    }

    protected TextView createTagView() {
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        return view;
    }
}
