package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the wire format: each field is its tag (fieldNumber << 3 | wireType) as a varint, then
 * its value. Writes collect in memory and cannot fail; flush passes them on to the stream.
 */
public final class CodedOutput {
    public final OutputStream output;
    public final ByteArrayOutputStream buffer;

    private CodedOutput(final OutputStream output, final int bufferSize) {
        this.output = output;
        this.buffer = new ByteArrayOutputStream(bufferSize);
    }

    /**
     * Writes to output on flush; bufferSize is the first size of the buffer, which grows as needed.
     */
    public static CodedOutput newInstance(final OutputStream output, final int bufferSize) {
        return new CodedOutput(output, bufferSize);
    }

    public static int computeInt32Size(final int fieldNumber, final int value) {
        return computeVarintSize(fieldNumber << 3) + computeInt32SizeNoTag(value);
    }

    /**
     * A negative value is sign-extended to 64 bits, so it takes ten bytes.
     */
    public static int computeInt32SizeNoTag(final int value) {
        return computeVarintSize(value);
    }

    public static int computeMessageSize(final int fieldNumber, final Message message) {
        final int size = message.getSerializedSize();
        return computeVarintSize(fieldNumber << 3) + computeVarintSize(size) + size;
    }

    static int computeVarintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            ++size;
        }
        return size;
    }

    public void writeInt32(final int fieldNumber, final int value) {
        this.writeVarint(fieldNumber << 3);
        this.writeVarint(value);
    }

    /**
     * Length-delimited: the tag, the message's size, then the message.
     */
    public void writeMessage(final int fieldNumber, final Message message) {
        this.writeVarint(fieldNumber << 3 | 2);
        this.writeVarint(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeRawBytes(final ByteData data) {
        this.buffer.write(data.bytes, 0, data.bytes.length);
    }

    /**
     * Seven bits a byte, lowest first; the high bit marks that more bytes follow.
     */
    void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            this.buffer.write((int) value & 0x7F | 0x80);
            value >>>= 7;
        }
        this.buffer.write((int) value);
    }

    public void flush() throws IOException {
        this.buffer.writeTo(this.output);
        this.buffer.reset();
        this.output.flush();
    }
}
