/*
 * Static helpers over plain iterators: predicate search, membership, element-by-element
 * comparison, and read-only iterators over an array slice, a single value or nothing. The search
 * methods consume the iterator they are given, stopping just after the first match or at its end.
 * forArray and emptyListIterator build on forArrayRange and the shared empty instance.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Iterators {
   /**
    * Holds no state, so one instance is cast to any element type by emptyListIterator.
    */
   public static final UnmodifiableListIterator<Object> EMPTY_LIST_ITERATOR = new UnmodifiableListIterator<Object>() {
      @Override
      public boolean hasNext() {
         return false;
      }

      @Override
      public boolean hasPrevious() {
         return false;
      }

      @Override
      public Object next() {
         throw new NoSuchElementException();
      }

      @Override
      public int nextIndex() {
         return 0;
      }

      @Override
      public Object previous() {
         throw new NoSuchElementException();
      }

      @Override
      public int previousIndex() {
         return -1;
      }
   };

   public static <T> boolean any(Iterator<T> iterator, Predicate<? super T> predicate) {
      // Consumes the iterator up to and including the first match.
      return indexOf(iterator, predicate) != -1;
   }

   public static boolean contains(Iterator<?> iterator, Object element) {
      return any(iterator, Predicates.equalTo(element));
   }

   public static boolean elementsEqual(Iterator<?> first, Iterator<?> second) {
      boolean equal;
      while(true) {
         if (first.hasNext()) {
            // Both iterators advance in step; a length mismatch or unequal pair ends the loop,
            // leaving both partly consumed.
            if (second.hasNext() && Objects.equal(first.next(), second.next())) {
               continue;
            }

            equal = false;
            break;
         }

         // The first iterator is exhausted, so the two are equal only if the second is too.
         equal = second.hasNext() ^ true;
         break;
      }

      return equal;
   }

   @SuppressWarnings("unchecked")
   public static <T> UnmodifiableListIterator<T> emptyListIterator() {
      // The unchecked cast cannot fail at use because this iterator never returns an element.
      return (UnmodifiableListIterator<T>) EMPTY_LIST_ITERATOR;
   }

   @SafeVarargs
   public static <T> UnmodifiableIterator<T> forArray(T... array) {
      return forArrayRange(array, 0, array.length, 0);
   }

   public static <T> UnmodifiableListIterator<T> forArrayRange(final T[] array, final int offset, int length, int position) {
      Preconditions.checkArgument(length >= 0);
      // The slice offset..offset+length must fit the array: offset 2 with length 3 passes on a
      // 5-element array, length 4 throws.
      Preconditions.checkPositionIndexes(offset, offset + length, array.length);
      // The start position may equal length, which places the cursor after the last element.
      Preconditions.checkPositionIndex(position, length);
      // An empty slice reuses the shared empty iterator instead of allocating.
      return length == 0 ? Iterators.<T>emptyListIterator() : new AbstractIndexedListIterator<T>(length, position) {
         @Override
         public T get(int index) {
            // The index is relative to the slice, so index 0 reads array[offset].
            return array[offset + index];
         }
      };
   }

   public static <T> int indexOf(Iterator<T> iterator, Predicate<? super T> predicate) {
      Preconditions.checkNotNull(predicate, "predicate");

      // index counts the elements consumed so far, giving the position of the match within what
      // the iterator yielded.
      for(int index = 0; iterator.hasNext(); ++index) {
         if (predicate.apply(iterator.next())) {
            return index;
         }
      }

      return -1;
   }

   public static <T> UnmodifiableIterator<T> singletonIterator(final T value) {
      return new UnmodifiableIterator<T>() {
         // Flips to true on the first next(), after which hasNext is false and next throws.
         public boolean alreadyReturned;

         @Override
         public boolean hasNext() {
            return this.alreadyReturned ^ true;
         }

         @Override
         public T next() {
            if (this.alreadyReturned) {
               throw new NoSuchElementException();
            } else {
               this.alreadyReturned = true;
               return value;
            }
         }
      };
   }
}
