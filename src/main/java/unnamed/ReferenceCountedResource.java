/*
 * Pooled wrapper that recycles an underlying Resource2 only after it has been both recycled and
 * unlocked. obtain takes an instance from a thread-safe pool built with size 20 and starts it
 * locked. recycle marks it recycled and frees the wrapped resource only when it is unlocked, while
 * unlock frees it if recycle came first. Either order ends with the resource recycled and release
 * returning the wrapper to the pool.
 */
package unnamed;

public final class ReferenceCountedResource<Z> implements Resource2<Z>, FactoryPools.Poolable {
  public static final Pool<ReferenceCountedResource<?>> pool =
      FactoryPools.threadSafe(
          20,
          new FactoryPools.PoolFactory<ReferenceCountedResource<?>>() {
            @Override
            public ReferenceCountedResource<?> create() {
              return new ReferenceCountedResource<>();
            }
          });
  public final StateVerifier stateVerifier = StateVerifier.newInstance();

  public Resource2<Z> resource;
  public boolean isRecycled;
  public boolean isLocked;

  @SuppressWarnings("unchecked")
  public static <Z> ReferenceCountedResource<Z> obtain(Resource2<Z> delegate) {
    ReferenceCountedResource<Z> result =
        Preconditions2.checkNotNull((ReferenceCountedResource<Z>) pool.acquire());
    // init resets both flags because pooled instances still carry state from their last use.
    result.init(delegate);
    return result;
  }

  public final void init(Resource2<Z> resource) {
    this.isRecycled = false;
    this.isLocked = true;
    this.resource = resource;
  }

  @Override
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  @Override
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();
    isRecycled = true;

    if (!isLocked) {
      resource.recycle();
      release();
    }
  }

  @Override
  public StateVerifier getStateVerifier() {
    return stateVerifier;
  }

  public synchronized void unlock() {
    stateVerifier.throwIfRecycled();
    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;

    // Example: after obtain, recycle and then unlock, recycle only sets the flag; unlock then
    // calls recycle again, which frees the resource and pools the wrapper.
    if (isRecycled) {
      recycle();
    }
  }

  public final void release() {
    resource = null;
    pool.release(this);
  }
}
