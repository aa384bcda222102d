/*
 * Shows an image task as a row with a picture and a title, and opens its link on tap. The static
 * openUrl is the shared entry point for such links, and ATMTaskBinder reuses this binder's holder
 * and layout. The holder stores the bound title and url, and its one click listener reads them at
 * tap time.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.NewHomeSingleTask;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.utils.UrlUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 单图任务: one image with its title; a tap opens its link.
 */
public class HomeSingleImageTaskBinder extends ItemViewBinder<NewHomeSingleTask, HomeSingleImageTaskBinder.ViewHolder> {

    /**
     * Opens a list entry's link: an internal link plays its task through DispatchActivity, any
     * other opens in WebViewActivity. An empty link does nothing.
     */
    static void openUrl(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (UrlUtils.isInternal(url)) {
            // An internal link is handed to DispatchActivity under the key UrlUtils takes from it,
            // with an empty string as the third argument.
            DispatchActivity.start(context, UrlUtils.getInternalKey(url), "");
        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            // The link and title travel as the Url and Title extras; a null title is sent as an
            // empty string.
            Bundle bundle = new Bundle();
            bundle.putString("Url", url);
            bundle.putString("Title", title == null ? "" : title);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_image_task_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewHomeSingleTask item) {
        NewHomeSingleTask.DataBean data = item.getData();
        if (data != null) {
            holder.bind(data.getTitle(), data.getSrc(), data.getUrl());
        } else {
            // A task without data binds nulls, so the row loses the previous title and link. A tap
            // then does nothing, because openUrl returns on an empty url.
            holder.bind(null, null, null);
        }
    }

    /** An image with its title; a tap opens the link (openUrl). */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView titleView;
        String title, url;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.taskImageIv);
            titleView = itemView.findViewById(R.id.taskTitleTv);
            // Set once per holder. Since it reads the fields when tapped, rebinding the holder
            // changes the target without a new listener.
            itemView.setOnClickListener(v -> openUrl(v.getContext(), url, title));
        }

        void bind(String title, String src, String url) {
            this.title = title;
            this.url = url;
            titleView.setText(title);
            Glide.with(imageView).load(src).into(imageView);
        }
    }
}
