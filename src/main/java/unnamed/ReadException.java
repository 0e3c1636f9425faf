package unnamed;

/**
 * Thrown when a ByteReader read fails.
 */
public class ReadException extends Exception {
}
