/*
 * Turns a TextView's color attributes into either a per-state color list or whole-text gradient
 * and shadow spans. The constructor reads every value once from the TypedArray; setBaseColor and
 * the clear methods only change fields, and the view changes only when apply runs. If a gradient
 * or shadow is present, apply sets spanned text and skips the state colors.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import java.util.Arrays;

public final class TextColorHelper {
    private final TextView textView;

    /**
     * Fallback color for every state, defaulting to the view's current default text color.
     */
    private int baseColor;
    /**
     * Each state color is null when its attribute is absent, which keeps that state out of the
     * color list.
     */
    private Integer pressedColor;
    private Integer checkedColor;
    private Integer disabledColor;
    private Integer focusedColor;
    private Integer selectedColor;

    private int[] gradientColors;
    private int gradientOrientation;

    private int shadowColor;
    private int shadowRadius;

    public TextColorHelper(TextView textView, TypedArray ta, TextColorStyleable styleable) {
        this.textView = textView;
        baseColor = ta.getColor(styleable.getTextColorStyleable(), textView.getTextColors().getDefaultColor());
        if (ta.hasValue(styleable.getPressedColorStyleable())) {
            pressedColor = ta.getColor(styleable.getPressedColorStyleable(), baseColor);
        }
        // The checked color is read only when the styleable supplies a positive index for it.
        if (styleable.getCheckedColorStyleable() > 0) {
            if (ta.hasValue(styleable.getCheckedColorStyleable())) {
                checkedColor = ta.getColor(styleable.getCheckedColorStyleable(), baseColor);
            }
        }

        if (ta.hasValue(styleable.getDisabledColorStyleable())) {
            disabledColor = ta.getColor(styleable.getDisabledColorStyleable(), baseColor);
        }

        if (ta.hasValue(styleable.getFocusedColorStyleable())) {
            focusedColor = ta.getColor(styleable.getFocusedColorStyleable(), baseColor);
        }

        if (ta.hasValue(styleable.getSelectedColorStyleable())) {
            selectedColor = ta.getColor(styleable.getSelectedColorStyleable(), baseColor);
        }

        // A gradient needs both start and end colors; a center color, when present, is placed
        // between them, giving three stops instead of two.
        if (ta.hasValue(styleable.getStartColorStyleable())  && ta.hasValue(styleable.getEndColorStyleable())) {
            if (ta.hasValue(styleable.getCenterColorStyleable())) {
                gradientColors = new int[] {
                        ta.getColor(styleable.getStartColorStyleable(), baseColor),
                        ta.getColor(styleable.getCenterColorStyleable(), baseColor),
                        ta.getColor(styleable.getEndColorStyleable(), baseColor) };
            } else {
                gradientColors = new int[] {
                        ta.getColor(styleable.getStartColorStyleable(), baseColor),
                        ta.getColor(styleable.getEndColorStyleable(), baseColor) };
            }
        }

        gradientOrientation = ta.getColor(styleable.getGradientOrientationStyleable(), 0);

        if (ta.hasValue(styleable.getShadowColorStyleable())) {
            shadowColor = ta.getColor(styleable.getShadowColorStyleable(), 0);
        }

        if (ta.hasValue(styleable.getShadowRadiusStyleable())) {
            shadowRadius = ta.getDimensionPixelSize(styleable.getShadowRadiusStyleable(), 0);
        }
    }

    /**
     * Spans are built over the text as it is at this moment, so text set later will not carry them
     * until apply runs again.
     */
    public void apply() {
        if (hasGradient() || hasShadow()) {
            SpannableStringBuilder builder = buildSpannedText(textView.getText());
            textView.setText(builder);
        } else {
            textView.setTextColor(buildColorStateList());
        }
    }

    /**
     * Clears the gradient so the new color shows on the next apply unless a shadow remains, and
     * returns this for chaining.
     */
    public TextColorHelper setBaseColor(int color) {
        this.baseColor = color;
        clearGradient();
        return this;
    }

    public void clearGradient() {
        gradientColors = null;
    }

    public void clearShadow() {
        shadowColor = 0;
        shadowRadius = 0;
    }

    public boolean hasGradient() {
        return gradientColors != null && gradientColors.length > 0;
    }

    public boolean hasShadow() {
        // Both a nonzero color and a positive radius are needed, so clearShadow turns the shadow
        // off by zeroing them.
        return shadowColor != 0 && shadowRadius > 0;
    }

    public ColorStateList buildColorStateList() {
        if (pressedColor != null || checkedColor != null || disabledColor != null || focusedColor != null || selectedColor != null) {
            // Six slots cover the five optional states plus the default; unused slots are trimmed
            // below.
            int[][] colorStates = new int[6][];
            int[] colors = new int[6];
            int index = 0;

            // Order matters because a ColorStateList returns the color of the first spec the
            // view's state matches: pressed beats checked, disabled, focused and selected.
            if (pressedColor != null) {
                colorStates[index] = new int[] { android.R.attr.state_pressed };
                colors[index++] = pressedColor;
            }
            if (checkedColor != null) {
                colorStates[index] = new int[] { android.R.attr.state_checked };
                colors[index++] = checkedColor;
            }
            if (disabledColor != null) {
                // A negative attribute matches when the state is absent, so this entry applies to
                // a view that is not enabled.
                colorStates[index] = new int[] { -android.R.attr.state_enabled };
                colors[index++] = disabledColor;
            }
            if (focusedColor != null) {
                colorStates[index] = new int[] { android.R.attr.state_focused };
                colors[index++] = focusedColor;
            }
            if (selectedColor != null) {
                colorStates[index] = new int[] { android.R.attr.state_selected };
                colors[index++] = selectedColor;
            }
            // The empty spec matches any state, so it must be last; with only pressed and disabled
            // set the list becomes pressed, not enabled, default, trimmed from six entries to
            // three.
            colorStates[index] = new int[] {};
            colors[index++] = baseColor;

            if (index != colorStates.length) {
                colorStates = Arrays.copyOf(colorStates, index);
                colors = Arrays.copyOf(colors, index);
            }

            return new ColorStateList(colorStates, colors);
        } else {
            return ColorStateList.valueOf(baseColor);
        }

    }

    public SpannableStringBuilder buildSpannedText(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        GradientSpan spannable = null;
        ShadowSpan shadowSpannable = null;

        if (hasGradient()) {
            spannable = new GradientSpan();
            spannable.setColors(gradientColors);
            spannable.setOrientation(gradientOrientation);
            spannable.setPositions(null);
        }

        if (hasShadow()) {
            shadowSpannable = new ShadowSpan();
            shadowSpannable.setShadowColor(shadowColor);
            shadowSpannable.setShadowRadius(shadowRadius);
        }

        // Spans cover the whole text with exclusive ends, so characters inserted at either edge
        // are not covered; with both present they are combined into one CompositeSpan, shadow
        // first.
        if (spannable != null && shadowSpannable != null) {
            CompositeSpan compositeSpan = new CompositeSpan(shadowSpannable, spannable);
            builder.setSpan(compositeSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            if (spannable != null) {
                builder.setSpan(spannable, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (shadowSpannable != null) {
                builder.setSpan(shadowSpannable, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }
}
