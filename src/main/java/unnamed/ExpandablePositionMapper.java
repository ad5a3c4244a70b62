/*
 * Maps between flat row positions and group/child positions for a list of FAQ groups, each of
 * which shows one header row and, while expanded, one row per child. The expanded array runs
 * parallel to items, indexed by group and sized from the list given at construction. getItemSize
 * drives every count, so flipping an expanded flag changes getItemCount, getFlatPosition and
 * getPositionInfo together.
 */
package unnamed;

import java.util.List;

public class ExpandablePositionMapper {
   public boolean[] expanded;
   public List<? extends BaseFaqGroup> items;

   public ExpandablePositionMapper(List<? extends BaseFaqGroup> items) {
      this.items = items;
      // Every group starts collapsed.
      this.expanded = new boolean[items.size()];

      for(int index = 0; index < items.size(); ++index) {
         this.expanded[index] = false;
      }

   }

   public BaseFaqGroup getItem(PositionInfo positionInfo) {
      return this.items.get(positionInfo.groupPosition);
   }

   public int getFlatPosition(PositionInfo positionInfo) {
      int flatPosition = 0;

      // Summing the sizes of earlier groups gives the header row; with sizes 1 and 3, group 1's
      // header sits at row 1 and group 2's at row 4.
      for(int group = 0; group < positionInfo.groupPosition; ++group) {
         flatPosition += this.getItemSize(group);
      }

      return flatPosition;
   }

   // Type 2 marks a group row, type 1 a child row inside an expanded group.
   public PositionInfo getPositionInfo(int position) {
      // With group 0 collapsed and group 1 expanded with 2 children, position 2 leaves remaining 1
      // after group 0, which is below size 3, so it maps to child 0 of group 1.
      int remaining = position;

      for(int group = 0; group < this.items.size(); ++group) {
         int size = this.getItemSize(group);
         if (remaining == 0) {
            return PositionInfo.obtain(2, group, -1, position);
         }

         if (remaining < size) {
            return PositionInfo.obtain(1, group, remaining - 1, position);
         }

         remaining -= size;
      }

      // Reached for any position at or beyond getItemCount.
      throw new RuntimeException("Unknown state");
   }

   public int getItemCount() {
      int count = 0;

      for(int group = 0; group < this.items.size(); count += this.getItemSize(group++)) {
      }

      return count;
   }

   // A group takes one row, plus one per child while it is expanded.
   public final int getItemSize(int group) {
      return this.expanded[group] ? this.items.get(group).getChildCount() + 1 : 1;
   }
}
