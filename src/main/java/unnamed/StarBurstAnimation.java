/*
 * Moves a list of SliderThumb particles over 300 milliseconds toward five points spaced 72 degrees
 * apart on a circle around a centre. start records the time and computes the target points. Each
 * later update moves every particle from its origin toward its target by the elapsed fraction.
 * Once 300 ms have passed, the final positions are set and stop notifies the listener. update does
 * nothing before start or after stop, and it looks up points by particle index, so the list must
 * not exceed five particles.
 */
package unnamed;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class StarBurstAnimation implements Animatable
{
    public final int centerX;
    public final int centerY;
    public final List<SliderThumb> particles;
    public final int radius;
    public final List<Point> points = new ArrayList<>();
    public long startTime;
    public boolean running;
    public AnimationListener listener;

    public StarBurstAnimation(List<SliderThumb> particles, int centerX, int centerY, int radius)
    {
        this.centerX = centerX;
        this.centerY = centerY;
        this.particles = particles;
        this.radius = radius;
    }

    @Override
    public void update()
    {
        if (!running)
        {
            return;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        // Clamping puts the last frame exactly on the targets and lets the equality check below
        // end the run.
        if (elapsed > 300L)
        {
            elapsed = 300L;
        }

        for (int i = 0; i < particles.size(); i++)
        {
            SliderThumb particle = particles.get(i);
            int oldX = particle.getOriginX();

            float dx = points.get(i).x - particle.getOriginX();
            float dy = points.get(i).y - particle.getOriginY();

            // Example: at 150 ms, with origin x 100 and target x 160, the particle sits at 100 +
            // 0.5 × 60 = 130.
            int newX = oldX + (int) ((float) elapsed / (float) 300L * dx);
            int newY = particle.getOriginY() + (int) ((float) elapsed / (float) 300L * dy);

            particle.setCenterX(newX);
            particle.setCenterY(newY);
            particle.updateBounds();
        }

        if (elapsed == 300L)
        {
            stop();
        }
    }

    public final void initPoints()
    {
        Point startPoint = new Point();
        startPoint.x = centerX;
        // The first target is straight above the centre, at radius distance, because screen y
        // grows downward.
        startPoint.y = centerY - radius;

        for (int i = 0; i < 5; i++)
        {
            Point target = new Point(startPoint);
            // Example: with centre (0,0) and radius 10, the start is (0,-10), and rotating it by
            // 72 degrees gives (9,-3) after truncation.
            rotatePoint(72.0 * i, target);
            points.add(target);
        }
    }

    public final void rotatePoint(double degrees, Point vector)
    {
        double radians = Math.toRadians(degrees);
        double cosA = Math.cos(radians);
        double sinA = Math.sin(radians);

        // The int casts truncate toward zero, so each target can be up to a pixel off its exact
        // position.
        int newX = centerX + (int) ((vector.x - centerX) * cosA - (vector.y - centerY) * sinA);
        int newY = centerY + (int) ((vector.x - centerX) * sinA + (vector.y - centerY) * cosA);

        vector.x = newX;
        vector.y = newY;
    }

    public void setListener(AnimationListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void start()
    {
        running = true;
        startTime = System.currentTimeMillis();
        initPoints();
    }

    @Override
    public void stop()
    {
        running = false;
        // The listener is optional; when none is set, stop only halts updates.
        if (listener != null)
        {
            listener.onAnimationEnd();
        }
    }

    public interface AnimationListener
    {
        void onAnimationEnd();
    }
}
