package com.torroro.cardsstack;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/** How the next automatic swipe leaves: its direction, duration and interpolator. */
public final class SwipeSettings {
    public static final int DEFAULT_DURATION = 200;

    private final Direction direction;
    private final int duration;
    private final Interpolator interpolator;

    private SwipeSettings(Direction direction, int duration, Interpolator interpolator) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public static final class Builder {
        private Direction direction = Direction.Right;
        private int duration = DEFAULT_DURATION;
        private Interpolator interpolator = new AccelerateInterpolator();

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public SwipeSettings build() {
            return new SwipeSettings(direction, duration, interpolator);
        }
    }
}
