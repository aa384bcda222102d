/*
 * Shows a list item as an auto-scrolling image carousel and turns a tap on a page into navigation.
 * onBindViewHolder gives the banner the photo URLs and keeps the matching entries in the holder.
 * OnBannerClick uses the tapped page position to look up that entry and read its url. Internal
 * URLs are routed by key to a splash screen, a HomeViewPageEvent on EventBus, or DispatchActivity.
 * An alipays: link opens an external app, with an install prompt if starting it fails, and any
 * other non-empty URL opens in WebViewActivity.
 */
package com.garrilix.walk.home.view.binder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.ModuleEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.utils.GlideImageLoader;
import com.garrilix.walk.utils.UrlUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

import unnamed.LogUtil;

/**
 * 首页广告轮播
 */
public class HomeBannerBinder extends ItemViewBinder<HomeBannerInfo, HomeBannerBinder.BannerViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull BannerViewHolder holder, @NonNull HomeBannerInfo item) {
        // Nothing is bound when the item, its data or its list is missing, so the banner keeps
        // whatever pages it showed before.
        if(item == null || item.getData() == null || item.getData().getList() == null) {
            return;
        }

        List<String> urlList = new ArrayList<>();
        // listBeans is emptied here and refilled after the banner update, so index i of urlList
        // and of listBeans name the same entry; that is what lets OnBannerClick use the page
        // position as a list index.
        holder.listBeans.clear();
        for (int i = 0; i < item.getData().getList().size(); i++) {
            urlList.add(item.getData().getList().get(i).getPhoto());
        }
        holder.banner.update(urlList);
        holder.listBeans.addAll(item.getData().getList());
    }

    @NonNull
    @Override
    protected BannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_banner_ad_layout, parent, false);
        return new BannerViewHolder(view);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder implements OnBannerListener {
        private Banner banner;
        /**
         * Starts empty and is given to the banner only once, in the constructor; the pages
         * actually shown come from the update calls in onBindViewHolder.
         */
        private List<String> imageUrls = new ArrayList<>();
        /**
         * Entries of the last bind, in page order; click positions are checked against its size.
         */
        private List<HomeBannerInfo.DataBean.ListBean> listBeans = new ArrayList<>();

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(imageUrls);
            // Each page stays up for 3000 ms before the carousel moves on.
            banner.setDelayTime(3000);
            // 设置点击事件
            banner.setOnBannerListener(this);
            banner.start();
        }


        @Override
        public void OnBannerClick(int position) {
            // A position outside the bound list, such as a tap before any bind while listBeans is
            // empty, is dropped before any event is posted.
            if(position < 0 || position >= listBeans.size()) {
                return;
            }
            LogUtil.d("OnBannerClick", "position = " + position);
            // Posted for every in-range tap, before the context and URL checks, so it goes out
            // even when the URL turns out to be empty below.
            EventBus.getDefault().post(new ModuleEvent(9, 1));
            if(itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            if(context == null) {
                return;
            }

            String url = listBeans.get(position).getUrl();
            // Internal URLs are matched by key: flop opens the splash screen with type 0,
            // chouhongbao opens it with type 3, idionsPuzzle posts a HomeViewPageEvent carrying
            // HOME_CCY_PAGE, and any other key goes to DispatchActivity.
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
                if(TextUtils.isEmpty(url)) {
                    return;
                }
                // Links with the alipays: scheme are sent through ACTION_VIEW to whatever app
                // handles them; if startActivity throws, for example when no app can take the
                // intent, a dialog offers to open the download page in a browser instead.
                if(url.startsWith("alipays:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        new AlertDialog.Builder(context)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
                                        context.startActivity(intent);
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else {
                    // Every other non-empty URL is loaded in WebViewActivity with an empty title.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Url", url);
                    bundle.putString("Title", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        }
    }
}
