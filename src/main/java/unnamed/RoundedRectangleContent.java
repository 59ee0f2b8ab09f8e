/*
 * Builds and caches the outline path of an animated rounded rectangle. The constructor registers
 * position, size and roundness animations with the layer and listens to them, so any change clears
 * pathValid and invalidates the drawable, and getPath rebuilds only while the path is invalid.
 * setContents adds type-1 trims as path modifiers and takes a separate corner-rounding animation
 * used when roundness is zero. addValueCallback routes overrides to the matching animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectangleContent implements ValueChangeListener, ShapePathSource, PropertyTarget {
    public final PathModifierGroup pathModifiers;
    /**
     * Reused across rebuilds: getPath resets and refills this same object and returns it.
     */
    public final Path path = new Path();
    public final TaskTarget lottieDrawable;
    public final boolean hidden;
    public final String name;
    public final ValueAnimation position;
    public final ValueAnimation size;
    public final FloatAnimation roundness;
    /**
     * Scratch bounds reused for each corner arc, so getPath allocates no rectangles.
     */
    public final RectF rect = new RectF();
    /**
     * False until getPath builds the path, and false again after any watched animation or trim
     * changes.
     */
    public boolean pathValid;
    public ValueAnimation cornerRadius = null;

    /**
     * Each of the three animations is added to layer and reports changes to this object, making
     * onValueChanged the single invalidation point.
     */
    public RoundedRectangleContent(TaskTarget lottieDrawable, AnimationLayer layer, RectangleShape model) {
        pathModifiers = new PathModifierGroup((byte) 1);
        pathValid = false;
        name = model.name;
        hidden = model.hidden;
        this.lottieDrawable = lottieDrawable;
        position = model.position.createAnimation();
        size = ((PointValueSource) model.size).createAnimation();
        roundness = model.roundness.createAnimation();
        layer.addAnimation(position);
        layer.addAnimation(size);
        layer.addAnimation(roundness);
        position.addListener(this);
        size.addListener(this);
        roundness.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        for (int i = 0; i < list.size(); i++) {
            ShapeContent content = (ShapeContent) list.get(i);
            // Only type-1 trims join pathModifiers and are listened to; when several
            // corner-rounding contents appear, the last one wins.
            if (content instanceof TrimContent && ((TrimContent) content).type == 1) {
                TrimContent trim = (TrimContent) content;
                pathModifiers.modifiers.add(trim);
                trim.addListener(this);
            } else if (content instanceof CornerRoundingContent) {
                cornerRadius = ((CornerRoundingContent) content).roundness;
            }
        }
    }

    @Override
    public final void addValueCallback(PropertyCallback callback, Object o) {
        // Any other property is ignored; CORNER_RADIUS goes to roundness, not to the cornerRadius
        // taken from setContents.
        if (o == AnimatedProperty.RECTANGLE_SIZE) {
            size.setValueCallback(callback);
        } else if (o == AnimatedProperty.POSITION) {
            position.setValueCallback(callback);
        } else if (o == AnimatedProperty.CORNER_RADIUS) {
            roundness.setValueCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(PropertyPath keyPath, int i, ArrayList arrayList, PropertyPath currentPartialKeyPath) {
        PathUtils.resolveKeyPath(keyPath, i, arrayList, currentPartialKeyPath, this);
    }

    @Override
    public final Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        if (hidden) {
            pathValid = true;
            return path;
        }
        PointF pointF = (PointF) size.getValue();
        float halfWidth = pointF.x / 2.0f;
        float halfHeight = pointF.y / 2.0f;
        FloatAnimation roundnessAnimation = roundness;
        float radius = roundnessAnimation == null ? 0.0f : roundnessAnimation.getFloatValue();
        // Only when roundness gives 0 is the cornerRadius value used, already capped at the
        // smaller half side.
        if (radius == 0.0f) {
            ValueAnimation radiusAnimation = cornerRadius;
            if (radiusAnimation != null) {
                radius = Math.min(((Float) radiusAnimation.getValue()).floatValue(), Math.min(halfWidth, halfHeight));
            }
        }
        // Clamp so opposite arcs never overlap, e.g. size 40 x 20 with roundness 15 gives half
        // sides 20 and 10 and radius 10.
        float min = Math.min(halfWidth, halfHeight);
        if (radius > min) {
            radius = min;
        }
        PointF pointF2 = (PointF) position.getValue();
        // Starts on the right edge just below the top-right corner and runs down the right side,
        // then along the bottom, left and top edges, each side followed by its corner arc swept 90
        // degrees; with radius 0 the arcs are skipped, leaving a plain rectangle.
        path.moveTo(pointF2.x + halfWidth, (pointF2.y - halfHeight) + radius);
        path.lineTo(pointF2.x + halfWidth, (pointF2.y + halfHeight) - radius);
        RectF rectF = rect;
        if (radius > 0.0f) {
            rectF.set((pointF2.x + halfWidth) - (radius * 2.0f), (pointF2.y + halfHeight) - (radius * 2.0f), pointF2.x + halfWidth, pointF2.y + halfHeight);
            path.arcTo(rectF, 0.0f, 90.0f, false);
        }
        path.lineTo((pointF2.x - halfWidth) + radius, pointF2.y + halfHeight);
        if (radius > 0.0f) {
            rectF.set(pointF2.x - halfWidth, (pointF2.y + halfHeight) - (radius * 2.0f), (pointF2.x - halfWidth) + (radius * 2.0f), pointF2.y + halfHeight);
            path.arcTo(rectF, 90.0f, 90.0f, false);
        }
        path.lineTo(pointF2.x - halfWidth, (pointF2.y - halfHeight) + radius);
        if (radius > 0.0f) {
            rectF.set(pointF2.x - halfWidth, pointF2.y - halfHeight, (pointF2.x - halfWidth) + (radius * 2.0f), (pointF2.y - halfHeight) + (radius * 2.0f));
            path.arcTo(rectF, 180.0f, 90.0f, false);
        }
        path.lineTo((pointF2.x + halfWidth) - radius, pointF2.y - halfHeight);
        if (radius > 0.0f) {
            rectF.set((pointF2.x + halfWidth) - (radius * 2.0f), pointF2.y - halfHeight, pointF2.x + halfWidth, (pointF2.y - halfHeight) + (radius * 2.0f));
            path.arcTo(rectF, 270.0f, 90.0f, false);
        }
        path.close();
        // Trims act on the closed outline, and the result stays cached until the next
        // onValueChanged.
        pathModifiers.apply(path);
        pathValid = true;
        return path;
    }

    @Override
    public final String getName() {
        return name;
    }
}
