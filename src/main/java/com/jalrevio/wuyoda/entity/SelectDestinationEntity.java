/*
 * A list of SelectDestinationEntityItem. The Object-typed contains, indexOf, lastIndexOf and
 * remove first check the argument's type. Anything else, including null, gives false or -1. Other
 * arguments go to typed overloads that call ArrayList's versions. size goes through getSize, and
 * removeItemAt goes through removeAt to ArrayList.remove(int).
 */
package com.jalrevio.wuyoda.entity;

import java.util.ArrayList;

public final class SelectDestinationEntity extends ArrayList<SelectDestinationEntityItem> {
   public boolean contains(SelectDestinationEntityItem item) {
      // Calling super instead of this avoids going back into the Object override, which would cast
      // and call this overload again without end.
      return super.contains(item);
   }

   public int getSize() {
      return super.size();
   }

   public int indexOf(SelectDestinationEntityItem item) {
      return super.indexOf(item);
   }

   public int lastIndexOf(SelectDestinationEntityItem item) {
      return super.lastIndexOf(item);
   }

   public final SelectDestinationEntityItem removeItemAt(int index) {
      return this.removeAt(index);
   }

   public SelectDestinationEntityItem removeAt(int index) {
      // An int argument picks ArrayList.remove(int), so this removes by position. An index outside
      // 0 to size-1 throws IndexOutOfBoundsException.
      return super.remove(index);
   }

   @Override
   public final int size() {
      return this.getSize();
   }

   @Override
   public final boolean contains(Object item) {
      // null is not an instance of SelectDestinationEntityItem, so contains(null) returns false
      // even if the list holds a null element.
      return item instanceof SelectDestinationEntityItem ? this.contains((SelectDestinationEntityItem)item) : false;
   }

   @Override
   public final int indexOf(Object item) {
      int index;
      if (item instanceof SelectDestinationEntityItem) {
         index = this.indexOf((SelectDestinationEntityItem)item);
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public final int lastIndexOf(Object item) {
      int index;
      if (item instanceof SelectDestinationEntityItem) {
         index = this.lastIndexOf((SelectDestinationEntityItem)item);
      } else {
         index = -1;
      }

      return index;
   }

   public boolean remove(SelectDestinationEntityItem item) {
      // Removes only the first element equal to item and returns false when none matches.
      return super.remove(item);
   }

   @Override
   public final boolean remove(Object item) {
      return item instanceof SelectDestinationEntityItem ? this.remove((SelectDestinationEntityItem)item) : false;
   }
}
