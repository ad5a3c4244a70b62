/*
 * Moves a list of slider thumbs up and down on sine waves while running. Each update derives the
 * current phase from the wall-clock time within a 1.5 second cycle. Each thumb is placed 120
 * degrees out of phase from the previous one.
 */
package unnamed;

import java.util.List;

public class OrbitAnimator implements ItemAnimation {
    public boolean running;
    public final List<SliderThumb> items;
    public final int radius;
    public long startTime;

    public OrbitAnimator(List<SliderThumb> items, int radius) {
        this.radius = radius;
        this.items = items;
    }

    @Override
    public void update() {
        if (running){
            animateItems(items);
        }
    }

    public void animateItems(List<SliderThumb> items) {
        long millis = System.currentTimeMillis();

        long ROTATE_TIME = 1500;

        // Advances the cycle start by one period so the elapsed time stays near the 0 to 1500 ms
        // range.
        if (millis - startTime > ROTATE_TIME){
            startTime += ROTATE_TIME;
        }

        long currentTime = millis - startTime;

        int index = 0;
        for (SliderThumb item : items) {
            applyOrbit(item, currentTime, index);
            index++;
        }
    }

    public final void applyOrbit(SliderThumb item, long currentTime, int index) {
        long ROTATE_TIME = 1500;
        // At 375 ms, thumb index 1 gets 90 + 120 = 210 degrees, so its offset is radius ×
        // sin(210°) = −radius/2.
        float degrees = (360f * (currentTime / (float)ROTATE_TIME)) + (index * 120f);
        int y = (int) (radius * Math.sin(Math.toRadians(degrees)));
        // Only the vertical centre moves; the offset is applied to the thumb's origin rather than
        // its current position, so it does not accumulate.
        item.setCenterY(item.getOriginY() + y);
        item.updateBounds();
    }

    @Override
    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void stop() {

        running = false;
    }
}
