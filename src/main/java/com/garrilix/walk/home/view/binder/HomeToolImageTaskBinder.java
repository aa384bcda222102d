/*
 * Binds a tool row with an image and a title. Every row shares the one Runnable given by the page,
 * and a tap on the row runs it.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 工具任务: a tool's image and title; a tap is handed to the page that registered the binder.
 */
public class HomeToolImageTaskBinder extends ItemViewBinder<HomeToolImageTask, HomeToolImageTaskBinder.ViewHolder> {
    private final Runnable onToolClick;

    public HomeToolImageTaskBinder(Runnable onToolClick) {
        this.onToolClick = onToolClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_image_task_item, parent, false);
        // The listener is attached once, when the row's view is made, and does not look at the
        // bound item, so each tool row runs the same action. With a null Runnable a tap does
        // nothing.
        view.setOnClickListener(v -> {
            if (onToolClick != null) {
                onToolClick.run();
            }
        });
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeToolImageTask item) {
        if (item.getData() == null) {
            return;
        }
        holder.titleView.setText(item.getData().getTitle());
        // Glide loads the image from the data's src into the holder's image view, with the request
        // tied to that view's lifecycle.
        Glide.with(holder.imageView).load(item.getData().getSrc()).into(holder.imageView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView titleView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.taskImageIv);
            titleView = itemView.findViewById(R.id.taskTitleTv);
        }
    }
}
