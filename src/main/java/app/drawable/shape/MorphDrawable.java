/*
 * Paints a background colour, an optional centred dot, an ellipse around center, a droplet neck
 * stretching from the ellipse toward target while they are close, and a deformable circle at
 * target. All shapes but the dot use strokeColor on one shared Paint. The ellipse group and the
 * circle are each rotated by rotation degrees about their own centre. No field is created here, so
 * path, paint, bounds, center and target must be assigned before draw.
 */
package app.drawable.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.drawable.BaseDrawable;

public class MorphDrawable extends BaseDrawable {

    public Path path;
    public Paint paint;
    public RectF bounds;

    public float[] center;
    public float[] target;

    public float innerRadius;
    public float outerRadius;
    public float verticalRadius;

    public int colorA;
    public int colorB;

    public float lift;
    public float spread;
    public float offset;
    public float curveOffset;

    public int strokeColor;
    public int rotation;
    public int dotRadius;

    public int backgroundColor;

    @Override
    public void draw(Canvas canvas, Rect bound) {

        int cvState = canvas.save();
        bounds.set(bound);

        // Background
        canvas.drawColor(backgroundColor);

        // Dot
        if (dotRadius > 0) {
            // Picks the colour that differs from the background: with background colorA the dot is
            // colorB, otherwise it is colorA.
            paint.setColor(backgroundColor == colorA ? colorB : colorA);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), dotRadius, paint);
        }

        // Middle of the ellipse
        paint.setColor(strokeColor);

        // This save confines the rotation about center to the ellipse and droplet; the circle gets
        // its own rotation below.
        int ellipseSaveCount = canvas.save();

        canvas.rotate(rotation, center[0], center[1]);
        path.reset();
        path.addOval(
                new RectF(
                        center[0] - outerRadius, center[1] - verticalRadius,
                        center[0] + outerRadius, center[1] + verticalRadius
                ), Path.Direction.CW);
        canvas.drawPath(path, paint);

        // droplet
        Path droplet = new Path();

        // With control points at radius times this factor, each cubic closely approximates a
        // quarter circle.
        final float KAPPA = 0.55152f;
        float controlPoint = ((outerRadius * KAPPA));

        float distanceBetween = (float) Math.sqrt(Math.pow(center[0] - target[0], 2) + Math.pow(center[1] - target[1], 2));
        float maxDistance = innerRadius * 1.2f;
        // The droplet is only built while the target is within range of the ellipse
        if (distanceBetween <= maxDistance + outerRadius) {
            // Worked numbers: innerRadius 10, outerRadius 30 and verticalRadius 20 give
            // maxDistance 12 and minDistance 18, so the droplet appears only for distances 18 to
            // 42. extraX then shrinks from 20 at distance 18 to 20 minus 10 × 1 × 0.85 = 11.5 at
            // distance 42, thinning the top oval.
            float minDistance = outerRadius - maxDistance;
            if (distanceBetween >= minDistance) {
                float extraX = verticalRadius - (verticalRadius - innerRadius) * ((distanceBetween - minDistance) / (2 * innerRadius * 1.2f)) * 0.85f;

                // Top
                droplet.addOval(new RectF(
                        center[0] - outerRadius, center[1] - extraX,
                        center[0] + outerRadius, center[1] + extraX
                ), Path.Direction.CW);

                // | Neck |
                final float disAddition = innerRadius;
                // Grows with distance and pushes the neck's first control point outward; with the
                // numbers above it equals distance minus 20.
                float extraY = (distanceBetween - outerRadius + disAddition);

                // Distances from target to the left and right ends of the ellipse's horizontal
                // axis. The neck goes right when the right end is nearer, and left otherwise,
                // including ties.
                float dist1 = (float) Math.sqrt(Math.pow(center[0] - outerRadius - target[0], 2) + Math.pow(center[1] - target[1], 2));
                float dist2 = (float) Math.sqrt(Math.pow(center[0] + outerRadius - target[0], 2) + Math.pow(center[1] - target[1], 2));

                droplet.moveTo(center[0], center[1] + extraX);
                if (dist2 < dist1) {
                    // The neck runs from the bottom of the top oval to a tip at distance plus
                    // innerRadius along the horizontal, then back to the oval's top. The tip stays
                    // on the centre line whatever target's vertical position is.
                    droplet.cubicTo(
                            center[0] + controlPoint + extraY, center[1] + extraX,
                            center[0] + distanceBetween + innerRadius, center[1] + innerRadius * 1.5f,
                            center[0] + distanceBetween + innerRadius, center[1]
                    );
                    droplet.cubicTo(
                            center[0] + distanceBetween + innerRadius, center[1] - innerRadius * 1.5f,
                            center[0] + controlPoint + extraY, center[1] - extraX,
                            center[0], center[1] - extraX
                    );
                } else {
                    droplet.cubicTo(
                            center[0] - controlPoint - extraY, center[1] + extraX,
                            center[0] - distanceBetween - innerRadius, center[1] + innerRadius * 1.5f,
                            center[0] - distanceBetween - innerRadius, center[1]
                    );
                    droplet.cubicTo(
                            center[0] - distanceBetween - innerRadius, center[1] - innerRadius * 1.5f,
                            center[0] - controlPoint - extraY, center[1] - extraX,
                            center[0], center[1] - extraX
                    );
                }
                droplet.lineTo(center[0], center[1] + extraX);
            }
        }

        // When target is out of range the droplet path is empty and nothing is drawn.
        canvas.drawPath(droplet, paint);

        // Droplet Drawing End

        canvas.restoreToCount(ellipseSaveCount);

        int circleSaveCount = canvas.save();
        canvas.rotate(rotation, target[0], target[1]);

        controlPoint = ((innerRadius * KAPPA));
        Path circlePath = new Path();

        // Four cubics trace the outline through its top, left, bottom and right points. With
        // offset, spread, lift and curveOffset all zero it is a circle of innerRadius. offset
        // pushes the left side out and spread the right. Positive curveOffset and lift draw the
        // left and right control points toward the horizontal midline.
        circlePath.moveTo(target[0], target[1] - innerRadius);
        circlePath.cubicTo(target[0] - controlPoint - offset, target[1] - innerRadius,
                target[0] - innerRadius - offset, target[1] - controlPoint + curveOffset,
                target[0] - innerRadius - offset, target[1]
        );
        circlePath.cubicTo(target[0] - innerRadius - offset, target[1] + controlPoint - curveOffset,
                target[0] - controlPoint - offset, target[1] + innerRadius,
                target[0], target[1] + innerRadius
        );
        circlePath.cubicTo(target[0] + controlPoint + spread, target[1] + innerRadius,
                target[0] + innerRadius + spread, target[1] + controlPoint - lift,
                target[0] + innerRadius + spread, target[1]
        );
        circlePath.cubicTo(target[0] + innerRadius + spread, target[1] - controlPoint + lift,
                target[0] + controlPoint + spread, target[1] - innerRadius,
                target[0], target[1] - innerRadius
        );
        canvas.drawPath(circlePath, paint);

        canvas.restoreToCount(circleSaveCount);

        canvas.restoreToCount(cvState);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void resetAnimation() {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
