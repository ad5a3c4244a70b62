/*
 * Base for animatable values backed by a list of keyframes, with a one-value shortcut that wraps
 * the value in a single keyframe.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

public abstract class KeyframeList<V, O> implements AnimatableValue<V, O> {
  public final List<Keyframe<V>> keyframes;

  public KeyframeList(V value) {
    // singletonList gives an immutable one-element list.
    this(Collections.singletonList(new Keyframe<>(value)));
  }

  public KeyframeList(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // A list is static when it is empty or holds exactly one keyframe that is itself static.
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    // An empty list prints as an empty string.
    if (!keyframes.isEmpty()) {
      sb.append("values=").append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
