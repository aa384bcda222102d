/*
 * Binds a section title row in the task list to the title carried in the item's data.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 任务分类标题: the title of the task section below it.
 */
public class HomeTaskCategoryTitleBinder extends ItemViewBinder<HomeTaskCategoryTitle, HomeTaskCategoryTitleBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_category_title_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeTaskCategoryTitle item) {
        // An item without data shows an empty title, so a recycled row never keeps the title of
        // the section it showed before.
        holder.titleView.setText(item.getData() == null ? "" : item.getData().getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title view is looked up once, when the holder is made, and reused on every bind.
            titleView = itemView.findViewById(R.id.taskTitleTv);
        }
    }
}
