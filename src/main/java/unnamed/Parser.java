package unnamed;

/**
 * Reads one message of type T.
 */
public interface Parser<T> {
    /**
     * Parses one message up to the end of input or its current limit, without checking required
     * fields. On a parse error the exception carries the message read so far.
     */
    T parsePartialFrom(final CodedInput input, final ExtensionRegistry registry) throws ProtocolBufferException;
}
