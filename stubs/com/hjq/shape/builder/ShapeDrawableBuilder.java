/*
 * Stand-in for ShapeView (JitPack getActivity:ShapeView, not served): builds a view's
 * GradientDrawable background from solid colour, stroke and corner radii. The app:shape_solidColor,
 * shape_strokeColor, shape_strokeWidth and shape_radius attributes of a layout seed it.
 */
package com.hjq.shape.builder;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ShapeDrawableBuilder {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final View view;
    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private final float[] radii = new float[4];

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        // Attributes are read one by one from the AttributeSet, not through obtainStyledAttributes
        // as the library does. As a result, values set in a style or through ?attr theme
        // references are not seen, and only these four shape attributes apply.
        if (attrs == null) return;
        solidColor = color(attrs, "shape_solidColor", solidColor);
        strokeColor = color(attrs, "shape_strokeColor", strokeColor);
        strokeWidth = (int) dimension(attrs, "shape_strokeWidth", 0);
        setRadius(dimension(attrs, "shape_radius", 0));
        // The background is set only when a solid or stroke colour attribute is present. A layout
        // giving only a radius or stroke width keeps its own background.
        if (attrs.getAttributeValue(NS, "shape_solidColor") != null
                || attrs.getAttributeValue(NS, "shape_strokeColor") != null) {
            intoBackground();
        }
    }

    private int color(AttributeSet attrs, String name, int fallback) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) return view.getResources().getColor(res, null);
        String value = attrs.getAttributeValue(NS, name);
        try {
            return value == null ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private float dimension(AttributeSet attrs, String name, float fallback) {
        Resources r = view.getResources();
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) return r.getDimension(res);
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) return fallback;
        // Only dp, dip and sp suffixes are recognised. Any other unit, such as pt, in or mm, is
        // read as plain pixels, unlike TypedArray.getDimension, which converts each unit.
        int unit = value.endsWith("dp") || value.endsWith("dip") ? TypedValue.COMPLEX_UNIT_DIP
                : value.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX;
        try {
            float number = Float.parseFloat(value.replaceAll("[a-z]+$", ""));
            return TypedValue.applyDimension(unit, number, r.getDisplayMetrics());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) { solidColor = color; return this; }

    public ShapeDrawableBuilder setStrokeColor(int color) { strokeColor = color; return this; }

    public ShapeDrawableBuilder setStrokeWidth(int width) { strokeWidth = width; return this; }

    public ShapeDrawableBuilder setRadius(float radius) { return setRadii(radius, radius, radius, radius); }

    /** Top-left, top-right, bottom-left and bottom-right corner radii. */
    public ShapeDrawableBuilder setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = topLeft;
        radii[1] = topRight;
        radii[2] = bottomLeft;
        radii[3] = bottomRight;
        return this;
    }

    /**
     * A plain rectangle with one fill colour is built. The library's builder also covers states,
     * gradients and shadows, which this stub leaves out.
     */
    public Drawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadii(new float[] {radii[0], radii[0], radii[1], radii[1],
                radii[3], radii[3], radii[2], radii[2]});
        return drawable;
    }

    /** Builds the background and sets it on the view. */
    public void intoBackground() { view.setBackground(buildBackgroundDrawable()); }

    /** Same as intoBackground, returning the drawable it set. */
    public Drawable build() {
        Drawable drawable = buildBackgroundDrawable();
        view.setBackground(drawable);
        return drawable;
    }
}
