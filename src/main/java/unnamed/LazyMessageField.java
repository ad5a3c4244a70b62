/*
 * Holds a protobuf message that may still be stored as raw bytes in unknownFields and parses it on
 * first request. getOrParse calls parseValue, which uses double-checked locking on the volatile
 * value so the parse happens at most once per stored value. swapValue replaces the message
 * directly and drops the bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/**
 * A field which can be represented lazily based on an inner MessageLite.
 */
public class LazyMessageField {

    public ByteString unknownFields;
    public ExtensionRegistryLite extensionRegistry;

    public volatile MessageLite value;

    static {
        ExtensionRegistryLite.getEmptyRegistry();
    }

    public void parseValue(MessageLite value) {
        // volatile read:
        if (this.value != null) {
            return;
        }

        synchronized (this) {
            // Checked again under the lock because another thread may have set value between the
            // first check and entering the synchronized block.
            if (this.value != null) {
                return;
            }
            try {
                // Stored bytes are parsed with the argument's parser and extensionRegistry; with
                // no bytes, the argument itself becomes the value, so getOrParse(defaultInstance)
                // then returns defaultInstance.
                if (unknownFields != null) {
                    this.value = (MessageLite) value.getParserForType()
                            .parseFrom(unknownFields, extensionRegistry);
                } else {
                    this.value = value;
                    ByteString empty = ByteString.EMPTY;
                }
            } catch (InvalidProtocolBufferException e) {
                // If there was an issue parsing this, then we just set the value directly
                this.value = value;
                ByteString empty = ByteString.EMPTY;
            }
        }
    }

    public MessageLite getOrParse(MessageLite defaultInstance) {
        parseValue(defaultInstance);
        return this.value;
    }

    /**
     * Not synchronized; clearing unknownFields keeps a later parseValue from parsing the old
     * bytes. The previous value is returned and may be null.
     */
    public MessageLite swapValue(MessageLite newValue) {
        MessageLite originalValue = this.value;
        this.unknownFields = null;
        this.value = newValue;
        return originalValue;
    }

}
