/*
 * Stand-in for banner 1.4.x (com.youth.banner, only 2.x served with another API): shows one image
 * at a time through the ImageLoader, moves to the next page every delay and reports page clicks.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int current;
    private ImageView page;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) showPage((current + 1) % images.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) { this(context, null); }

    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

    public Banner setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; return this; }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setDelayTime(int delayTime) { this.delayTime = delayTime; return this; }

    public Banner setOnBannerListener(OnBannerListener listener) { this.listener = listener; return this; }

    /**
     * This stub shows a single ImageView and swaps its image on a timer; there is no swiping and
     * no indicator, unlike the library, which pages through its images in a ViewPager.
     */
    public Banner start() {
        if (page == null && imageLoader != null) {
            page = imageLoader.createImageView(getContext());
            page.setOnClickListener(v -> {
                if (listener != null && !images.isEmpty()) listener.OnBannerClick(current);
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
        removeCallbacks(next);
        postDelayed(next, delayTime);
        return this;
    }

    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    private void showPage(int index) {
        current = index;
        if (page != null && index < images.size()) imageLoader.displayImage(getContext(), images.get(index), page);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
