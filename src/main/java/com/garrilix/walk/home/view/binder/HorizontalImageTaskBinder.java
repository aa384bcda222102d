/*
 * Binds a home-feed row of ad images. A list with one entry shows a single tappable image, a
 * longer list shows a grid with one span per entry, and an empty list shows neither. For a single
 * image the holder keeps the entry's url and sets a clickable flag, and a tap on the whole item
 * routes that url: internal keys go to a splash screen, a page event or DispatchActivity, and
 * other URLs go to WebViewActivity. In the grid case the flag is off, so taps on the item view
 * itself do nothing.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.adapter.HomeImageTaskAdapter;
import com.garrilix.walk.utils.UrlUtils;
import com.garrilix.walk.widget.RoundedImageView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

import unnamed.LogUtil;

/**
 * 横排广告位
 */
public class HorizontalImageTaskBinder extends ItemViewBinder<HomeImageTask, HorizontalImageTaskBinder.ImageTaskViewHolder> {
    /**
     * Span count of the grid set up in the holder constructor; a multi-entry bind replaces it with
     * one span per entry.
     */
    private static int spanCount = 2;
    private String tag = "HorizontalImageViewBinder";

    @Override
    protected void onBindViewHolder(@NonNull ImageTaskViewHolder holder, @NonNull HomeImageTask item) {
        if(item == null || item.getData() == null || item.getData().getList() == null) {
            return;
        }
        int size = item.getData().getList().size();
        LogUtil.d(tag, "image size = " + size);
        // Exactly one entry: the grid is hidden, the whole item becomes the tap target, and url is
        // taken from that entry.
        if(size == 1) {
            holder.clickable = true;
            // Item position 1 gets a #F5F5F5 background; any other position gets white.
            if(item.getPosition() == 1) {
                holder.imageLay.setBackgroundColor(Color.parseColor("#F5F5F5"));
            } else {
                holder.imageLay.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            holder.url = item.getData().getList().get(0).getUrl();
            holder.recyclerView.setVisibility(View.GONE);
            holder.singleImageView.setVisibility(View.VISIBLE);
            Glide.with(holder.singleImageView).load(item.getData().getList().get(0).getSrc()).into(holder.singleImageView);
        } else if(size >= 1) {
            // Turning clickable off keeps a url left from an earlier single-image bind from firing
            // on taps in the grid layout.
            holder.clickable = false;
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.singleImageView.setVisibility(View.GONE);
            holder.updateAdapter(item.getData().getList());
            Context context = holder.recyclerView.getContext();
            if(context != null)  {
                // A new layout manager is built on each bind, with the span count equal to the
                // entry count (3 entries give 3 spans), replacing the 2-span one from the
                // constructor.
                XGridLayoutManager layoutManager = new XGridLayoutManager(context, size);
                holder.recyclerView.setLayoutManager(layoutManager);
            }
        } else {
            // For an empty list neither view shows, and the whole-item click is switched off.
            holder.clickable = false;
            holder.recyclerView.setVisibility(View.GONE);
            holder.singleImageView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected ImageTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_horizontal_image_task_view, parent, false);
        return new ImageTaskViewHolder(view);
    }

    static final class ImageTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView recyclerView;
        private RoundedImageView singleImageView;
        private RelativeLayout imageLay;
        /**
         * Set in the constructor and reused on every bind; only its data is replaced.
         */
        private HomeImageTaskAdapter adapter;
        private boolean clickable;
        /**
         * Target of the item tap; it is set only by single-image binds and is not cleared when the
         * layout switches to the grid.
         */
        private String url;

        /**
         * Replaces the adapter's list and redraws the whole list; does nothing if no adapter
         * exists.
         */
        private void updateAdapter(List<HomeImageTask.DataBean.ListBean> list) {
            if(adapter == null) {
                return;
            }
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View view) {
            if(itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if(context == null) {
                return;
            }

            // only the single-image layout reacts to item clicks
            if(!clickable) {
                return;
            }
            // Internal URLs are dispatched by key: flop opens the splash screen with type 0,
            // chouhongbao opens it with type 3, idionsPuzzle posts a HomeViewPageEvent, and
            // anything else goes to DispatchActivity.
            if(UrlUtils.isInternal(url)) {
                String key = UrlUtils.getInternalKey(url);
                if("flop".equals(key)) {
                    Intent intent = new Intent(context, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                    context.startActivity(intent);
                } else if("idionsPuzzle".equals(key)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if("chouhongbao".equals(key)) {
                    Intent intent = new Intent(context, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                    context.startActivity(intent);
                } else {
                    DispatchActivity.start(context, key, "");
                }
            } else {
                // Every non-internal URL opens in WebViewActivity with an empty title.
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", url);
                bundle.putString("Title", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

        private ImageTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            imageLay = itemView.findViewById(R.id.image_lay);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            singleImageView = itemView.findViewById(R.id.single_image_view);
            // Starts as a 2-span grid; multi-entry binds swap in a manager sized to the list.
            XGridLayoutManager layoutManager = new XGridLayoutManager(itemView.getContext(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new HomeImageTaskAdapter();
            recyclerView.setAdapter(adapter);
            // The whole item view is the click target, and onClick then checks clickable.
            itemView.setOnClickListener(this);
        }

    }
}
