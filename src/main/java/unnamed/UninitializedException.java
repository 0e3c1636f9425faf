package unnamed;

/**
 * Thrown by build when a required field is missing.
 */
public class UninitializedException extends RuntimeException {
    public UninitializedException() {
        super("Message was missing required fields.");
    }
}
