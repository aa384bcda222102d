/*
 * Binds a video task row: the title and a button whose state follows the data's remaining seconds.
 * Every button's tap starts DispatchActivity with the video key.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;

import me.drakeet.multitype.ItemViewBinder;

import unnamed.DateFormatUtils;

/**
 * 视频任务: its title and a button that counts down the seconds until the next video, then plays
 * the reward video.
 */
public class VideoTaskBinder extends ItemViewBinder<VideoTaskInfo, VideoTaskBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_video_task_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VideoTaskInfo item) {
        VideoTaskInfo.DataBean data = item.getData();
        if (data == null) {
            return;
        }
        holder.titleView.setText(data.getTitle());
        // Remaining seconds above zero mean waiting. Example: remain_time 90 disables the button
        // and shows formatSeconds(90), while remain_time 0 or below enables it with the watch
        // text.
        boolean waiting = data.getRemain_time() > 0;
        // A disabled button gets no clicks, so the listener set in the holder only fires when the
        // video can be watched.
        holder.button.setEnabled(!waiting);
        if (waiting) {
            holder.button.setText(DateFormatUtils.formatSeconds(data.getRemain_time()));
        } else {
            holder.button.setText(R.string.hsv_watch_video);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView button;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.taskTitleTv);
            button = itemView.findViewById(R.id.taskBtn);
            // Attached once per holder and independent of the bound item; the row's data only
            // decides whether the button is enabled.
            button.setOnClickListener(v -> DispatchActivity.start(v.getContext(), "video", ""));
        }
    }
}
