/*
 * Forwards lifecycle events of an owner to a SuggestionPopupWindow, dismissing its suggestion
 * popup when the owner is destroyed and ignoring every other event.
 */
package com.torroro.words.screen.create.word;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

public class SuggestionPopupWindow_LifecycleAdapter implements GeneratedAdapter {
  public final SuggestionPopupWindow window;

  public SuggestionPopupWindow_LifecycleAdapter(SuggestionPopupWindow window) {
    this.window = window;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY)  {
      // With a logger present, the dismiss runs only if the logger approves it, which keeps it
      // from being called twice for one event.
      if (!hasLogger || logger.approveCall("dismissSuggestionPopup", 1)) {
        window.dismissSuggestionPopup();
      }
    }
  }
}
