/*
 * A message type that reads none of its fields by name. Parsing copies everything up to the end of
 * the input, the current limit or an end-group tag into unknown fields. A builder rebuilds the
 * message from whatever unknown fields it holds, so writing the message emits the same bytes
 * again.
 */
package unnamed;

/**
 * Constructor message, kept whole as unknown fields.
 */
public final class ConstructorProto extends UnknownFieldsMessage<ConstructorProto> {
    public static final Parser<ConstructorProto> PARSER = (input, registry) -> new ConstructorProto(input.readUnknownFields());
    public static final ConstructorProto DEFAULT_INSTANCE = new ConstructorProto(ByteData.EMPTY);

    public ConstructorProto(final ByteData unknownFields) {
        super(unknownFields);
    }

    @Override
    public Message getDefaultInstanceForType() {
        return ConstructorProto.DEFAULT_INSTANCE;
    }

    @Override
    public Message.Builder newBuilderForType() {
        return new Builder();
    }

    public static final class Builder extends UnknownFieldsMessage.Builder<ConstructorProto> {
        @Override
        public ConstructorProto buildPartial() {
            return new ConstructorProto(this.unknownFields);
        }
    }
}
