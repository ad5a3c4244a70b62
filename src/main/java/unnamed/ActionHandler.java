package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ActionHandler {

  /**
   * Results of submitted actions come back through this callback.
   */
  void setResultCallback(Function1<Object, Unit> resultCallback);

  void start();

  void submit(Object action);

  void stop();

  /**
   * The lesson intro's form (LessonDetailsViewModel): the view the hint points at; null drops it.
   */
  void setTarget(Object target);

  /** Records that the hint was shown, so it is not offered again. */
  void markShown();
}
