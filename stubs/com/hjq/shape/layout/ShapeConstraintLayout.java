/* Stand-in for ShapeView (JitPack getActivity:ShapeView, not served): a ConstraintLayout with a ShapeDrawableBuilder background. */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeConstraintLayout(Context context) { this(context, null); }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This builder applies only four shape attributes, fewer than the library's
        // ShapeConstraintLayout reads.
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() { return shapeDrawableBuilder; }
}
