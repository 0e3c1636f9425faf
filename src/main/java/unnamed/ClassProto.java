/*
 * Holds a protobuf-style message describing a class: scalar ints, nested type and type-parameter
 * messages, and repeated constructor and version-requirement lists, plus extensions and raw
 * unknown bytes. The parsing constructor reads tag by tag from a CodedInput and is reached through
 * the static PARSER, which Builder.mergeFrom(CodedInput) drives, merging even a partially read
 * result. getSerializedSize computes and memoizes the encoded length, and writeTo emits fields in
 * field-number order followed by extensions and unknown bytes. The message and its Builder each
 * keep presence bits in bitField0 but with different layouts, and Builder.buildPartial translates
 * one into the other.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ClassProto extends MessageBase.ExtendableMessage<ClassProto>
{
    /**
     * Presence bits in the message layout: flags 0x1, fqName 0x2, companionObjectName 0x4,
     * underlyingType 0x8, modality 0x10, expandedType 0x20, visibility 0x40, typeParameterTable
     * 0x80, nestedClassCount 0x100, enumEntryCount 0x200. The two lists have no presence bit; an
     * empty list means the field is absent.
     */
    public int bitField0;
    public int flags;
    public int fqName;
    public int companionObjectName;
    public TypeProto underlyingType;
    public int modality;
    public List<ConstructorProto> constructors;
    public TypeProto expandedType;
    public int visibility;
    public TypeParameterTableProto typeParameterTable;
    public int nestedClassCount;
    public int enumEntryCount;
    public List<Integer> versionRequirementIds;
    /**
     * Cached answer of isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    /**
     * Cached encoded length, -1 until getSerializedSize first runs; changing fields after that
     * leaves the cached value stale.
     */
    public int memoizedSerializedSize;
    /**
     * Raw bytes of fields the parser did not handle, written back verbatim by writeTo and counted
     * in the serialized size.
     */
    public final ByteData unknownFields;
    public static Parser<ClassProto> PARSER;
    public static final ClassProto DEFAULT_INSTANCE;
    
    /**
     * Used by Builder.buildPartial, which then copies every field and the translated presence bits
     * onto the new instance; only the unknown bytes are taken from the builder here.
     */
    public ClassProto(final MessageBase.ExtendableBuilder builder, final ConstructorMarker marker) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }
    
    /**
     * Bare instance with empty unknown bytes and fields left at Java defaults until initFields
     * runs, as the static initializer does for DEFAULT_INSTANCE.
     */
    public ClassProto() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteData.EMPTY;
    }
    
    /**
     * Parses one message starting from the initFields defaults and reads tags until tag 0 (end of
     * input) or until parseUnknownField returns false. Each tag is fieldNumber << 3 | wireType, so
     * 8 is field 1 as a varint and 26 is field 3 as a length-delimited message. mutableBits
     * records which lists were replaced by fresh ArrayLists so the finally block can freeze
     * exactly those.
     */
    public ClassProto(final CodedInput input, final ExtensionRegistry registry, final ConstructorMarker marker) throws ProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Skipped fields are copied into this buffer as they are read, so they survive a round
        // trip through writeTo.
        final ByteData.Output output = ByteData.newOutput();
        final CodedOutput unknownFieldsOutput = CodedOutput.newInstance(output, 1);
        boolean done = false;
        int mutableBits = 0;
        try {
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Every tag not listed below, extension fields included, goes to
                        // parseUnknownField; a false result ends the loop.
                        if (!this.parseUnknownField(input, unknownFieldsOutput, registry, tag)) {
                            done = true;
                        }
                        break;
                    case 8:
                        this.bitField0 |= 0x2;
                        this.fqName = input.readInt32();
                        break;
                    case 16:
                        this.bitField0 |= 0x4;
                        this.companionObjectName = input.readInt32();
                        break;
                    case 26: {
                        TypeProto.Builder subBuilder = null;
                        // A repeated occurrence of field 3 merges into the earlier value instead
                        // of replacing it: the earlier value seeds a builder and the newly read
                        // message is merged over it.
                        if ((this.bitField0 & 0x8) == 0x8) {
                            subBuilder = TypeProto.newBuilder(Objects.requireNonNull(this.underlyingType));
                        }
                        this.underlyingType = input.readMessage(TypeProto.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.underlyingType);
                            this.underlyingType = subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x8;
                        break;
                    }
                    case 34:
                        // The first constructor swaps the shared immutable empty list for a
                        // mutable ArrayList; bit 0x20 of mutableBits marks that and is unrelated
                        // to the presence bits.
                        if ((mutableBits & 0x20) != 0x20) {
                            this.constructors = new ArrayList<ConstructorProto>();
                            mutableBits |= 0x20;
                        }
                        this.constructors.add(input.readMessage(ConstructorProto.PARSER, registry));
                        break;
                    case 42: {
                        TypeProto.Builder subBuilder = null;
                        if ((this.bitField0 & 0x20) == 0x20) {
                            subBuilder = TypeProto.newBuilder(Objects.requireNonNull(this.expandedType));
                        }
                        this.expandedType = input.readMessage(TypeProto.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.expandedType);
                            this.expandedType = subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x20;
                        break;
                    }
                    case 50: {
                        TypeParameterTableProto.Builder subBuilder = null;
                        // Same merge rule as field 3, but the builder starts empty and receives
                        // the earlier table before the new one.
                        if ((this.bitField0 & 0x80) == 0x80) {
                            subBuilder = new TypeParameterTableProto.Builder();
                            subBuilder.mergeFrom(Objects.requireNonNull(this.typeParameterTable));
                        }
                        this.typeParameterTable = input.readMessage(TypeParameterTableProto.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.typeParameterTable);
                            this.typeParameterTable = subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x80;
                        break;
                    }
                    case 56:
                        this.bitField0 |= 0x100;
                        this.nestedClassCount = input.readInt32();
                        break;
                    case 64:
                        this.bitField0 |= 0x200;
                        this.enumEntryCount = input.readInt32();
                        break;
                    case 72:
                        this.bitField0 |= 0x10;
                        this.modality = input.readInt32();
                        break;
                    case 80:
                        this.bitField0 |= 0x40;
                        this.visibility = input.readInt32();
                        break;
                    case 88:
                        this.bitField0 |= 0x1;
                        this.flags = input.readInt32();
                        break;
                    // Field 31 in unpacked form: tag 248 = 31 << 3 | 0, one int32 per tag.
                    case 248:
                        if ((mutableBits & 0x800) != 0x800) {
                            this.versionRequirementIds = new ArrayList<Integer>();
                            mutableBits |= 0x800;
                        }
                        this.versionRequirementIds.add(input.readInt32());
                        break;
                    // Field 31 in packed form: tag 250 = 31 << 3 | 2, a length followed by
                    // consecutive int32 values.
                    case 250: {
                        // packed list: read values until the pushed limit is reached
                        final int limit = input.pushLimit(input.readInt32());
                        // The list is allocated only for a non-empty payload, so a zero-length
                        // packed field leaves the immutable empty default in place.
                        if ((mutableBits & 0x800) != 0x800 && input.getBytesUntilLimit() > 0) {
                            this.versionRequirementIds = new ArrayList<Integer>();
                            mutableBits |= 0x800;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.versionRequirementIds.add(input.readInt32());
                        }
                        // Restores the enclosing limit that pushLimit returned so reading
                        // continues within the outer message.
                        input.currentLimit = limit;
                        input.recomputeBufferSizeAfterLimit();
                        break;
                    }
                }
            }
        }
        catch (ProtocolBufferException e) {
            // The partly filled message travels on the exception so Builder.mergeFrom can still
            // merge what was read before the failure.
            e.unfinishedMessage = this;
            throw e;
        }
        catch (IOException e) {
            // IO failures are rewrapped so callers deal with one exception type, which also
            // carries the partial message.
            final ProtocolBufferException wrapped = new ProtocolBufferException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        }
        finally {
            // Runs on success and on failure: lists built here become unmodifiable, buffered
            // unknown bytes are captured, and extensions are made immutable, so even a partial
            // message is read-only.
            if ((mutableBits & 0x20) == 0x20) {
                this.constructors = Collections.unmodifiableList(this.constructors);
            }
            if ((mutableBits & 0x800) == 0x800) {
                this.versionRequirementIds = Collections.unmodifiableList(this.versionRequirementIds);
            }
            try {
                unknownFieldsOutput.flush();
            }
            catch (IOException ignored) {}
            finally {
                this.unknownFields = output.toByteData();
            }
            this.extensions.makeImmutable();
        }
    }
    
    @Override
    public int getSerializedSize() {
        // Example: with only companionObjectName = 5 present, the size is one tag byte plus one
        // value byte, 2 in all, before extensions and unknown bytes.
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutput.computeInt32Size(1, this.fqName);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += CodedOutput.computeInt32Size(2, this.companionObjectName);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += CodedOutput.computeMessageSize(3, this.underlyingType);
        }
        // Each constructor is counted separately with field number 4, including its tag and length
        // prefix.
        for (int i = 0; i < this.constructors.size(); ++i) {
            size += CodedOutput.computeMessageSize(4, this.constructors.get(i));
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            size += CodedOutput.computeMessageSize(5, this.expandedType);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            size += CodedOutput.computeMessageSize(6, this.typeParameterTable);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            size += CodedOutput.computeInt32Size(7, this.nestedClassCount);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            size += CodedOutput.computeInt32Size(8, this.enumEntryCount);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            size += CodedOutput.computeInt32Size(9, this.modality);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            size += CodedOutput.computeInt32Size(10, this.visibility);
        }
        if ((this.bitField0 & 0x1) == 0x1) {
            size += CodedOutput.computeInt32Size(11, this.flags);
        }
        // Field 31 is sized in unpacked form to match writeTo: each element costs its varint plus
        // a two-byte tag, because 248 needs two varint bytes. Example: ids [1, 300] give 1 + 2 + 2
        // * 2 = 7 bytes.
        int listSize = 0;
        for (int j = 0; j < this.versionRequirementIds.size(); ++j) {
            listSize += CodedOutput.computeInt32SizeNoTag(this.versionRequirementIds.get(j));
        }
        final int total = size + listSize + this.versionRequirementIds.size() * 2;
        final int extensionsSize = this.extensionsSerializedSize();
        final int result = total + extensionsSize + this.unknownFields.size();
        this.memoizedSerializedSize = result;
        return result;
    }
    
    @Override
    public Message getDefaultInstanceForType() {
        return ClassProto.DEFAULT_INSTANCE;
    }
    
    @Override
    public Message.Builder toBuilder() {
        final Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }
    
    @Override
    public Message.Builder newBuilderForType() {
        return new Builder();
    }
    
    /**
     * Only companionObjectName (bit 0x4) is required here; present nested types, the table, every
     * constructor and the extensions must also be initialized. The result is memoized, so it
     * reflects the state at the first call.
     */
    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        if ((this.bitField0 & 0x4) != 0x4) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Absent nested messages are skipped, so their default instances are never checked.
        if (this.hasUnderlyingType() && !this.underlyingType.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < this.constructors.size(); ++i) {
            if (!this.constructors.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (this.hasExpandedType() && !this.expandedType.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 0x80) == 0x80 && !this.typeParameterTable.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * Same defaults as the Builder constructor; lists start as the immutable empty list so
     * instances can share them until a merge or parse replaces them.
     */
    public final void initFields() {
        this.flags = 518;
        this.fqName = 2054;
        this.companionObjectName = 0;
        this.underlyingType = TypeProto.DEFAULT_INSTANCE;
        this.modality = 0;
        this.constructors = Collections.emptyList();
        this.expandedType = TypeProto.DEFAULT_INSTANCE;
        this.visibility = 0;
        this.typeParameterTable = TypeParameterTableProto.DEFAULT_INSTANCE;
        this.nestedClassCount = 0;
        this.enumEntryCount = 0;
        this.versionRequirementIds = Collections.emptyList();
    }
    
    @Override
    public void writeTo(final CodedOutput output) {
        // Computing the size first fills the memoized sizes of this message before any bytes are
        // written.
        this.getSerializedSize();
        final MessageBase.ExtendableMessage<ClassProto>.ExtensionWriter writer = this.newExtensionWriter();
        // Fields go out in field-number order 1 to 11 and then 31, not in presence-bit order,
        // matching getSerializedSize.
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeInt32(1, this.fqName);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeInt32(2, this.companionObjectName);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.writeMessage(3, this.underlyingType);
        }
        for (int i = 0; i < this.constructors.size(); ++i) {
            output.writeMessage(4, this.constructors.get(i));
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            output.writeMessage(5, this.expandedType);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            output.writeMessage(6, this.typeParameterTable);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            output.writeInt32(7, this.nestedClassCount);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            output.writeInt32(8, this.enumEntryCount);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.writeInt32(9, this.modality);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            output.writeInt32(10, this.visibility);
        }
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeInt32(11, this.flags);
        }
        // Version requirements are always written unpacked with tag 248, one tag per element, even
        // though the parser also accepts the packed form.
        for (int j = 0; j < this.versionRequirementIds.size(); ++j) {
            output.writeInt32(31, this.versionRequirementIds.get(j));
        }
        // Extensions are written after the ordinary fields and before the raw unknown bytes.
        writer.writeUntil(19000, output);
        output.writeRawBytes(this.unknownFields);
    }
    
    public boolean hasExpandedType() {
        return (this.bitField0 & 0x20) == 0x20;
    }
    
    public boolean hasVisibility() {
        return (this.bitField0 & 0x40) == 0x40;
    }
    
    public boolean hasUnderlyingType() {
        return (this.bitField0 & 0x8) == 0x8;
    }
    
    static {
        // DEFAULT_INSTANCE needs an explicit initFields because the no-argument constructor leaves
        // its fields at Java defaults; its bitField0 stays 0, so no field of it counts as present.
        ClassProto.PARSER = new AbstractParser<ClassProto>() {
            @Override
            public ClassProto parsePartialFrom(final CodedInput input, final ExtensionRegistry registry) throws ProtocolBufferException {
                return new ClassProto(input, registry, null);
            }
        };
        DEFAULT_INSTANCE = new ClassProto();
        DEFAULT_INSTANCE.initFields();
    }
    
    /**
     * Accumulates values for a ClassProto. Its bitField0 uses a different layout from the message:
     * flags 0x1, fqName 0x2, companionObjectName 0x4, underlyingType 0x8, modality 0x10,
     * constructors-list-is-mutable 0x20, expandedType 0x40, visibility 0x80, typeParameterTable
     * 0x100, nestedClassCount 0x200, enumEntryCount 0x400, versionRequirementIds-list-is-mutable
     * 0x800.
     */
    public static final class Builder extends MessageBase.ExtendableBuilder
    {
        public int bitField0;
        public int flags;
        public int fqName;
        public int companionObjectName;
        public TypeProto underlyingType;
        public int modality;
        public List<ConstructorProto> constructors;
        public TypeProto expandedType;
        public int visibility;
        public TypeParameterTableProto typeParameterTable;
        public int nestedClassCount;
        public int enumEntryCount;
        public List<Integer> versionRequirementIds;
        
        /**
         * Same defaults as initFields, with no presence bits set.
         */
        public Builder() {
            this.flags = 518;
            this.fqName = 2054;
            this.underlyingType = TypeProto.DEFAULT_INSTANCE;
            this.constructors = Collections.emptyList();
            this.expandedType = TypeProto.DEFAULT_INSTANCE;
            this.typeParameterTable = TypeParameterTableProto.DEFAULT_INSTANCE;
            this.versionRequirementIds = Collections.emptyList();
        }
        
        @Override
        public Object clone() {
            final Builder builder = new Builder();
            builder.mergeFrom(this.buildPartial());
            return builder;
        }
        
        @Override
        public Message build() {
            // Throws UninitializedException when companionObjectName is missing or a nested part
            // is uninitialized; buildPartial skips that check.
            final ClassProto partial = this.buildPartial();
            if (partial.isInitialized()) {
                return partial;
            }
            throw new UninitializedException();
        }
        
        @Override
        public MessageBase.Builder cloneBuilder() {
            final Builder builder = new Builder();
            builder.mergeFrom(this.buildPartial());
            return builder;
        }
        
        /**
         * Translates builder presence bits into the message layout. Example: builder bits 0x4 |
         * 0x20 | 0x40 give message bits 0x24, because 0x40 (expandedType) becomes 0x20 and 0x20 is
         * only a mutability marker that is not carried over.
         */
        public ClassProto buildPartial() {
            final ClassProto classProto = new ClassProto(this, null);
            final int bitField0 = this.bitField0;
            int toBitField = 0;
            if ((bitField0 & 0x1) == 0x1) {
                toBitField |= 0x1;
            }
            classProto.flags = this.flags;
            if ((bitField0 & 0x2) == 0x2) {
                toBitField |= 0x2;
            }
            classProto.fqName = this.fqName;
            if ((bitField0 & 0x4) == 0x4) {
                toBitField |= 0x4;
            }
            classProto.companionObjectName = this.companionObjectName;
            if ((bitField0 & 0x8) == 0x8) {
                toBitField |= 0x8;
            }
            classProto.underlyingType = this.underlyingType;
            if ((bitField0 & 0x10) == 0x10) {
                toBitField |= 0x10;
            }
            classProto.modality = this.modality;
            if ((bitField0 & 0x20) == 0x20) {
                // A list changed in this builder is made unmodifiable and its mutable bit cleared,
                // so the built message and this builder can share it and a later merge copies it
                // before appending instead of changing the message's list.
                this.constructors = Collections.unmodifiableList(this.constructors);
                this.bitField0 &= ~0x20;
            }
            classProto.constructors = this.constructors;
            if ((bitField0 & 0x40) == 0x40) {
                toBitField |= 0x20;
            }
            classProto.expandedType = this.expandedType;
            if ((bitField0 & 0x80) == 0x80) {
                toBitField |= 0x40;
            }
            classProto.visibility = this.visibility;
            if ((bitField0 & 0x100) == 0x100) {
                toBitField |= 0x80;
            }
            classProto.typeParameterTable = this.typeParameterTable;
            if ((bitField0 & 0x200) == 0x200) {
                toBitField |= 0x100;
            }
            classProto.nestedClassCount = this.nestedClassCount;
            if ((bitField0 & 0x400) == 0x400) {
                toBitField |= 0x200;
            }
            classProto.enumEntryCount = this.enumEntryCount;
            if ((this.bitField0 & 0x800) == 0x800) {
                this.versionRequirementIds = Collections.unmodifiableList(this.versionRequirementIds);
                this.bitField0 &= ~0x800;
            }
            classProto.versionRequirementIds = this.versionRequirementIds;
            classProto.bitField0 = toBitField;
            return classProto;
        }
        
        public Builder mergeFrom(final CodedInput input, final ExtensionRegistry registry) throws ProtocolBufferException {
            // If parsing fails, the partial message attached to the exception is still merged in
            // the finally block before the exception propagates.
            ClassProto parsed = null;
            try {
                parsed = ClassProto.PARSER.parsePartialFrom(input, registry);
            }
            catch (ProtocolBufferException e) {
                parsed = (ClassProto) e.unfinishedMessage;
                throw e;
            }
            finally {
                if (parsed != null) {
                    this.mergeFrom(parsed);
                }
            }
            return this;
        }
        
        /**
         * Merging the default instance changes nothing. Scalars present in the source overwrite
         * the builder's values, present message fields merge into a non-default current value or
         * else replace it, and lists are appended.
         */
        public Builder mergeFrom(final ClassProto classProto) {
            if (classProto == ClassProto.DEFAULT_INSTANCE) {
                return this;
            }
            if ((classProto.bitField0 & 0x1) == 0x1) {
                this.bitField0 |= 0x1;
                this.flags = classProto.flags;
            }
            if ((classProto.bitField0 & 0x2) == 0x2) {
                this.bitField0 |= 0x2;
                this.fqName = classProto.fqName;
            }
            if ((classProto.bitField0 & 0x4) == 0x4) {
                this.bitField0 |= 0x4;
                this.companionObjectName = classProto.companionObjectName;
            }
            if (classProto.hasUnderlyingType()) {
                TypeProto underlyingType = classProto.underlyingType;
                if ((this.bitField0 & 0x8) == 0x8) {
                    final TypeProto current = this.underlyingType;
                    if (current != TypeProto.DEFAULT_INSTANCE) {
                        underlyingType = ProtoMerging.mergeType(current, underlyingType);
                    }
                }
                this.underlyingType = underlyingType;
                this.bitField0 |= 0x8;
            }
            if ((classProto.bitField0 & 0x10) == 0x10) {
                this.bitField0 |= 0x10;
                this.modality = classProto.modality;
            }
            // Lists use copy-on-write. An empty builder list just takes the source's list;
            // otherwise it is copied into an ArrayList once (bit 0x20) and appended to. Example:
            // merging 2 constructors into an empty builder shares that list, and merging 1 more
            // copies the 2 and appends, giving 3.
            if (!classProto.constructors.isEmpty()) {
                if (this.constructors.isEmpty()) {
                    this.constructors = classProto.constructors;
                    this.bitField0 &= ~0x20;
                }
                else {
                    if ((this.bitField0 & 0x20) != 0x20) {
                        this.constructors = new ArrayList<ConstructorProto>(this.constructors);
                        this.bitField0 |= 0x20;
                    }
                    this.constructors.addAll(classProto.constructors);
                }
            }
            // The source's presence is read in the message layout while this builder's is read in
            // its own, so expandedType is bit 0x20 in the source and 0x40 here.
            if (classProto.hasExpandedType()) {
                TypeProto expandedType = classProto.expandedType;
                if ((this.bitField0 & 0x40) == 0x40) {
                    final TypeProto current = this.expandedType;
                    if (current != TypeProto.DEFAULT_INSTANCE) {
                        expandedType = ProtoMerging.mergeType(current, expandedType);
                    }
                }
                this.expandedType = expandedType;
                this.bitField0 |= 0x40;
            }
            if (classProto.hasVisibility()) {
                this.bitField0 |= 0x80;
                this.visibility = classProto.visibility;
            }
            // Source bit 0x80 is typeParameterTable in the message layout; the builder keeps it
            // under 0x100.
            if ((classProto.bitField0 & 0x80) == 0x80) {
                TypeParameterTableProto typeParameterTable = classProto.typeParameterTable;
                if ((this.bitField0 & 0x100) == 0x100) {
                    final TypeParameterTableProto current = this.typeParameterTable;
                    if (current != TypeParameterTableProto.DEFAULT_INSTANCE) {
                        final TypeParameterTableProto.Builder merged = new TypeParameterTableProto.Builder();
                        merged.mergeFrom(current);
                        merged.mergeFrom(typeParameterTable);
                        typeParameterTable = merged.buildPartial();
                    }
                }
                this.typeParameterTable = typeParameterTable;
                this.bitField0 |= 0x100;
            }
            if ((classProto.bitField0 & 0x100) == 0x100) {
                this.bitField0 |= 0x200;
                this.nestedClassCount = classProto.nestedClassCount;
            }
            if ((classProto.bitField0 & 0x200) == 0x200) {
                this.bitField0 |= 0x400;
                this.enumEntryCount = classProto.enumEntryCount;
            }
            if (!classProto.versionRequirementIds.isEmpty()) {
                if (this.versionRequirementIds.isEmpty()) {
                    this.versionRequirementIds = classProto.versionRequirementIds;
                    this.bitField0 &= ~0x800;
                }
                else {
                    if ((this.bitField0 & 0x800) != 0x800) {
                        this.versionRequirementIds = new ArrayList<Integer>(this.versionRequirementIds);
                        this.bitField0 |= 0x800;
                    }
                    this.versionRequirementIds.addAll(classProto.versionRequirementIds);
                }
            }
            this.mergeExtensionFields(classProto);
            // Unknown bytes accumulate: the source's raw bytes are appended after those already
            // held.
            this.unknownFields = this.unknownFields.concat(classProto.unknownFields);
            return this;
        }
        
        @Override
        public Message.Builder mergeFromStream(final CodedInput input, final ExtensionRegistry registry) throws ProtocolBufferException {
            return this.mergeFrom(input, registry);
        }
        
        @Override
        public AbstractMessage.Builder mergeFromStreamTyped(final CodedInput input, final ExtensionRegistry registry) throws ProtocolBufferException {
            return this.mergeFrom(input, registry);
        }
        
        @Override
        public MessageBase.Builder mergeFrom(final MessageBase message) {
            // The cast means passing any other message type throws ClassCastException.
            return this.mergeFrom((ClassProto)message);
        }
    }
}
