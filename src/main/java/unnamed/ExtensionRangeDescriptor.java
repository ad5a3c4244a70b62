/*
 * Abstract generic base tied to a MessageLite type; isValid returns true unless a subclass
 * overrides it.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public abstract class ExtensionRangeDescriptor<ContainingType extends MessageLite, Type> {
    public boolean isValid() {
        return true;
    }
}
