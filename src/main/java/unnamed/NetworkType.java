/*
 * Enumerates network settings, each carrying an int code from -1 to 2; valueOf(int) turns a code
 * back into a constant through Companion.fromValue.
 */
package unnamed;

public enum NetworkType {
    GLOBAL_OFF(-1),
    ALL(0),
    WIFI_ONLY(1),
    UNMETERED(2);

    NetworkType(int value) {
        this.value = value;
    }

    public final int value;

    public final int getValue() {
        return this.value;
    }

    /**
     * Overloads the enum's built-in valueOf(String) with a lookup by int code.
     */
    public static final NetworkType valueOf(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        public final NetworkType fromValue(int value) {

            NetworkType networkType;
            switch (value) {
                case -1:
                    networkType = GLOBAL_OFF;
                    break;
                case 1:
                    networkType = WIFI_ONLY;
                    break;
                case 2:
                    networkType = UNMETERED;
                    break;
                // Unknown codes land on ALL along with 0; for example, fromValue(5) returns ALL,
                // so the lookup never returns null.
                case 0:
                default:
                    networkType = ALL;
            }

            return networkType;
        }

        public Companion()
        {

        }
    }

    public static final Companion Companion = new Companion();
}
