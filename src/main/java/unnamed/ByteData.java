package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Immutable bytes, such as the unknown fields of a message in wire format.
 */
public final class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);
    /**
     * Never changed after construction.
     */
    public final byte[] bytes;

    ByteData(final byte[] bytes) {
        this.bytes = bytes;
    }

    public static Output newOutput() {
        return new Output();
    }

    public int size() {
        return this.bytes.length;
    }

    /**
     * These bytes followed by other's.
     */
    public ByteData concat(final ByteData other) {
        if (other.bytes.length == 0) {
            return this;
        }
        if (this.bytes.length == 0) {
            return other;
        }
        final byte[] joined = Arrays.copyOf(this.bytes, this.bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, this.bytes.length, other.bytes.length);
        return new ByteData(joined);
    }

    /**
     * Collects written bytes in memory.
     */
    public static final class Output extends ByteArrayOutputStream {
        public ByteData toByteData() {
            return new ByteData(this.toByteArray());
        }
    }
}
