package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads the wire format from bytes in memory. currentLimit is where the message being read ends
 * (Integer.MAX_VALUE for none); bufferSize is where reading stops, the smaller of it and the length.
 */
public final class CodedInput {
    public final byte[] buffer;
    public int position;
    public int bufferSize;
    public int currentLimit;
    public int lastTag;

    private CodedInput(final byte[] buffer) {
        this.buffer = buffer;
        this.bufferSize = buffer.length;
        this.currentLimit = Integer.MAX_VALUE;
    }

    public static CodedInput newInstance(final byte[] buffer) {
        return new CodedInput(buffer);
    }

    public static CodedInput newInstance(final InputStream input) throws IOException {
        return new CodedInput(input.readAllBytes());
    }

    /**
     * The next tag, or 0 at the end of the input or of the current limit.
     */
    public int readTag() throws ProtocolBufferException {
        if (this.position == this.bufferSize) {
            return this.lastTag = 0;
        }
        this.lastTag = (int) this.readVarint();
        if (this.lastTag >>> 3 == 0) {
            throw new ProtocolBufferException("Invalid tag (zero).");
        }
        return this.lastTag;
    }

    public int readInt32() throws ProtocolBufferException {
        return (int) this.readVarint();
    }

    /**
     * A length-delimited message: its size, then the message, parsed within that limit.
     */
    public <T> T readMessage(final Parser<T> parser, final ExtensionRegistry registry) throws ProtocolBufferException {
        final int oldLimit = this.pushLimit(this.readInt32());
        final T message = parser.parsePartialFrom(this, registry);
        // An end-group tag ended the message before its limit.
        this.checkLastTagWas(0);
        this.currentLimit = oldLimit;
        this.recomputeBufferSizeAfterLimit();
        return message;
    }

    /**
     * Stops reading byteLimit bytes on; returns the limit it replaces, to be put back after.
     */
    public int pushLimit(final int byteLimit) throws ProtocolBufferException {
        final int oldLimit = this.currentLimit;
        this.currentLimit = this.end(byteLimit);
        this.recomputeBufferSizeAfterLimit();
        return oldLimit;
    }

    /**
     * Bytes left before the current limit, or -1 when none is set.
     */
    public int getBytesUntilLimit() {
        return this.currentLimit == Integer.MAX_VALUE ? -1 : this.currentLimit - this.position;
    }

    public void recomputeBufferSizeAfterLimit() {
        this.bufferSize = Math.min(this.buffer.length, this.currentLimit);
    }

    /**
     * Skips the value of the field whose tag was just read and, when output is not null, copies
     * the field to it as read. Returns false, skipping nothing, for an end-group tag.
     */
    boolean skipField(final int tag, final CodedOutput output) throws ProtocolBufferException {
        final int start = this.position;
        switch (tag & 7) {
            case 0:
                this.readVarint();
                break;
            case 1:
                this.position = this.end(8);
                break;
            case 2:
                this.position = this.end(this.readInt32());
                break;
            case 3:
                // A group runs to the end-group tag of the same field number, tag + 1.
                while (this.readTag() != 0 && this.skipField(this.lastTag, null)) {
                }
                this.checkLastTagWas(tag + 1);
                break;
            case 4:
                return false;
            case 5:
                this.position = this.end(4);
                break;
            default:
                throw new ProtocolBufferException("Invalid wire type.");
        }
        if (output != null) {
            output.writeVarint(tag & 0xFFFFFFFFL);
            output.buffer.write(this.buffer, start, this.position - start);
        }
        return true;
    }

    /**
     * The rest of a message as read, up to the end of the input or limit, or to an end-group tag.
     */
    ByteData readUnknownFields() throws ProtocolBufferException {
        final int start = this.position;
        int end = start;
        while (this.readTag() != 0 && this.skipField(this.lastTag, null)) {
            end = this.position;
        }
        return new ByteData(Arrays.copyOfRange(this.buffer, start, end));
    }

    /**
     * Up to ten bytes of seven bits, lowest first, while the high bit is set.
     */
    long readVarint() throws ProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (this.position == this.bufferSize) {
                throw truncated();
            }
            final byte b = this.buffer[this.position++];
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new ProtocolBufferException("Malformed varint.");
    }

    /**
     * The position size bytes on, which must not pass the end of the input or of the limit.
     */
    private int end(final int size) throws ProtocolBufferException {
        if (size < 0) {
            throw new ProtocolBufferException("Negative length.");
        }
        if (size > this.bufferSize - this.position) {
            throw truncated();
        }
        return this.position + size;
    }

    private void checkLastTagWas(final int tag) throws ProtocolBufferException {
        if (this.lastTag != tag) {
            throw new ProtocolBufferException("End-group tag did not match.");
        }
    }

    private static ProtocolBufferException truncated() {
        return new ProtocolBufferException("Truncated message.");
    }
}
