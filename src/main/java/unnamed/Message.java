package unnamed;

/**
 * A protocol-buffer message: its encoded size, its wire form and a builder to change a copy.
 */
public interface Message {
    /**
     * Number of bytes writeTo emits.
     */
    int getSerializedSize();

    void writeTo(final CodedOutput output);

    /**
     * False while a required field, here or in a sub-message, is missing.
     */
    boolean isInitialized();

    Message getDefaultInstanceForType();

    /**
     * A builder holding a copy of this message.
     */
    Message.Builder toBuilder();

    Message.Builder newBuilderForType();

    interface Builder {
        /**
         * The message built so far; throws UninitializedException when it is not initialized.
         */
        Message build();

        /**
         * Parses one message from input and merges it into this builder.
         */
        Message.Builder mergeFromStream(final CodedInput input, final ExtensionRegistry registry) throws ProtocolBufferException;
    }
}
