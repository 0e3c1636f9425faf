package unnamed;

/**
 * Base of every message.
 */
public abstract class AbstractMessage implements Message {
    public abstract static class Builder implements Message.Builder {
        /**
         * Parses one message from input and merges it into this builder.
         */
        public abstract AbstractMessage.Builder mergeFromStreamTyped(final CodedInput input, final ExtensionRegistry registry) throws ProtocolBufferException;

        @Override
        public Message.Builder mergeFromStream(final CodedInput input, final ExtensionRegistry registry) throws ProtocolBufferException {
            return this.mergeFromStreamTyped(input, registry);
        }
    }
}
