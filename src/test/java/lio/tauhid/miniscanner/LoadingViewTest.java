/*
 * Robolectric tests of the loading animation. LoadingActivity's LoadingView must hold a morph
 * renderer whose drawable runs only while the view is attached and visible. Each factory renderer
 * must paint its three colours, and an unknown renderer type must leave the view with no drawable.
 */
package lio.tauhid.miniscanner;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.drawable.shape.MorphDrawable;
import app.drawable.shape.ThreePathDrawable;
import app.scanner.core.animation.render.LoadingDrawable;
import app.scanner.core.animation.render.LoadingRenderer;
import app.scanner.core.animation.render.LoadingRendererFactory;
import lio.tauhid.miniscanner.Animation.LoadingView;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {

    /**
     * A depth-first search that returns the first LoadingView found, or null when the tree holds
     * none.
     */
    private static LoadingView find(View view) {
        if (view instanceof LoadingView) return (LoadingView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LoadingView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the renderer into a bitmap and checks that each of the distinct colours appears. */
    private static void assertDraws(LoadingRenderer renderer, int... colours) {
        // A new ARGB bitmap starts fully transparent, so any other colour in it was painted by the
        // renderer.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        LoadingDrawable drawable = new LoadingDrawable(renderer);
        drawable.setBounds(0, 0, 200, 200);
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        Set<Integer> seen = new HashSet<>();
        // Exact ARGB values are collected. Anti-aliased edges add blended values, but only the
        // presence of each wanted colour is checked.
        for (int p : pixels) seen.add(p);
        Set<Integer> expected = new HashSet<>();
        for (int colour : colours) {
            expected.add(colour);
            assertTrue(Integer.toHexString(colour), seen.contains(colour));
        }
        // Fails if two wanted colours are equal, so the three colours are also shown to be
        // distinct.
        assertEquals(colours.length, expected.size());
    }

    @Test
    public void loadingScreenRunsMorphWhileAttachedAndVisible() {
        // setup() runs create, start and resume, which attaches the view to a window.
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        LoadingView view = find(activity.findViewById(android.R.id.content));
        assertNotNull(view);
        // The drawable field must be the very drawable the view displays.
        assertSame(view.drawable, view.getDrawable());
        assertTrue(view.drawable.renderer instanceof MorphDrawable);
        // isShown confirms the view is attached and every ancestor is visible, the state in which
        // the drawable should run.
        assertTrue(view.isShown());

        // Robolectric cuts infinite animators to two cycles and setup() plays them out, so the
        // run is checked right after each change instead.
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        // Detaching stops the animation; reattaching starts it again.
        assertFalse(view.drawable.isRunning());
        parent.addView(view);
        assertTrue(view.drawable.isRunning());

        // Hiding the view stops the animation too, and showing it restarts it.
        view.setVisibility(View.GONE);
        assertFalse(view.drawable.isRunning());
        view.setVisibility(View.VISIBLE);
        assertTrue(view.drawable.isRunning());

        parent.removeView(view);
        assertFalse(view.drawable.isRunning());
    }

    @Test
    public void renderersDrawTheirShapesInTheirColours() {
        Context context = RuntimeEnvironment.getApplication();
        MorphDrawable morph = (MorphDrawable) LoadingRendererFactory.createLoadingRenderer(context, 0);
        // The morph renderer must show its background, colorA and stroke colour; colorB is not
        // required.
        assertDraws(morph, morph.backgroundColor, morph.colorA, morph.strokeColor);
        ThreePathDrawable three = (ThreePathDrawable) LoadingRendererFactory.createLoadingRenderer(context, 1);
        assertDraws(three, three.bottomColor, three.middleColor, three.topColor);
    }

    @Test
    public void unknownRendererLeavesViewEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        // The attribute takes only morph or three_path by name; a reference brings in 200.
        LoadingView view = new LoadingView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.loading_renderer, "@android:integer/config_shortAnimTime").build());
        // With type 200, construction does not throw and the view ends up with no drawable at all.
        assertNull(view.drawable);
        assertNull(view.getDrawable());
    }
}
