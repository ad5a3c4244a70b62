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
}
