package com.torroro.words.screen.create.word;

import unnamed.ff;
import unnamed.kf;
import unnamed.xe;
import unnamed.ye;

/**
 * Lifecycle callback that dismisses the suggestion popup when its owner is destroyed; every other
 * event is ignored.
 */
public class SuggestionPopupWindow_LifecycleAdapter implements xe {
  public final SuggestionPopupWindow window;

  public SuggestionPopupWindow_LifecycleAdapter(SuggestionPopupWindow window) {
    this.window = window;
  }

  @Override
  public void a(ff owner, ye.b event, boolean onAny, kf logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    // With a logger present, dismissal runs only if the logger's check for this method name
    // returns true.
    if (event == ye.b.ON_DESTROY)  {
      if (!hasLogger || logger.a("dismissSuggestionPopup", 1)) {
        window.dismissSuggestionPopup();
      }
    }
  }
}
