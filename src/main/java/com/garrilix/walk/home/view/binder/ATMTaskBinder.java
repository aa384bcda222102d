package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 提现任务: the cash machine entry, its image and title; a tap opens its link.
 */
public class ATMTaskBinder extends ItemViewBinder<ATMTaskInfo, ATMTaskBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_image_task_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ATMTaskInfo item) {
        holder.data = item.getData();
        if (holder.data == null) {
            return;
        }
        holder.titleView.setText(holder.data.getTitle());
        Glide.with(holder.imageView).load(holder.data.getSrc()).into(holder.imageView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView titleView;
        ATMTaskInfo.DataBean data;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.taskImageIv);
            titleView = itemView.findViewById(R.id.taskTitleTv);
            itemView.setOnClickListener(v -> {
                if (data != null) {
                    HomeSingleImageTaskBinder.openUrl(v.getContext(), data.getUrl(), data.getTitle());
                }
            });
        }
    }
}
