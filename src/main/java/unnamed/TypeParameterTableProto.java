/*
 * Parses, writes and rebuilds its message as one block of bytes. The parser, the default instance
 * and the builder all end in the ByteData constructor, so a parse and then writeTo give back
 * exactly the bytes that were read.
 */
package unnamed;

/**
 * Type parameter table message, kept whole as unknown fields.
 */
public final class TypeParameterTableProto extends UnknownFieldsMessage<TypeParameterTableProto> {
    /**
     * The extension registry is ignored: every byte read becomes part of unknownFields, whatever
     * its field numbers.
     */
    public static final Parser<TypeParameterTableProto> PARSER = (input, registry) -> new TypeParameterTableProto(input.readUnknownFields());
    public static final TypeParameterTableProto DEFAULT_INSTANCE = new TypeParameterTableProto(ByteData.EMPTY);

    public TypeParameterTableProto(final ByteData unknownFields) {
        super(unknownFields);
    }

    @Override
    public Message getDefaultInstanceForType() {
        return TypeParameterTableProto.DEFAULT_INSTANCE;
    }

    @Override
    public Message.Builder newBuilderForType() {
        return new Builder();
    }

    public static final class Builder extends UnknownFieldsMessage.Builder<TypeParameterTableProto> {
        @Override
        public TypeParameterTableProto buildPartial() {
            return new TypeParameterTableProto(this.unknownFields);
        }
    }
}
