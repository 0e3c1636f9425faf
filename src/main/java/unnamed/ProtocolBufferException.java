package unnamed;

import java.io.IOException;

/**
 * Input that is truncated or is no valid encoding of the message being parsed.
 */
public class ProtocolBufferException extends IOException {
    /**
     * The message as far as it was parsed when the error occurred.
     */
    public Message unfinishedMessage;

    public ProtocolBufferException(final String description) {
        super(description);
    }
}
