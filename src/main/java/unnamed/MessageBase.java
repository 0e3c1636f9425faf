package unnamed;

/**
 * Base of the message classes and their builders.
 */
public abstract class MessageBase extends AbstractMessage {
    /**
     * Copies the field whose tag was just read to unknownFields, so that writing the message emits
     * it again. Returns false for an end-group tag, which ends the message.
     */
    public boolean parseUnknownField(final CodedInput input, final CodedOutput unknownFields, final ExtensionRegistry registry, final int tag) throws ProtocolBufferException {
        return input.skipField(tag, unknownFields);
    }

    public abstract static class Builder extends AbstractMessage.Builder {
        /**
         * Fields kept without being read, in wire format.
         */
        public ByteData unknownFields = ByteData.EMPTY;

        public abstract MessageBase.Builder cloneBuilder();

        public abstract MessageBase.Builder mergeFrom(final MessageBase message);
    }

    /**
     * Extensions of a message. Nothing registers any, so extension fields are parsed as unknown
     * fields and the set stays empty.
     */
    public static final class ExtensionSet {
        public boolean immutable;

        public void makeImmutable() {
            this.immutable = true;
        }
    }

    /**
     * A message that may carry extensions. Its extension set is always empty (see ExtensionSet),
     * so it adds no bytes, is always initialized and writes nothing.
     */
    public abstract static class ExtendableMessage<T extends ExtendableMessage<T>> extends MessageBase {
        public final ExtensionSet extensions = new ExtensionSet();

        protected ExtendableMessage() {
        }

        protected ExtendableMessage(final ExtendableBuilder builder) {
            this.extensions.makeImmutable();
        }

        public int extensionsSerializedSize() {
            return 0;
        }

        public boolean extensionsAreInitialized() {
            return true;
        }

        public ExtensionWriter newExtensionWriter() {
            return new ExtensionWriter();
        }

        public class ExtensionWriter {
            /**
             * Writes the extensions numbered below end: none, the set being empty.
             */
            public void writeUntil(final int end, final CodedOutput output) {
            }
        }
    }

    public abstract static class ExtendableBuilder extends MessageBase.Builder {
        /**
         * Merges message's extensions: none, the set being empty.
         */
        public void mergeExtensionFields(final ExtendableMessage<?> message) {
        }
    }
}
