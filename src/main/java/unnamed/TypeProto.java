/*
 * Keeps its whole encoding as one block of bytes: parsing, the default instance and the builder
 * all end in the ByteData constructor, so writeTo gives back exactly the bytes that were read or
 * merged.
 */
package unnamed;

/**
 * Type message, kept whole as unknown fields.
 */
public final class TypeProto extends UnknownFieldsMessage<TypeProto> {
    public static final Parser<TypeProto> PARSER = (input, registry) -> new TypeProto(input.readUnknownFields());
    public static final TypeProto DEFAULT_INSTANCE = new TypeProto(ByteData.EMPTY);

    public TypeProto(final ByteData unknownFields) {
        super(unknownFields);
    }

    /**
     * The builder starts empty and mergeFrom appends the prototype's bytes, so the builder starts
     * as a copy of prototype that later merges add to.
     */
    public static Builder newBuilder(final TypeProto prototype) {
        final Builder builder = new Builder();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public Message getDefaultInstanceForType() {
        return TypeProto.DEFAULT_INSTANCE;
    }

    @Override
    public Message.Builder newBuilderForType() {
        return new Builder();
    }

    public static final class Builder extends UnknownFieldsMessage.Builder<TypeProto> {
        @Override
        public TypeProto buildPartial() {
            return new TypeProto(this.unknownFields);
        }
    }
}
