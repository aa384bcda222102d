/*
 * Draws the contents that precede a repeater several times, placing each copy with the repeater
 * transform at its index and fading it between a start and an end opacity. modifyContents must run
 * first, because it moves the earlier contents out of the shared list into the group that getPath,
 * draw, getBounds and setContents use. The copies, offset and transform animations are registered
 * with the layer and report changes back here, and each change invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent
        implements Content, DrawingContent, ListIteratorModifier, Animation2.AnimationListener, KeyPathElement {

    /**
     * Scratch matrix and path reused by every getPath and draw call. The path returned by getPath
     * is overwritten on the next call.
     */
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();

    private final LottieDrawable lottieDrawable;
    private final BaseLayer layer;
    private final String name;
    private final boolean hidden;
    private final Animation2<Float, Float> copies;
    private final Animation2<Float, Float> offset;
    /**
     * Null until modifyContents runs.
     */
    private ContentGroup content;
    private final TracingChain transform;


    public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, Repeater repeater) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        name = repeater.getName();
        hidden = repeater.isHidden();

        copies = repeater.getCopies().createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);

        offset = repeater.getOffset().createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);

        transform = repeater.getTransform().createAnimation();
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        Path path = content.getPath();
        this.path.reset();

        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        // The copy count is truncated. For example, copies 3.7 with offset 0.5 appends copies at
        // repeater positions 2.5, 1.5 and 0.5, highest first.
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(transform.getMatrixForRepeater(i + offset));
            this.path.addPath(path, matrix);
        }
        return this.path;
    }

    /**
     * The transform gets the first claim on the property. Only if it declines are the copies and
     * offset animations matched by identity, and any other property is ignored.
     */
    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        if (transform.addValueCallback(property, callback)) {
            return;
        }

        if (property == LottieProperty.REPEATER_COPIES) {
            copies.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            offset.setValueCallback((ValueCallback<Float>) callback);
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        // Opacities are percentages, so dividing by 100 gives fractions.
        float startOpacity = transform.getStartOpacity().getValue() / 100f;
        float endOpacity = transform.getEndOpacity().getValue() / 100f;
        // Copies are drawn from the highest index down, so copy 0 is painted last, on top. The
        // fraction passed to lerp is i / copies, for example 0.75, 0.5, 0.25 and 0 for 4 copies.
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            matrix.preConcat(transform.getMatrixForRepeater(i + offset));
            float alpha = MiscUtils.lerp(startOpacity, endOpacity, i / copies);
            int newAlpha = (int) (parentAlpha * alpha);
            content.draw(canvas, matrix, newAlpha);
        }
    }

    @Override
    public void modifyContents(ListIterator<TreeNode> contentsIterator) {
        if (this.content != null) {
            // We typically only ever add content once. It is possible for this to get called
            // multiple times since both shape groups and layers can update drawable contents
            // and just happen to be looking at the same content list.
            return;
        }
        // First, skip all entries until we find ourselves. This allows us to create a
        // sub-content of all of the contents before us but after any other repeater content.
        while (contentsIterator.hasPrevious()) {
            // Walking backward and stopping on this repeater consumes its entry, which leaves the
            // cursor just before it.
            if (contentsIterator.previous() == this) {
                // Eat this entry.
                break;
            }
        }

        // Next, collect all entries before us that have not already been added into a sub-content.
        List<TreeNode> contentsBefore = new ArrayList<>();
        // Each earlier entry is removed so that it is drawn only through this repeater's group.
        // Entries after the repeater stay in the list.
        while (contentsIterator.hasPrevious()) {
            contentsBefore.add(contentsIterator.previous());
            // Eat them.
            contentsIterator.remove();
        }

        // Entries were collected back to front, so reversing restores their original order.
        Collections.reverse(contentsBefore);
        content = new ContentGroup(lottieDrawable, layer, "Repeater", hidden, contentsBefore,
                null);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
        // Both this delegate and getBounds need the group that modifyContents creates.
        content.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        content.getBounds(outBounds, parentMatrix, applyParents);
    }
}
