/*
 * A clickable text span that forwards a tap to an accessibility node as an action. The span's own
 * id goes into a Bundle under a fixed key, so the receiving node can tell which span was clicked.
 */
package unnamed;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityLinkSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat handler;
    public final int action;

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.handler.performAction(this.action, args);
    }

    public AccessibilityLinkSpan(int spanId, AccessibilityNodeInfoCompat handler, int action) {
        this.spanId = spanId;
        this.handler = handler;
        this.action = action;
    }
}
