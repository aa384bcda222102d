/* Stand-in for GuideView (com.binioter:guideview, not served): shows a dimming mask over the
 * screen with each component's view placed beside the target; a tap closes it (when set to). */
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Guide {
    private final GuideBuilder.Configuration configuration;
    private final List<Component> components;
    private final GuideBuilder.OnVisibilityChangedListener listener;
    private FrameLayout maskView;
    private ViewGroup parent;
    private boolean shouldCheckLocInWindow = true;

    Guide(GuideBuilder builder) {
        configuration = builder.configuration;
        components = new ArrayList<>(builder.components);
        listener = builder.visibilityChangedListener;
    }

    public void setShouldCheckLocInWindow(boolean set) {
        shouldCheckLocInWindow = set;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    /** Shows the guide over [overlay], or over the whole window when it is null. */
    public void show(Activity activity, ViewGroup overlay) {
        if (maskView != null) return;
        parent = overlay != null ? overlay : (ViewGroup) activity.getWindow().getDecorView();
        View target = configuration.targetView;
        if (target == null && configuration.targetViewId != -1) target = activity.findViewById(configuration.targetViewId);
        Rect targetRect = new Rect();
        if (target != null) {
            int[] targetLoc = new int[2];
            int[] parentLoc = new int[2];
            target.getLocationInWindow(targetLoc);
            if (shouldCheckLocInWindow) parent.getLocationInWindow(parentLoc);
            targetRect.set(targetLoc[0] - parentLoc[0] - configuration.paddingLeft,
                    targetLoc[1] - parentLoc[1] - configuration.paddingTop,
                    targetLoc[0] - parentLoc[0] + target.getWidth() + configuration.paddingRight,
                    targetLoc[1] - parentLoc[1] + target.getHeight() + configuration.paddingBottom);
        }
        maskView = new FrameLayout(activity);
        // The mask dims the whole area, target included, and the shape constants go unused. The
        // library leaves a clear round-rect or circle hole around the highlighted target.
        maskView.setBackgroundColor(Color.argb(configuration.alpha, 0, 0, 0));
        maskView.setClickable(true);
        maskView.setOnClickListener(v -> {
            if (configuration.autoDismiss || configuration.outsideTouchable) dismiss();
        });
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Component component : components) {
            View view = component.getView(inflater);
            if (view == null) continue;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int x = targetRect.left;
            int y = targetRect.top;
            // Left, top and over anchors leave the view at the target's top-left corner, and
            // getFitPosition is never read. The library places the view on the named side and
            // aligns it by its fit position.
            switch (component.getAnchor()) {
                case Component.ANCHOR_BOTTOM:
                    y = targetRect.bottom;
                    break;
                case Component.ANCHOR_RIGHT:
                    x = targetRect.right;
                    break;
                case Component.ANCHOR_TOP:
                case Component.ANCHOR_LEFT:
                case Component.ANCHOR_OVER:
                default:
                    break;
            }
            params.leftMargin = Math.max(0, x + component.getXOffset());
            params.topMargin = Math.max(0, y + component.getYOffset());
            maskView.addView(view, params);
        }
        parent.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onShown();
    }

    public void dismiss() {
        if (maskView == null) return;
        if (parent != null) parent.removeView(maskView);
        maskView = null;
        parent = null;
        if (listener != null) listener.onDismiss();
    }

    public void clear() {
        if (maskView != null && parent != null) parent.removeView(maskView);
        maskView = null;
        parent = null;
    }
}
