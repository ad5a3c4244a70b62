/*
 * Keyframe list of ArgbValues whose animation adapter is a FloatArrayEvaluator built over the same
 * keyframes.
 */
package unnamed;

import java.util.List;

public class WordListSource extends KeyframeList<ArgbValues, ArgbValues> {

  public WordListSource(List<Keyframe<ArgbValues>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<ArgbValues, ArgbValues> createAdapter() {
    return new FloatArrayEvaluator(keyframes);
  }

}
