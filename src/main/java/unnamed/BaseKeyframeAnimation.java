/*
 * Turns a progress value into a value of type A through a list of keyframes. setProgress clamps
 * progress to the span of the keyframes and tells listeners when the value may have changed.
 * getValue finds the keyframe holding the progress, eases the position inside it with that
 * keyframe's interpolator and hands it to the subclass's interpolateValue. The current keyframe,
 * the last computed value and the start and end bounds are cached in fields and reused between
 * calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<? extends Keyframe<K>> keyframes;
    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public boolean isDiscrete = false;
    public float progress = 0f;

    public AnimatableValue<A> valueCallback;

    public Keyframe<K> currentKeyframe;
    public Keyframe<K> lastKeyframe = null;
    /**
     * -1 marks that no value has been computed yet, so the first getValue call does not hit the
     * cache.
     */
    public float lastInterpolatedProgress = -1f;
    public A cachedValue = null;

    /**
     * Both bounds hold -1 until first read, then keep the value computed from the keyframes.
     */
    public float startProgress  = -1f;
    public float endProgress = -1f;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // Returns early on an empty list, since getCurrentKeyframe reads the last keyframe.
        if (keyframes.isEmpty()) {
            return;
        }
        // Keyframe before the update, compared below with the one after it.
        Keyframe<K> keyframe = getCurrentKeyframe();

        // Example: keyframes spanning 0.2 to 0.8 turn setProgress(0.9) into 0.8 and
        // setProgress(0.1) into 0.2.
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;

        Keyframe<K> newKeyframe = getCurrentKeyframe();
        // Staying inside one static keyframe cannot change the value, so listeners are not
        // notified.
        if (keyframe == newKeyframe && newKeyframe.isStatic()) {
            return;
        }
        notifyUpdates();
    }

    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public float getLinearProgress() {
        // A discrete animation reports 0, so the value stays at its keyframe's start until the
        // next keyframe is reached.
        if (isDiscrete) {
            return 0;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0;
        }
        // Example: a keyframe from 0.2 to 0.6 at progress 0.3 gives (0.3 - 0.2) / 0.4 = 0.25.
        return (progress - keyframe.getStartProgress())
                / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public void markDiscrete() {
        this.isDiscrete = true;
    }

    public void notifyUpdates() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(AnimatableValue<A> callback) {
        if (valueCallback != null) {
            // The previous callback is detached by passing null before the new one is attached
            // with this animation.
            valueCallback.addValueCallback(null);
        }

        valueCallback = callback;

        if (valueCallback != null) {
            valueCallback.addValueCallback(this);
        }
    }

    public Keyframe<K> getCurrentKeyframe() {
        LottieTrace.beginSection("BaseKeyframeAnimation#getCurrentKeyframe");
        // The cached keyframe is reused while progress stays inside it.
        if (currentKeyframe != null && currentKeyframe.containsProgress(progress)) {
            LottieTrace.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
            return currentKeyframe;
        }

        // Progress at or past the last keyframe's start uses the last keyframe; otherwise the scan
        // walks back to the latest keyframe containing progress, and ends on the first keyframe if
        // none does.
        Keyframe<K> keyframe  = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        currentKeyframe = keyframe;
        LottieTrace.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
        return keyframe;
    }

    public abstract A interpolateValue(Keyframe<K> keyframe, float keyframeProgress);

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float interpolatedKeyframeProgress = getInterpolatedProgress();

        // The cache is bypassed whenever a value callback is set.
        if (valueCallback == null &&
                keyframe == lastKeyframe &&
                lastInterpolatedProgress == interpolatedKeyframeProgress) {
            return cachedValue;
        }

        lastKeyframe = keyframe;
        lastInterpolatedProgress = interpolatedKeyframeProgress;
        cachedValue = interpolateValue(keyframe, interpolatedKeyframeProgress);
        return cachedValue;
    }

    public final float getStartProgress() {
        if (startProgress == -1f) {
            // An empty list gives 0 here and 1 for the end, the full range.
            startProgress = keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (endProgress == -1f) {
            endProgress =  keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
        }
        return endProgress;
    }
}
