package unnamed;

public interface ActionHandler {

  /**
   * Results of submitted actions come back through this callback.
   */
  void setResultCallback(x82<Object, z52> resultCallback);

  void start();

  void submit(Object action);

  void stop();
}
