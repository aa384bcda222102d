/*
 * Fills the union of the path contents linked after it with an animated color and opacity, adding
 * an optional color filter, blur and drop shadow to the paint. Every animation it uses registers
 * this object as a listener, and each update invalidates the drawable so the next draw reads fresh
 * values. linkNodes must run before draw or getBounds, since both rebuild the shared path from the
 * collected contents on every call. addValueCallback lets callers replace the source of one
 * animated property at a time.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the most basic document content. It has a fill color and opacity and contains shape data.
 */
public class FillContent
    implements DrawingContent, Animation2.AnimationListener, KeyPathElement {
  /**
   * Scratch path rebuilt by both draw and getBounds; reset keeps the fill type set in the
   * constructor.
   */
  private final Path path = new Path();
  private final Paint paint =
      new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
  private final com.airbnb.lottie.model.layer.u29e layer;
  private final List<PathContent> contents = new ArrayList<>();
  private final String name;
  private final boolean hidden;
  private final Animation2<Integer, Integer> colorAnimation;
  private final Animation2<Integer, Integer> opacityAnimation;

  @Nullable private Animation2<ColorFilter, ColorFilter> colorFilterAnimation;
  @Nullable private Animation2<Float, Float> blurAnimation;
  private final com.airbnb.lottie.ue3f lottieDrawable;

  @Nullable private DropShadowAnimation dropShadow;

  /**
   * Radius used for the last mask filter, so an unchanged radius does not rebuild the filter on
   * each draw.
   */
  float lastBlurRadius;

  public FillContent(com.airbnb.lottie.ue3f lottieDrawable,
      com.airbnb.lottie.model.layer.u29e layer,
      com.airbnb.lottie.model.content.u10a9 fillColor) {
    this.layer = layer;
    name = fillColor.በ();
    hidden = fillColor.฿();
    this.lottieDrawable = lottieDrawable;
    if (layer.ᙻ() != null) {
      blurAnimation = layer.ᙻ().ʞ().ʞ();
      blurAnimation.addUpdateListener(this);
      layer.ٺ(blurAnimation);
    }
    if (layer.ኍ() != null) {
      dropShadow = new DropShadowAnimation(this, layer, layer.ኍ());
    }

    // When either of these is null both animations stay null and the fill type is left unset.
    if (fillColor.ᓟ() == null || fillColor.ᙳ() == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    path.setFillType(fillColor.ɔ());

    colorAnimation = fillColor.ᓟ().ʞ();
    colorAnimation.addUpdateListener(this);
    layer.ٺ(colorAnimation);

    opacityAnimation = fillColor.ᙳ().ʞ();
    opacityAnimation.addUpdateListener(this);
    layer.ٺ(opacityAnimation);
  }

  @Override public String getName() {
    return name;
  }

  @SuppressWarnings("NullAway")
  @Override public <T> void addValueCallback(
      T property, @Nullable ValueCallback<T> callback) {
    // Properties are matched by reference against constants and the first match wins; a
    // drop-shadow property is ignored when there is no drop shadow.
    if (property == com.airbnb.lottie.u1a20.ʞ) {
      colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
    } else if (property == com.airbnb.lottie.u1a20.በ) {
      opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
    } else if (property == com.airbnb.lottie.u1a20.ᜎ) {
      // The previous color filter animation is handed to layer.ᧁ before being replaced; a null
      // callback leaves no color filter animation.
      if (colorFilterAnimation != null) {
        layer.ᧁ(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation =
            new TracingChainImpl<>(
                callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.ٺ(colorFilterAnimation);
      }
    } else if (property == com.airbnb.lottie.u1a20.Ⴉ) {
      // An existing blur animation just gets the new callback; otherwise a new one is created from
      // the callback and registered.
      if (blurAnimation != null) {
        blurAnimation.setValueCallback((ValueCallback<Float>) callback);
      } else {
        blurAnimation =
            new TracingChainImpl<>(
                callback);
        blurAnimation.addUpdateListener(this);
        layer.ٺ(blurAnimation);
      }
    } else if (property == com.airbnb.lottie.u1a20.ᙳ && dropShadow != null) {
      dropShadow.setColorCallback((ValueCallback<Integer>) callback);
    } else if (property == com.airbnb.lottie.u1a20.ג && dropShadow != null) {
      dropShadow.setDirectionCallback((ValueCallback<Float>) callback);
    } else if (property == com.airbnb.lottie.u1a20.ቴ && dropShadow != null) {
      dropShadow.setDistanceCallback((ValueCallback<Float>) callback);
    } else if (property == com.airbnb.lottie.u1a20.ᙀ && dropShadow != null) {
      dropShadow.setOpacityCallback((ValueCallback<Integer>) callback);
    } else if (property == com.airbnb.lottie.u1a20.ᘝ && dropShadow != null) {
      dropShadow.setRadiusCallback((ValueCallback<Float>) callback);
    }
  }

  @Override public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    com.airbnb.lottie.u254.ʞ("FillContent#draw");
    paint.setColor(((ColorAnimation) colorAnimation).getIntValue());
    // Scales the opacity percent by the parent alpha: parentAlpha 255 and opacity 50 give
    // 255/255*50/100*255 = 127.5, truncated to 127, then clamped to 0..255.
    int alpha =
        (int)
            (parentAlpha
                / 255f
                * opacityAnimation.getValue().intValue()
                / 100f
                * 255);
    paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }
    if (blurAnimation != null) {
      float blurRadius = blurAnimation.getValue();
      // A zero radius clears the mask filter; a nonzero radius gets a new filter only when it
      // differs from the last one, so 5 then 5 reuses the filter while 5, 0, 5 creates it again.
      if (blurRadius == 0f) {
        paint.setMaskFilter(null);
      } else if (blurRadius != lastBlurRadius) {
        BlurMaskFilter blurFilter = layer.ᡳ(blurRadius);
        paint.setMaskFilter(blurFilter);
      }
      lastBlurRadius = blurRadius;
    }

    if (dropShadow != null) {
      dropShadow.applyTo(paint);
    }

    // Paths are re-added on each draw so changes in the contents or parentMatrix show up; each is
    // transformed by parentMatrix as it is added.
    path.reset();
    for (int i = 0; i < contents.size(); i++) {
      path.addPath(contents.get(i).getPath(), parentMatrix);
    }

    canvas.drawPath(path, paint);
    com.airbnb.lottie.u254.ᓟ("FillContent#draw");
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    path.reset();
    for (int i = 0; i < contents.size(); i++) {
      path.addPath(contents.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(outBounds, false);
    // Add padding to account for rounding errors.
    outBounds.set(
        outBounds.left - 1,
        outBounds.top - 1,
        outBounds.right + 1,
        outBounds.bottom + 1);
  }

  @SuppressWarnings("NullAway")
  @Override
  public void resolveKeyPath(
      com.airbnb.lottie.model.u1260 keyPath,
      int depth,
      List<com.airbnb.lottie.model.u1260> accumulator,
      com.airbnb.lottie.model.u1260 currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void linkNodes(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
    // Only PathContent nodes after this fill are kept, in order; earlier nodes and other kinds are
    // ignored, and each call appends to the list.
    for (int i = 0; i < contentsAfter.size(); i++) {
      TreeNode content = contentsAfter.get(i);
      if (content instanceof PathContent) {
        contents.add((PathContent) content);
      }
    }
  }
}
