/*
 * Gives empty bodies for two RecyclerView item-touch callbacks, so subclasses need only implement
 * onInterceptTouchEvent.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

abstract public class ItemTouchListenerBase implements RecyclerView.OnItemTouchListener {

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }
}
