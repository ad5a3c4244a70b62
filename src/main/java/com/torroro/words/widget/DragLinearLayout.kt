package com.torroro.words.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

/**
 * A LinearLayout whose items the user can reorder by dragging their handle: while an item is
 * dragged past the middle of a neighbour the two swap places. The word creation screen keeps its
 * translation chips here (their order numbers the translations).
 */
class DragLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** When false, items stay where they are. */
    var isDragEnabled: Boolean = true

    private var containerScrollView: ScrollView? = null
    private var dragged: View? = null
    private var lastY = 0f

    /** The scroll view around this layout: it is kept from scrolling while an item is dragged. */
    fun setContainerScrollView(scrollView: ScrollView?) {
        containerScrollView = scrollView
    }

    /** Adds [child] at the end; dragging [handle] (the child itself or a view inside it) moves it. */
    @SuppressLint("ClickableViewAccessibility")
    fun addDragItem(child: View, handle: View) {
        addView(child)
        handle.setOnTouchListener { _, event -> onHandleTouch(child, event) }
    }

    fun removeDragItem(child: View) {
        if (dragged === child) dragged = null
        removeView(child)
    }

    private fun onHandleTouch(child: View, event: MotionEvent): Boolean {
        if (!isDragEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragged = child
                lastY = event.rawY
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val item = dragged ?: return false
                containerScrollView?.requestDisallowInterceptTouchEvent(true)
                val dy = event.rawY - lastY
                item.translationY += dy
                lastY = event.rawY
                swapIfPassed(item)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val moved = dragged?.translationY ?: 0f
                dragged?.translationY = 0f
                dragged = null
                containerScrollView?.requestDisallowInterceptTouchEvent(false)
                // A drag is no click.
                return moved != 0f
            }
        }
        return false
    }

    private fun swapIfPassed(item: View) {
        val index = indexOfChild(item)
        if (index < 0) return
        val centerY = item.top + item.translationY + item.height / 2f
        val target = when {
            index > 0 && centerY < getChildAt(index - 1).let { it.top + it.height / 2f } -> index - 1
            index < childCount - 1 && centerY > getChildAt(index + 1).let { it.top + it.height / 2f } -> index + 1
            else -> return
        }
        val neighbour = getChildAt(target)
        removeViewAt(target)
        addView(neighbour, index)
        // The item now stands at the neighbour's place: it follows the finger from there.
        item.translationY = 0f
    }
}
