/*
 * Holds the conditions under which scheduled work may run (battery, charging, network type, device
 * idle, storage, content URI triggers and their delays), filled either through the nested Builder
 * or through setters after the no-argument constructor. Only the Builder path filters by API
 * level: device idle is dropped below API 23, and below API 24 the content triggers and both
 * delays keep their defaults. equals and hashCode both cover all eight fields, so two instances
 * built from the same values on the same device compare equal.
 */
package unnamed;
import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;

import android.os.Build;

public final class Constraints {


  /**
   * Built from an untouched Builder, so it has no requirements, network NOT_REQUIRED, both delays
   * at -1 and an empty trigger set.
   */
  public static final Constraints DEFAULT_INSTANCE = new Builder().build();

  public static final class Builder {

    public boolean requiresBatteryNotLow = false;
    public boolean requiresCharging = false;
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    public boolean requiresDeviceIdle = false;
    public boolean requiresStorageNotLow = false;
    /**
     * -1 is the default for both delays, and it is also what a Constraints keeps below API 24
     * whatever is set here.
     */
    public long triggerDelay = -1;
    public long triggerMaxDelay = -1;
    /**
     * A new empty trigger set per Builder; from API 24 on the constructor takes this same object
     * by reference, so later changes to it show in every Constraints built from this Builder.
     */
    public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

    /**
     * Each call makes a new Constraints, so one Builder can produce several instances that share
     * its trigger set.
     */
    public Constraints build() {
      return new Constraints(this);
    }
  }

  /**
   * Starts empty, so hasContentUriTriggers is false until a Builder on API 24+ or
   * setContentUriTriggers replaces it.
   */
  public ContentUriTriggers contentUriTriggersSet = new ContentUriTriggers();

  public boolean requiresBatteryNotLow;
  public boolean requiresCharging;
  public boolean requiresDeviceIdle;
  public boolean requiresStorageNotLow;

  public long triggerDelay = -1;
  public long triggerMaxDelay = -1;

  public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

  public Constraints() {
  }

  /**
   * Every other field is copied as given, so only device idle and the trigger fields depend on the
   * running API level.
   */
  public Constraints(Builder builder) {
    this.requiresBatteryNotLow = builder.requiresBatteryNotLow;
    this.requiresCharging = builder.requiresCharging;
    this.requiredNetworkType = builder.requiredNetworkType;
    // only honoured from API 23 on
    this.requiresDeviceIdle = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        && builder.requiresDeviceIdle;
    this.requiresStorageNotLow = builder.requiresStorageNotLow;
    // content triggers and their delays are only taken over from API 24 on
    if (Build.VERSION.SDK_INT >= 24) {
      this.contentUriTriggersSet = builder.contentUriTriggers;
      this.triggerDelay = builder.triggerDelay;
      this.triggerMaxDelay = builder.triggerMaxDelay;
    }
  }

  public ContentUriTriggers getContentUriTriggers() {
    return contentUriTriggersSet;
  }

  public NetworkType getRequiredNetworkType() {
    return requiredNetworkType;
  }

  public long getTriggerDelay() {
    return triggerDelay;
  }

  public long getTriggerMaxDelay() {
    return triggerMaxDelay;
  }

  public boolean hasContentUriTriggers() {
    // True only when at least one trigger is held; for instances built below API 24 it stays
    // false.
    return contentUriTriggersSet.size() > 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Constraints that = (Constraints) o;

    if (requiresBatteryNotLow != that.requiresBatteryNotLow) {
      return false;
    }
    if (requiresCharging != that.requiresCharging) {
      return false;
    }
    if (requiresDeviceIdle != that.requiresDeviceIdle) {
      return false;
    }
    if (requiresStorageNotLow != that.requiresStorageNotLow) {
      return false;
    }
    if (triggerDelay != that.triggerDelay) {
      return false;
    }
    if (triggerMaxDelay != that.triggerMaxDelay) {
      return false;
    }
    if (requiredNetworkType != that.requiredNetworkType) {
      return false;
    }
    // Compared last and delegated to ContentUriTriggers.equals, so trigger equality follows that
    // class's own rules.
    return contentUriTriggersSet.equals(that.contentUriTriggersSet);
  }

  public boolean requiresDeviceIdle() {
    return requiresDeviceIdle;
  }

  public boolean requiresBatteryNotLow() {
    return requiresBatteryNotLow;
  }

  public boolean requiresCharging() {
    return requiresCharging;
  }

  @Override
  public int hashCode() {
    // Mixes fields with the usual multiply-by-31 scheme; booleans add 1 or 0, and each long is
    // folded by XOR of its halves, e.g. -1 gives 0xFFFFFFFF00000000, which casts to 0.
    int result = requiredNetworkType.hashCode();
    result = 31 * result + (requiresBatteryNotLow ? 1 : 0);
    result = 31 * result + (requiresCharging ? 1 : 0);
    result = 31 * result + (requiresDeviceIdle ? 1 : 0);
    result = 31 * result + (requiresStorageNotLow ? 1 : 0);
    result = 31 * result + (int) (triggerDelay ^ (triggerDelay >>> 32));
    result = 31 * result + (int) (triggerMaxDelay ^ (triggerMaxDelay >>> 32));
    result = 31 * result + contentUriTriggersSet.hashCode();
    return result;
  }

  public boolean requiresStorageNotLow() {
    return requiresStorageNotLow;
  }

  /**
   * The setters assign directly and skip the API-level checks the Builder constructor applies.
   */
  public void setContentUriTriggers(ContentUriTriggers contentUriTriggers) {
    this.contentUriTriggersSet = contentUriTriggers;
  }

  public void setRequiredNetworkType(NetworkType requiredNetworkType) {
    this.requiredNetworkType = requiredNetworkType;
  }

  public void setRequiresDeviceIdle(boolean requiresDeviceIdle) {
    this.requiresDeviceIdle = requiresDeviceIdle;
  }

  public void setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
    this.requiresBatteryNotLow = requiresBatteryNotLow;
  }

  public void setRequiresCharging(boolean requiresCharging) {
    this.requiresCharging = requiresCharging;
  }

  public void setRequiresStorageNotLow(boolean requiresStorageNotLow) {
    this.requiresStorageNotLow = requiresStorageNotLow;
  }

  public void setTriggerDelay(long triggerDelay) {
    this.triggerDelay = triggerDelay;
  }

  public void setTriggerMaxDelay(long triggerMaxDelay) {
    this.triggerMaxDelay = triggerMaxDelay;
  }
}
