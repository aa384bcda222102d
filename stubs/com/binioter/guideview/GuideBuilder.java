/* Stand-in for GuideView (com.binioter:guideview, not served): collects a guide's target,
 * highlight, components and listeners, then builds the Guide. */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a guide's settings through chained setters, each of which writes into the shared
 * Configuration, component list or listener fields and returns the builder. createGuide sets the
 * built flag and hands the builder to a new Guide, so any setter called after it throws
 * IllegalStateException. A negative corner or padding is stored as 0, and an alpha outside 0..255
 * becomes 0.
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public enum SlideState {
        UP, DOWN
    }

    public interface OnSlideListener {
        void onSlideListener(SlideState state);
    }

    final Configuration configuration = new Configuration();
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener visibilityChangedListener;
    OnSlideListener slideListener;
    private boolean built;

    /** What the guide highlights and how. */
    static class Configuration {
        View targetView;
        int targetViewId = -1;
        int alpha = 255;
        int corner;
        int graphStyle = Component.ROUNDRECT;
        int paddingLeft;
        int paddingTop;
        int paddingRight;
        int paddingBottom;
        int fullingViewId = -1;
        int fullingColorId = android.R.color.black;
        boolean overlayTarget;
        boolean outsideTouchable;
        boolean autoDismiss = true;
        int enterAnimationId = -1;
        int exitAnimationId = -1;
    }

    private void checkNotBuilt() {
        if (built) throw new IllegalStateException("Already created. rebuild a new one.");
    }

    public GuideBuilder setAlpha(int alpha) {
        checkNotBuilt();
        if (alpha < 0 || alpha > 255) alpha = 0;
        configuration.alpha = alpha;
        return this;
    }

    public GuideBuilder setTargetView(View view) {
        checkNotBuilt();
        configuration.targetView = view;
        return this;
    }

    public GuideBuilder setTargetViewId(int id) {
        checkNotBuilt();
        configuration.targetViewId = id;
        return this;
    }

    public GuideBuilder setFullingViewId(int id) {
        checkNotBuilt();
        configuration.fullingViewId = id;
        return this;
    }

    public GuideBuilder setFullingColorId(int id) {
        checkNotBuilt();
        configuration.fullingColorId = id;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        checkNotBuilt();
        configuration.corner = Math.max(corner, 0);
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        checkNotBuilt();
        configuration.graphStyle = style;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        checkNotBuilt();
        padding = Math.max(padding, 0);
        configuration.paddingLeft = padding;
        configuration.paddingTop = padding;
        configuration.paddingRight = padding;
        configuration.paddingBottom = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        checkNotBuilt();
        configuration.paddingLeft = Math.max(padding, 0);
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        checkNotBuilt();
        configuration.paddingTop = Math.max(padding, 0);
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        checkNotBuilt();
        configuration.paddingRight = Math.max(padding, 0);
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        checkNotBuilt();
        configuration.paddingBottom = Math.max(padding, 0);
        return this;
    }

    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        checkNotBuilt();
        configuration.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean touchable) {
        checkNotBuilt();
        configuration.outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        checkNotBuilt();
        configuration.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setEnterAnimationId(int id) {
        checkNotBuilt();
        configuration.enterAnimationId = id;
        return this;
    }

    public GuideBuilder setExitAnimationId(int id) {
        checkNotBuilt();
        configuration.exitAnimationId = id;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        checkNotBuilt();
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        checkNotBuilt();
        visibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder setOnSlideListener(OnSlideListener listener) {
        checkNotBuilt();
        slideListener = listener;
        return this;
    }

    public Guide createGuide() {
        built = true;
        return new Guide(this);
    }
}
