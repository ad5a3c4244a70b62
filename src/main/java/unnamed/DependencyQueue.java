/*
 * Extends a priority blocking queue so that elements whose dependencies are not yet met are held
 * back. The retrieval methods go through takeReady, which takes candidates from the priority heap
 * and parks unready ones in a FIFO side queue. Parked elements go back into the heap only when
 * promoteReady is called, so callers must call it after dependencies change; until then take, poll
 * and peek never see those elements. Size, contains, remove, drain and toArray cover both the heap
 * and the side queue under the shared ReentrantLock.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class DependencyQueue<E extends DependencyTracker & Waitable & Prioritized> extends
    PriorityBlockingQueue<E> {

  /**
   * Holds elements taken from the heap while unready, in arrival order rather than priority order.
   * Only promoteReady, the drain methods, remove, removeAll and clear take them out.
   */
  public final Queue<E> pendingQueue = new LinkedList<>();
  /**
   * Guards pendingQueue and the operations that span the heap and the pending queue. takeReady
   * does not hold it while super.take blocks; only defer takes it.
   */
  public final ReentrantLock lock = new ReentrantLock();

  /**
   * Readiness is whatever the element's areDependenciesMet reports, and it is checked again on
   * every call.
   */
  public boolean isReady(@NonNull E element) {
    return element.areDependenciesMet();
  }

  @Override
  public void clear() {
    try {
      lock.lock();
      pendingQueue.clear();
      super.clear();
    } finally {
      lock.unlock();
    }
  }

  @Override
  public boolean contains(@Nullable Object o) {
    try {
      lock.lock();

      // The || stops at the heap, so the pending queue is searched only when the heap does not
      // contain the element.
      return super.contains(o) || pendingQueue.contains(o);
    } finally {
      lock.unlock();
    }
  }

  /**
   * Creates a new array whose type comes from a's component type, with a's items first and then
   * b's. For example, a of length 2 and b of length 3 give length 5, with b at indices 2 to 4.
   */
  public <T> T[] concatArrays(@NonNull T[] a, @NonNull T[] b) {
    final int alen = a.length;
    final int blen = b.length;

    // noinspection unchecked
    final T[] result = (T[]) Array.newInstance(a.getClass().getComponentType(), alen + blen);
    System.arraycopy(a, 0, result, 0, alen);
    System.arraycopy(b, 0, result, alen, blen);

    return result;
  }

  @Override
  public int drainTo(@NonNull Collection<? super E> c) {
    try {
      lock.lock();

      // The heap's elements are added to c first, then the pending ones in arrival order. The
      // returned count covers both.
      int size = super.drainTo(c);
      size += pendingQueue.size();

      while (!pendingQueue.isEmpty()) {
        c.add(pendingQueue.poll());
      }

      return size;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public int drainTo(@NonNull Collection<? super E> c, int maxElements) {
    try {
      lock.lock();

      // Pending elements fill only the room the heap left. For example, with maxElements 5, a heap
      // that yields 3 and 4 pending elements, 2 pending elements are moved and 5 is returned.
      int size = super.drainTo(c, maxElements);

      while (!pendingQueue.isEmpty() && size < maxElements) {
        c.add(pendingQueue.poll());
        size += 1;
      }

      return size;
    } finally {
      lock.unlock();
    }
  }

  /**
   * Loops: fetch a candidate in the given mode, and if it is not ready, park it with defer and try
   * again. It returns the first ready candidate, or null when the mode yields nothing: an empty
   * poll, a timed-out poll, an empty peek or an unknown mode. In take mode each retry blocks
   * again, and in mode 3 each retry starts a fresh timeout.
   */
  @Nullable
  public E takeReady(int method, @Nullable Long timeout, @Nullable TimeUnit timeUnit)
      throws InterruptedException {
    E value;

    do {
      value = pollByMode(method, timeout, timeUnit);

      if (value != null && !isReady(value)) {
        defer(method, value);
      } else {
        break;
      }
    } while (true);

    return value;
  }

  /**
   * In peek mode the element is still in the heap, so it is removed first; if that removal fails,
   * nothing is parked and false is returned. In the other modes super has already removed it, so
   * it is only appended.
   */
  public boolean defer(int method, @NonNull E element) {
    try {
      lock.lock();

      if (method == 1 && !super.remove(element)) {
        return false;
      }

      return pendingQueue.offer(element);
    } finally {
      lock.unlock();
    }
  }

  @Nullable
  @Override
  public E peek() {
    // Unlike a plain peek, this can move unready head elements from the heap into pendingQueue
    // before it returns the first ready head.
    try {
      return takeReady(1, null, null);
    } catch (InterruptedException e) {
      return null;
    }
  }

  // method: 0 = take, 1 = peek, 2 = poll, 3 = poll with timeout
  @Nullable
  public E pollByMode(int method, @Nullable Long timeout, @Nullable TimeUnit timeUnit)
      throws InterruptedException {
    switch (method) {
      case 2:
        return super.poll();
      case 1:
        return super.peek();
      case 0:
        return super.take();
      case 3:
        return super.poll(timeout, timeUnit);
    }

    // Any other mode value ends here with null, which takeReady treats as nothing available.
    return null;
  }

  @Nullable
  @Override
  public E poll() {
    // The catch is needed only because takeReady declares InterruptedException. Poll mode calls
    // the non-blocking super.poll.
    try {
      return takeReady(2, null, null);
    } catch (InterruptedException e) {
      return null;
    }
  }

  @Nullable
  @Override
  public E poll(long l, @NonNull TimeUnit timeUnit) throws InterruptedException {
    return takeReady(3, l, timeUnit);
  }

  /**
   * Moves each pending element whose dependencies are now met back into the heap, where it is
   * ordered by priority again. Unready elements keep their place. No retrieval method calls this,
   * so callers must run it after dependencies change.
   */
  public void promoteReady() {
    try {
      lock.lock();

      Iterator<E> iterator = pendingQueue.iterator();

      while (iterator.hasNext()) {
        E item = iterator.next();

        if (isReady(item)) {
          super.offer(item);
          iterator.remove();
        }
      }
    } finally {
      lock.unlock();
    }
  }

  @NonNull
  @Override
  public E take() throws InterruptedException {
    return takeReady(0, null, null);
  }

  @Override
  public boolean remove(@Nullable Object o) {
    try {
      lock.lock();

      return super.remove(o) || pendingQueue.remove(o);
    } finally {
      lock.unlock();
    }
  }

  @Override
  public boolean removeAll(@NonNull Collection<?> c) {
    try {
      lock.lock();

      // The non-short-circuit | makes both parts remove their matches. The result is true if
      // either part changed.
      return super.removeAll(c) | pendingQueue.removeAll(c);
    } finally {
      lock.unlock();
    }
  }

  @Override
  public int size() {
    int size;

    try {
      lock.lock();

      // The count is the sum of both parts, read together under the lock.
      size = pendingQueue.size();
      size += super.size();
    } finally {
      lock.unlock();
    }

    return size;
  }

  @NonNull
  @Override
  public Object[] toArray() {
    try {
      lock.lock();

      Object[] a1 = super.toArray();
      Object[] a2 = pendingQueue.toArray();

      return concatArrays(a1, a2);
    } finally {
      lock.unlock();
    }
  }

  @NonNull
  @Override
  public <T> T[] toArray(@NonNull T[] a) {
    try {
      lock.lock();

      // each part gets its own empty array so the two parts do not overwrite each other
      T[] a1 = super.toArray(Arrays.copyOf(a, 0));
      T[] a2 = pendingQueue.toArray(Arrays.copyOf(a, 0));

      // Returns a new array sized exactly to the contents. The argument only supplies the element
      // type and is never filled.
      return concatArrays(a1, a2);
    } finally {
      lock.unlock();
    }
  }
}
