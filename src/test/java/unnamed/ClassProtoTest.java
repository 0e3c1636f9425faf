/*
 * Checks ClassProto against hand-written wire bytes: parsing then writing gives back the input
 * byte for byte, unknown fields included; a packed and an unpacked encoding of field 31 parse to
 * the same list and both write back unpacked; build refuses a message without field 2; merging
 * overwrites scalars, merges nested messages and appends repeated fields; and a truncated input
 * throws with the fields read before the cut.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class ClassProtoTest {
    /** Fields 1 to 11, then field 31 three times, as written by writeTo. */
    static final int[] FIELDS = {0x08, 5, 0x10, 7, 0x1A, 2, 0x08, 1, 0x22, 0, 0x22, 2, 0x10, 2,
        0x2A, 2, 0x08, 3, 0x32, 2, 0x0A, 0, 0x38, 4, 0x40, 9, 0x48, 1, 0x50, 2, 0x58, 0x96, 1};
    static final int[] IDS_UNPACKED = {0xF8, 1, 1, 0xF8, 1, 0xAC, 2,
        0xF8, 1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1};
    static final int[] IDS_PACKED = {0xFA, 1, 13, 1, 0xAC, 2,
        0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1};
    /** Unknown fields 12 (varint), 13 (fixed32), 14 (fixed64), 15 (bytes) and 16 (group). */
    static final int[] UNKNOWN = {0x60, 42, 0x6D, 1, 2, 3, 4, 0x71, 1, 2, 3, 4, 5, 6, 7, 8,
        0x7A, 1, 0x41, 0x83, 1, 0x08, 1, 0x84, 1};

    /**
     * Joins the int tables into one byte array; ByteArrayOutputStream.write keeps only the low
     * eight bits of each int, so every table value becomes exactly one byte.
     */
    static byte[] bytes(int[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int[] part : parts) {
            for (int b : part) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    static ClassProto parse(byte[] data) throws Exception {
        return ClassProto.PARSER.parsePartialFrom(CodedInput.newInstance(data), new ExtensionRegistry());
    }

    /**
     * The bytes are taken from the ByteData output only after flush, so the result holds
     * everything writeTo sent to the CodedOutput.
     */
    static byte[] write(Message message) throws Exception {
        ByteData.Output out = ByteData.newOutput();
        CodedOutput output = CodedOutput.newInstance(out, 16);
        message.writeTo(output);
        output.flush();
        return out.toByteArray();
    }

    @Test
    public void roundTripKeepsFieldsAndUnknownFieldsAndUnpacksField31() throws Exception {
        byte[] expected = bytes(FIELDS, IDS_UNPACKED, UNKNOWN);
        ClassProto unpacked = parse(expected);
        assertEquals(7, unpacked.companionObjectName);
        assertEquals(150, unpacked.flags);
        assertTrue(unpacked.hasVisibility() && unpacked.hasExpandedType());
        assertEquals(2, unpacked.constructors.size());
        assertEquals(Arrays.asList(1, 300, -1), unpacked.versionRequirementIds);
        assertArrayEquals(expected, write(unpacked));
        // getSerializedSize must agree with the length actually written, unknown fields included.
        assertEquals(expected.length, unpacked.getSerializedSize());

        ClassProto packed = parse(bytes(FIELDS, IDS_PACKED, UNKNOWN));
        assertEquals(Arrays.asList(1, 300, -1), packed.versionRequirementIds);
        // The packed input is not written back packed: its output equals the bytes built with the
        // unpacked table.
        assertArrayEquals(expected, write(packed));
        assertEquals(expected.length, packed.getSerializedSize());
    }

    @Test
    public void buildNeedsField2() throws Exception {
        try {
            new ClassProto.Builder().build();
            fail();
        } catch (UninitializedException expected) {
        }
        ClassProto.Builder builder = new ClassProto.Builder();
        // A null extension registry is accepted here, and merging a value for field 2 alone is
        // enough for build to succeed.
        builder.mergeFrom(CodedInput.newInstance(bytes(new int[] {0x10, 3})), null);
        assertEquals(3, ((ClassProto) builder.build()).companionObjectName);
    }

    @Test
    public void mergeOverwritesScalarsMergesMessagesAndAppendsLists() throws Exception {
        byte[] first = bytes(FIELDS, IDS_UNPACKED, UNKNOWN);
        int[] more = {0x10, 8, 0x1A, 2, 0x10, 6, 0x22, 0, 0xF8, 1, 4, 0x60, 1};
        ClassProto.Builder builder = (ClassProto.Builder) parse(first).toBuilder();
        // The later companionObjectName wins, fqName from the first message survives,
        // underlyingType is merged field by field, and constructors and versionRequirementIds grow
        // by the second message's entries.
        ClassProto merged = (ClassProto) builder.mergeFrom(parse(bytes(more))).build();
        assertEquals(8, merged.companionObjectName);
        assertEquals(5, merged.fqName);
        assertArrayEquals(bytes(new int[] {0x08, 1, 0x10, 6}), write(merged.underlyingType));
        assertEquals(3, merged.constructors.size());
        assertEquals(Arrays.asList(1, 300, -1, 4), merged.versionRequirementIds);
        // Parsing the concatenation merges the same way, repeated field 3 included.
        assertArrayEquals(write(merged), write(parse(bytes(FIELDS, IDS_UNPACKED, UNKNOWN, more))));
    }

    @Test
    public void truncatedInputThrowsWithTheFieldsReadSoFar() throws Exception {
        byte[] data = bytes(FIELDS, IDS_PACKED);
        // Cut inside field 3, inside the varint of field 11 and inside the packed field 31.
        for (int cut : new int[] {7, 32, 40}) {
            try {
                parse(Arrays.copyOf(data, cut));
                fail("cut at " + cut);
            } catch (ProtocolBufferException e) {
                // The exception carries the message as parsed up to the cut; field 2 is read
                // before every cut, so its value is already set.
                ClassProto partial = (ClassProto) e.unfinishedMessage;
                assertEquals(7, partial.companionObjectName);
            }
        }
    }
}
