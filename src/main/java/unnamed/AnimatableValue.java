/*
 * Holds a fixed value of type T and answers interpolation requests with it: interpolate packs its
 * arguments into one reused FrameInfo and passes it to getValue, which subclasses may override.
 */
package unnamed;

public class AnimatableValue<T> {
  public final FrameInfo<T> evaluator = new FrameInfo<>();

  public T value = null;

  public AnimatableValue(T value) {
    this.value = value;
  }

  public final void addValueCallback(BaseKeyframeAnimation<?, ?> animation) {
    // Intentionally empty.
  }

  public T getValue(FrameInfo<T> keyframe)
  {
    return value;
  }

  /**
   * Each call overwrites the same evaluator instance, so getValue sees only the latest call's
   * arguments.
   */
  public final T interpolate(float start, float end, T interpolateInput,
                                        T endValue, float fraction, float totalInterpolateInput,
                                        float interpolateInputDelta) {
      FrameInfo<T> e = evaluator;
      e.set(start,
              end, interpolateInput,
              endValue, fraction,
              totalInterpolateInput, interpolateInputDelta);
      return getValue(e);
  }


}
