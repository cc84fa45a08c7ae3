/*
 * Returns a configured renderer for a type number, scaling every coordinate from dp to pixels with
 * the display density. Each call makes one new anti-aliased fill Paint and an empty RectF for the
 * renderer it builds; any other type throws.
 */
package app.scanner.core.animation.render;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.drawable.shape.MorphDrawable;
import app.drawable.shape.ThreePathDrawable;

/**
 * Builds the renderer named by the loading_renderer attribute (morph = 0, three_path = 1),
 * laid out in a 56dp square.
 */
public class LoadingRendererFactory {

    public static LoadingRenderer createLoadingRenderer(Context context, int type) {
        // Density converts dp to pixels: at density 2, the square's centre at 28dp lies at 56 px.
        float dp = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        if (type == 0) {
            // A disc of colorA behind an ellipse whose droplet neck reaches the circle at target.
            MorphDrawable morph = new MorphDrawable();
            morph.path = new Path();
            morph.paint = paint;
            morph.bounds = new RectF();
            // The circle's centre is 20dp from the left and the target 40dp, both on the square's
            // horizontal mid-line, so they are 20dp apart.
            morph.center = new float[] { 20 * dp, 28 * dp };
            morph.target = new float[] { 40 * dp, 28 * dp };
            morph.innerRadius = 8 * dp;
            morph.outerRadius = 12 * dp;
            morph.verticalRadius = 10 * dp;
            morph.colorA = 0xFF1976D2;
            morph.colorB = 0xFFFFC107;
            morph.lift = 2 * dp;
            morph.spread = 2 * dp;
            morph.offset = dp;
            morph.curveOffset = dp;
            morph.strokeColor = 0xFFE91E63;
            morph.rotation = 0;
            // The int cast truncates: at density 1.3125, 31.5 becomes 31.
            morph.dotRadius = (int) (24 * dp);
            morph.backgroundColor = 0xFFE3F2FD;
            return morph;
        }
        if (type == 1) {
            // A circle, a square inside it and a triangle inside that.
            ThreePathDrawable three = new ThreePathDrawable();
            three.bottomPath = new Path();
            // A radius of 26dp around the 28dp centre leaves a 2dp margin to each edge of the 56dp
            // square.
            three.bottomPath.addCircle(28 * dp, 28 * dp, 26 * dp, Path.Direction.CW);
            three.middlePath = new Path();
            three.middlePath.addRect(12 * dp, 12 * dp, 44 * dp, 44 * dp, Path.Direction.CW);
            three.topPath = new Path();
            // Triangle apex at (28, 16)dp with its base from x 16 to 40dp at y 38, inside the
            // square that spans 12 to 44dp.
            three.topPath.moveTo(28 * dp, 16 * dp);
            three.topPath.lineTo(40 * dp, 38 * dp);
            three.topPath.lineTo(16 * dp, 38 * dp);
            three.topPath.close();
            three.paint = paint;
            three.bounds = new RectF();
            three.topColor = 0xFFFFEB3B;
            three.middleColor = 0xFF4CAF50;
            three.bottomColor = 0xFF3F51B5;
            return three;
        }
        // Any type other than 0 or 1, such as 200, ends in this exception.
        throw new IllegalArgumentException("Unknown loading renderer " + type);
    }
}
