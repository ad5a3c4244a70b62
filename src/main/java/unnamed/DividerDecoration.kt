/*
 * Draws a horizontal divider under each RecyclerView child that a subclass approves through
 * shouldDrawDivider, and reserves matching space below that child. getItemOffsets and onDraw ask
 * the same question for every child, so the gap laid out and the line painted stay in step, and
 * the divider's intrinsic height sets the size of both.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

public abstract class DividerDecoration(divider: Drawable) : RecyclerView.ItemDecoration() {
   private final val divider: Drawable

   init {
      this.divider = divider;
   }

   public final fun getDivider(): Drawable {
      return this.divider;
   }

   /**
    * Consulted once per child in both getItemOffsets and onDraw, so it must give the same answer
    * each time for the drawn line to fall inside the reserved gap.
    */
   public abstract fun shouldDrawDivider(parent: RecyclerView, state: RecyclerView.State, child: View): Boolean

   /**
    * True for every adapter position except the last: with 5 items, positions 0 to 3 pass and
    * position 4 fails, so no divider follows the final item.
    */
   public final fun isNotLastItem(state: RecyclerView.State, position: Int): Boolean {
      return position < state.itemCount - 1;
   }

   /** The test some subclasses give under this name; they answer shouldDrawDivider with it. */
   public open fun isDividable(parent: RecyclerView, state: RecyclerView.State, child: View): Boolean = false

   /** isNotLastItem under the names some subclasses call it by. */
   public fun isInRange(state: RecyclerView.State, position: Int): Boolean = isNotLastItem(state, position)

   public fun isValidPosition(state: RecyclerView.State, position: Int): Boolean = isNotLastItem(state, position)

   public override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
      c.save();
      val left: Int = parent.paddingLeft;
      val right: Int = parent.width - parent.paddingRight;
      val childrenCount: Int = parent.childCount;

      for (i in 0 until childrenCount) {
         val child: View = parent.getChildAt(i);
         if (shouldDrawDivider(parent, state, child)) {
            val layoutParams: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams;
            val top: Int = child.bottom + layoutParams.bottomMargin;
            val bottom: Int = top + this.divider.intrinsicHeight;
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
         }
      }

      c.restore();
   }

   public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      if (shouldDrawDivider(parent, state, view)) {
         outRect.set(0, 0, 0, this.divider.intrinsicHeight);
      } else {
         super.getItemOffsets(outRect, view, parent, state);
      }

   }
}
