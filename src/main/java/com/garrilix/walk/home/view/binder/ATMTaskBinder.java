/*
 * Binds a cash machine task row by reusing the single image task's layout and view holder, so its
 * title, image and tap handling all come from that holder. A tap opens the bound link through
 * HomeSingleImageTaskBinder.openUrl.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 提现任务: the cash machine entry, its image and title; a tap opens its link.
 */
public class ATMTaskBinder extends ItemViewBinder<ATMTaskInfo, HomeSingleImageTaskBinder.ViewHolder> {

    @NonNull
    @Override
    protected HomeSingleImageTaskBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeSingleImageTaskBinder.ViewHolder(inflater.inflate(R.layout.home_image_task_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeSingleImageTaskBinder.ViewHolder holder, @NonNull ATMTaskInfo item) {
        ATMTaskInfo.DataBean data = item.getData();
        if (data != null) {
            holder.bind(data.getTitle(), data.getSrc(), data.getUrl());
        }
    }
}
