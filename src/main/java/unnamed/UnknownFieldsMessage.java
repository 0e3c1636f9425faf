/*
 * Base for message types whose whole encoding is one ByteData. Size and serialization read
 * straight from it. A builder gathers bytes by concatenation, and each subclass's buildPartial
 * wraps them in a new message. build does no check of its own and goes straight to buildPartial,
 * which matches isInitialized returning true.
 */
package unnamed;

/**
 * A message whose fields nothing reads, so all its bytes are kept as unknown fields; a merge
 * appends them, which parses the same as merging field by field.
 */
public abstract class UnknownFieldsMessage<M extends UnknownFieldsMessage<M>> extends MessageBase {
    public final ByteData unknownFields;

    protected UnknownFieldsMessage(final ByteData unknownFields) {
        this.unknownFields = unknownFields;
    }

    @Override
    public int getSerializedSize() {
        return this.unknownFields.size();
    }

    @Override
    public void writeTo(final CodedOutput output) {
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Message.Builder toBuilder() {
        // Starts from a fresh builder of the subclass's own type and appends this message's bytes.
        // The casts hold only while newBuilderForType returns a Builder for the same M.
        return ((Builder<M>) this.newBuilderForType()).mergeFrom((M) this);
    }

    public abstract static class Builder<M extends UnknownFieldsMessage<M>> extends MessageBase.Builder {
        public abstract M buildPartial();

        public Builder<M> mergeFrom(final M message) {
            // Concatenation, not replacement: merging A then B keeps A's bytes first and B's after
            // them.
            this.unknownFields = this.unknownFields.concat(message.unknownFields);
            return this;
        }

        @Override
        public Message build() {
            return this.buildPartial();
        }

        @Override
        public MessageBase.Builder cloneBuilder() {
            // Clones through a snapshot: buildPartial wraps the bytes gathered so far, and
            // toBuilder appends them to a fresh builder.
            return (MessageBase.Builder) this.buildPartial().toBuilder();
        }

        @Override
        @SuppressWarnings("unchecked")
        public MessageBase.Builder mergeFrom(final MessageBase message) {
            // A MessageBase that is not an UnknownFieldsMessage fails here with
            // ClassCastException.
            return this.mergeFrom((M) message);
        }

        @Override
        public AbstractMessage.Builder mergeFromStreamTyped(final CodedInput input, final ExtensionRegistry registry) throws ProtocolBufferException {
            // Reads the rest of the input as unknown fields and appends them after the bytes
            // already gathered.
            this.unknownFields = this.unknownFields.concat(input.readUnknownFields());
            return this;
        }
    }
}
