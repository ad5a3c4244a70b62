/*
 * Handles accessibility for a RecyclerView. The outer delegate serves the list view itself and
 * passes events, node info and actions on to the view's layout manager; the nested item delegate
 * serves the child item views. Both check shouldIgnore and skip the layout manager when it returns
 * true or when no layout manager is set. For each item view, the item delegate keeps any delegate
 * that view already had, so that delegate still runs alongside the layout manager's item handling.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ItemAccessibilityDelegate accessibilityDelegate;
    public final RecyclerView recyclerView;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        AccessibilityDelegateCompat itemDelegate = getItemDelegate();
        // getItemDelegate runs before the field is assigned, so the base getter returns null here
        // and a new ItemAccessibilityDelegate is created; a subclass override that returns an
        // ItemAccessibilityDelegate has that delegate reused instead.
        this.accessibilityDelegate = itemDelegate != null && (itemDelegate instanceof ItemAccessibilityDelegate) ? (ItemAccessibilityDelegate) itemDelegate : new ItemAccessibilityDelegate(this);
    }

    @Override 
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        RecyclerView.LayoutManager layoutManager;
        super.onInitializeAccessibilityEvent(host, event);
        // The base delegate fills the event first; the layout manager adds to it afterwards, and
        // only when the host really is a RecyclerView.
        if ((host instanceof RecyclerView) && !shouldIgnore() && (layoutManager = ((RecyclerView) host).getLayoutManager()) != null) {
            layoutManager.onInitializeAccessibilityEvent(event);
        }
    }

    @Override 
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (!shouldIgnore() && this.recyclerView.getLayoutManager() != null) {
            this.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfo(info);
        }
    }

    @Override 
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // An action the base delegate handles wins. The layout manager is asked only after that,
        // and false is returned when shouldIgnore is true or there is no layout manager.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        if (shouldIgnore() || this.recyclerView.getLayoutManager() == null) {
            return false;
        }
        return this.recyclerView.getLayoutManager().performAccessibilityAction(action, args);
    }

    public AccessibilityDelegateCompat getItemDelegate() {
        return this.accessibilityDelegate;
    }

    public boolean shouldIgnore() {
        // In both classes, every call passed on to the layout manager is gated on this value.
        return this.recyclerView.o0();
    }

    public static class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
        /**
         * Weak keys let an item view that is no longer referenced elsewhere drop out of the map
         * without a removeItemDelegate call.
         */
        public Map<View, AccessibilityDelegateCompat> itemDelegates = new WeakHashMap();
        public final RecyclerViewAccessibilityDelegate recyclerViewDelegate;

        public ItemAccessibilityDelegate(RecyclerViewAccessibilityDelegate recyclerViewDelegate) {
            this.recyclerViewDelegate = recyclerViewDelegate;
        }

        @Override 
        public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            // Each forwarding override here follows the same rule: a saved delegate for the host
            // view takes the call, otherwise the base behaviour runs.
            AccessibilityDelegateCompat delegate = this.itemDelegates.get(host);
            if (delegate != null) {
                return delegate.dispatchPopulateAccessibilityEvent(host, event);
            }
            return super.dispatchPopulateAccessibilityEvent(host, event);
        }

        @Override 
        public NodeInfoCompat getAccessibilityNodeProvider(View host) {
            AccessibilityDelegateCompat delegate = this.itemDelegates.get(host);
            return delegate != null ? delegate.getAccessibilityNodeProvider(host) : super.getAccessibilityNodeProvider(host);
        }

        @Override 
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            AccessibilityDelegateCompat delegate = this.itemDelegates.get(host);
            if (delegate != null) {
                delegate.onInitializeAccessibilityEvent(host, event);
            } else {
                super.onInitializeAccessibilityEvent(host, event);
            }
        }

        @Override 
        public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
            // When ignored or without a layout manager, only the base info is filled. Otherwise
            // the layout manager fills in the item info first, and then the saved delegate, or the
            // base when none is saved, adds to it.
            if (this.recyclerViewDelegate.shouldIgnore() || this.recyclerViewDelegate.recyclerView.getLayoutManager() == null) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
            }
            this.recyclerViewDelegate.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(host, info);
            AccessibilityDelegateCompat delegate = this.itemDelegates.get(host);
            if (delegate != null) {
                delegate.onInitializeAccessibilityNodeInfo(host, info);
            } else {
                super.onInitializeAccessibilityNodeInfo(host, info);
            }
        }

        @Override 
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            AccessibilityDelegateCompat delegate = this.itemDelegates.get(host);
            if (delegate != null) {
                delegate.onPopulateAccessibilityEvent(host, event);
            } else {
                super.onPopulateAccessibilityEvent(host, event);
            }
        }

        @Override 
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            // The lookup uses the parent host, so only a delegate saved for that ViewGroup itself
            // is consulted, not one saved for the child.
            AccessibilityDelegateCompat delegate = this.itemDelegates.get(host);
            return delegate != null ? delegate.onRequestSendAccessibilityEvent(host, child, event) : super.onRequestSendAccessibilityEvent(host, child, event);
        }

        @Override 
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            if (this.recyclerViewDelegate.shouldIgnore() || this.recyclerViewDelegate.recyclerView.getLayoutManager() == null) {
                return super.performAccessibilityAction(host, action, args);
            }
            AccessibilityDelegateCompat delegate = this.itemDelegates.get(host);
            if (delegate != null) {
                // The saved delegate, or the base when none is saved, gets the first try; the
                // layout manager's item action runs only if that try returns false.
                if (delegate.performAccessibilityAction(host, action, args)) {
                    return true;
                }
            } else if (super.performAccessibilityAction(host, action, args)) {
                return true;
            }
            return this.recyclerViewDelegate.recyclerView.getLayoutManager().performAccessibilityActionForItem(host, action, args);
        }

        @Override 
        public void sendAccessibilityEvent(View host, int eventType) {
            AccessibilityDelegateCompat delegate = this.itemDelegates.get(host);
            if (delegate != null) {
                delegate.sendAccessibilityEvent(host, eventType);
            } else {
                super.sendAccessibilityEvent(host, eventType);
            }
        }

        @Override 
        public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
            AccessibilityDelegateCompat delegate = this.itemDelegates.get(host);
            if (delegate != null) {
                delegate.sendAccessibilityEventUnchecked(host, event);
            } else {
                super.sendAccessibilityEventUnchecked(host, event);
            }
        }

        /**
         * Returns the delegate that was saved for the view, or null if there was none.
         */
        public AccessibilityDelegateCompat removeItemDelegate(View view) {
            return this.itemDelegates.remove(view);
        }

        public void saveItemDelegate(View view) {
            // The view's current delegate is kept unless it is this item delegate itself; storing
            // that would make every lookup forward to itself without end.
            AccessibilityDelegateCompat delegate = ViewCompat.getAccessibilityDelegate(view);
            if (delegate != null && delegate != this) {
                this.itemDelegates.put(view, delegate);
            }
        }
    }
}
