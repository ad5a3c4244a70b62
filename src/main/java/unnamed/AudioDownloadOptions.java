package unnamed;

import com.tonyodev.fetch2.Priority;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** How a lesson's audio is downloaded (AudioDownloadWorker.enqueue). */
public abstract class AudioDownloadOptions {

    public abstract Priority getPriority();

    public abstract boolean getWifiOnly();

    /** Options given one by one; a null priority is the normal one. */
    public static final class Builder extends AudioDownloadOptions {
        public final Priority priority;
        public final boolean wifiOnly;

        public Builder(Priority priority, boolean wifiOnly) {
            this.priority = priority;
            this.wifiOnly = wifiOnly;
        }

        /** Kotlin's defaults form: bit 1 of mask leaves priority null, bit 2 wifiOnly false. */
        public Builder(Priority priority, boolean wifiOnly, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : priority, (mask & 2) != 0 ? false : wifiOnly);
        }

        @Override
        public Priority getPriority() {
            return priority != null ? priority : Priority.NORMAL;
        }

        @Override
        public boolean getWifiOnly() {
            return wifiOnly;
        }
    }
}
