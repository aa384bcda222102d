/*
 * Binds one home-feed card whose look and tap action depend on the task type: type 9 shows a fixed
 * image, type 11 a Lottie animation from assets, and types 3 and 16 an image loaded from the
 * task's src. The holder keeps the bound task so onClick can choose the action later, which is a
 * splash screen with a given extra type, a HomeViewPageEvent on EventBus, or, for type 3, a
 * key-based dispatch of an internal URL. The attach and detach callbacks pause the animation while
 * the card is off screen and resume it when it comes back.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.utils.UrlUtils;
import com.garrilix.walk.widget.RoundedImageView;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

import unnamed.LogUtil;

/**
 * 转盘、成语接龙、抽红包
 */
public class HomeLotteryBinder extends ItemViewBinder<HomeLotteryTask, HomeLotteryBinder.LotteryViewHolder> {


    @Override
    protected void onBindViewHolder(@NonNull LotteryViewHolder holder, @NonNull HomeLotteryTask item) {
        // Stored first so that onClick acts on this item, even for types that bind no view below.
        holder.task = item;
        // Types other than 9, 11, 3 and 16 change no view here, so the card keeps the visibility
        // and content left by this holder's previous bind.
        if(item.getType() == 9) {
            holder.lottieView.setVisibility(View.GONE);
            holder.taskImageView.setVisibility(View.VISIBLE);
            // initialized belongs to the holder and is set by its first type 9 bind. Later binds
            // of this holder do not load the image again; the animation is loaded whenever the
            // view has no composition yet.
            if(!holder.initialized) {
                holder.initialized = true;
                holder.taskImageView.setBackgroundResource(R.mipmap.banner_xydzp);
            }
        } else if(item.getType() == 11) {
            holder.lottieView.setVisibility(View.VISIBLE);
            holder.taskImageView.setVisibility(View.GONE);
            // The composition check loads and starts the animation only once per view; after that,
            // binding type 11 again only makes it visible, and playback is left to the attach and
            // detach callbacks.
            if(holder.lottieView.getComposition() == null) {
                holder.lottieView.setImageAssetsFolder("idiom_anim_images");
                holder.lottieView.setAnimation("idiom_anim.json");
                holder.lottieView.playAnimation();
            }
        } else if(item.getType() == 3 || item.getType() == 16) {
            holder.lottieView.setVisibility(View.GONE);
            holder.taskImageView.setVisibility(View.VISIBLE);
            // Types 3 and 16 share this display path and differ only in what onClick does.
            Glide.with(holder.itemView.getContext()).load(item.getData().getSrc()).into(holder.taskImageView);
        }
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull LotteryViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Pausing instead of cancelling keeps the progress, so onViewAttachedToWindow can continue
        // from the same frame.
        if(holder.lottieView != null && holder.lottieView.isAnimating()) {
            holder.lottieView.pauseAnimation();
            LogUtil.d("HomeLotteryItemViewBinder", "onViewDetachedFromWindow  pauseAnimation");
        }
    }

    @NonNull
    @Override
    protected LotteryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_main_flow_lottery_layout, parent, false);
        return new LotteryViewHolder(view);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull LotteryViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Resumes only a visible, loaded animation that is paused short of its end; a finished one
        // (progress 1), one still running, or a hidden view is left alone.
        if(holder.lottieView != null && holder.lottieView.getVisibility() == View.VISIBLE
                && holder.lottieView.getComposition() != null && !holder.lottieView.isAnimating()
                && holder.lottieView.getProgress() < 1f) {
            holder.lottieView.resumeAnimation();
        }
        LogUtil.d("HomeLotteryItemViewBinder", "onViewAttachedToWindow  ");
    }

    static class LotteryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView taskImageView;
        private LottieAnimationView lottieView;
        /**
         * Belongs to the holder, not the item: once set to true it stays true across later binds
         * of any type.
         */
        private boolean initialized = false;
        /**
         * Null until the first bind; onClick ignores taps until then.
         */
        private HomeLotteryTask task;

        LotteryViewHolder(@NonNull View itemView) {
            super(itemView);
            taskImageView = itemView.findViewById(R.id.taskImageIv);
            lottieView = itemView.findViewById(R.id.lottery_animation_view);
            // Only the flowLotteryLay view reacts to taps, not the whole item view.
            itemView.findViewById(R.id.flowLotteryLay).setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            Context context = itemView.getContext();
            if(context == null) {
                return;
            }
            if(task == null) {
                return;
            }

            // Type 9 opens the splash screen with type 2, type 11 posts the same page event as the
            // idionsPuzzle key, and type 16 opens the splash screen with type 3.
            if(task.getType() == 9) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                context.startActivity(intent);
            } else if(task.getType() == 11) {
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
            } else if(task.getType() == 3) {
                String url = task.getData().getUrl();
                // For type 3, a URL that isInternal rejects makes the tap do nothing.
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
                }
            } else if(task.getType() == 16) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                context.startActivity(intent);
            }
        }
    }
}
