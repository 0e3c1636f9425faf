/*
 * Reads into the slice of buffer given by offset and length, reporting failures as ReadException.
 */
package unnamed;

public interface ByteReader {
    int read(final byte[] buffer, final int offset, final int length) throws ReadException;
}
