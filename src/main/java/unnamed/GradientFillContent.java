/*
 * Draws the paths of its sibling contents filled with an animated linear or radial gradient. The
 * constructor builds color stop, opacity, start point and end point animations from fill. It
 * passes this object to each animation through a(this) and hands each animation to layer.h. b()
 * collects the path contents, and d() and f() merge them under the parent matrix for bounds and
 * for drawing. Shaders are cached per gradient type under a key from computeCacheHash, and g()
 * lets callbacks replace opacity, color filter or gradient colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements fo, uo.a, lo {
    public final RectF gradientBounds;

    public final nn lottieDrawable;
    public final ar layer;
    public final oq gradientType;

    public final uo<Integer, Integer> opacityAnimation;
    public final uo<PointF, PointF> startPointAnimation;
    public final uo<PointF, PointF> endPointAnimation;
    public final String name;

    public final List<no> pathContents;

    /**
     * Null until g() installs a color filter callback; f() applies a filter only when this is set.
     */
    public uo<ColorFilter, ColorFilter> colorFilterAnimation;
    /**
     * When set, its h() value replaces the color stop colors in resolveColors.
     */
    public jp gradientColorCallback;

    public final a5<LinearGradient> linearGradientCache;
    public final a5<RadialGradient> radialGradientCache;

    /**
     * Pre-cached and transformed gradient path.
     */
    public final Path gradientPath;
    /**
     * Pre-cached paint object.
     */
    public final Paint gradientPaint;
    public final uo<lq, lq> colorStopsAnimation;

    /**
     * Number of buckets per unit of animation progress, used when building cache keys.
     */
    public final int cacheSteps;
    public final boolean hidden;

    public GradientFillContent(nn lottieDrawable, ar layer, mq fill) {
        this.linearGradientCache = new a5<>();
        this.radialGradientCache = new a5<>();
        this.gradientPath = new Path();
        this.gradientPaint = new ao(Paint.ANTI_ALIAS_FLAG);
        this.gradientBounds = new RectF();
        this.pathContents = new ArrayList<>();
        this.layer = layer;
        this.name = fill.f();
        this.hidden = fill.i();
        this.lottieDrawable = lottieDrawable;
        this.gradientType = fill.e();
        this.gradientPath.setFillType(fill.c());
        // If k().d() returns 320, the division gives 10.0 and cacheSteps is 10. The int cast
        // truncates, so 330 also gives 10.
        this.cacheSteps = (int) (lottieDrawable.k().d() / 32.0F);
        this.colorStopsAnimation = fill.d().a();
        this.colorStopsAnimation.a(this);
        layer.h(this.colorStopsAnimation);
        this.opacityAnimation = fill.g().a();
        this.opacityAnimation.a(this);
        layer.h(this.opacityAnimation);
        this.startPointAnimation = fill.h().a();
        this.startPointAnimation.a(this);
        layer.h(this.startPointAnimation);
        this.endPointAnimation = fill.b().a();
        this.endPointAnimation.a(this);
        layer.h(this.endPointAnimation);
    }

    @Override
    public void a() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void b(List<do_> contentsBefore, List<do_> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); ++i) {
            do_ content = contentsAfter.get(i);
            if (content instanceof no) {
                pathContents.add((no) content);
            }
        }
    }

    @Override
    public void c(qp keyPath, int depth, List<qp> accumulator, qp currentPartialKeyPath) {
        gt.l(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void d(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        gradientPath.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            gradientPath.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        gradientPath.computeBounds(outBounds, false);

        // The bounds grow by one unit on each side, so a path spanning 0 to 10 reports -1 to 11.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    /**
     * With no callback, the input array is returned unchanged. With a callback of equal length,
     * its values overwrite the given array in place, which changes the array taken from the color
     * stop value. With a different length, for example 3 stops and 2 callback colors, a new int[2]
     * is returned instead.
     */
    public final int[] resolveColors(int[] colors) {
        if (gradientColorCallback != null) {
            Integer[] dynamicColors = (Integer[]) gradientColorCallback.h();
            int index = 0;

            if (colors.length == dynamicColors.length) {
                while (index < colors.length) {
                    colors[index] = dynamicColors[index];
                    ++index;
                }
            } else {
                colors = new int[dynamicColors.length];

                while (index < dynamicColors.length) {
                    colors[index] = dynamicColors[index];
                    ++index;
                }
            }
        }
        return colors;
    }

    @Override
    public void f(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        kn.a("GradientFillContent#draw");
        // The path is rebuilt on every draw; without the reset, paths from earlier frames would
        // accumulate.
        this.gradientPath.reset();

        for (int i = 0; i < pathContents.size(); ++i) {
            gradientPath.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        gradientPath.computeBounds(gradientBounds, false);

        Shader shader;
        // Any gradient type other than oq.LINEAR takes the radial branch.
        if (gradientType == oq.LINEAR) {
            shader = createLinearGradient();
        } else {
            shader = createRadialGradient();
        }
        // Cached shaders are reused across draws, so the current parent matrix is set each time.
        // The start and end points stay in untransformed space, while addPath applied the same
        // matrix to the path.
        shader.setLocalMatrix(parentMatrix);
        gradientPaint.setShader(shader);

        if (this.colorFilterAnimation != null) {
            this.gradientPaint.setColorFilter(this.colorFilterAnimation.h());
        }

        // Alpha scales the parent alpha by the opacity percentage. For example, parentAlpha 255
        // and opacity 50 give 127.5, which truncates to 127 and is then passed to gt.c with bounds
        // 0 and 255.
        int alpha = (int) ((parentAlpha / 255.0F) * this.opacityAnimation.h() / 100.0F * 255.0F);
        this.gradientPaint.setAlpha(gt.c(alpha, 0, 255));
        canvas.drawPath(this.gradientPath, this.gradientPaint);
        kn.b("GradientFillContent#draw");
    }

    @Override
    public <T> void g(T property, kt<T> callback) {
        // Properties are matched by identity against the sn constants; a property that matches
        // none of them is ignored.
        if (property == sn.d) {
            this.opacityAnimation.m((kt<Integer>) callback);
        } else {
            if (property == sn.B) {
                // A null callback drops the color filter animation and clears the paint's filter
                // right away, since f() sets a filter only while the animation exists.
                if (callback == null) {
                    this.colorFilterAnimation = null;
                    this.gradientPaint.setColorFilter(null);
                } else {
                    this.colorFilterAnimation = new jp<>((kt<ColorFilter>) callback);
                    this.colorFilterAnimation.a(this);
                    this.layer.h(this.colorFilterAnimation);
                }
            } else if (property == sn.C) {
                if (callback == null) {
                    // Before the gradient color callback is dropped, it is passed to layer.A, the
                    // counterpart of the layer.h call made when it was installed.
                    if (this.gradientColorCallback != null) {
                        this.layer.A(this.gradientColorCallback);
                    }

                    this.gradientColorCallback = null;
                } else {
                    this.gradientColorCallback = new jp<>(callback);
                    this.gradientColorCallback.a(this);
                    this.layer.h(this.gradientColorCallback);
                }
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Computes a cache key from the progress of the start point, end point and color stop
     * animations.
     */
    public final int computeCacheHash() {
        int startPointProgress = Math.round(this.startPointAnimation.f() * this.cacheSteps);
        int endPointProgress = Math.round(this.endPointAnimation.f() * this.cacheSteps);
        int colorProgress = Math.round(this.colorStopsAnimation.f() * this.cacheSteps);
        // With cacheSteps 10 and progress 0.5, 0 and 1.0, the rounded values are 5, 0 and 10. The
        // zero term is skipped, so the hash is 17*31*5 = 2635, then 2635*31*10 = 816850.
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    public final LinearGradient createLinearGradient() {
        int hash = computeCacheHash();
        LinearGradient gradient = linearGradientCache.g(hash);
        // A hit returns the shader built earlier for the same key and skips the animation reads
        // below.
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.h();
        PointF endPoint = endPointAnimation.h();
        lq gradientColor = colorStopsAnimation.h();

        int[] colors = resolveColors(gradientColor.a());
        float[] positions = gradientColor.b();

        gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
        linearGradientCache.l(hash, gradient);

        return gradient;
    }

    public final RadialGradient createRadialGradient() {
        int hash = computeCacheHash();

        RadialGradient gradient = radialGradientCache.g(hash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.h();
        PointF endPoint = endPointAnimation.h();
        lq gradientColor = colorStopsAnimation.h();

        int[] colors = resolveColors(gradientColor.a());
        float[] positions = gradientColor.b();

        // The radius is the distance between the start and end points, for example (0,0) to (3,4)
        // gives 5. RadialGradient rejects a radius of zero or less, so coinciding points fall back
        // to 0.001.
        float gradientRadius = (float) Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y);
        if (gradientRadius <= 0.0F) {
            gradientRadius = 0.001F;
        }

        gradient = new RadialGradient(startPoint.x, startPoint.y, gradientRadius, colors, positions, Shader.TileMode.CLAMP);
        this.radialGradientCache.l(hash, gradient);

        return gradient;
    }
}
